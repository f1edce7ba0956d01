// Stand-in for the AndroidX lifecycle: it keeps the observers added.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    private final List<LifecycleObserver> observers = new ArrayList<>();

    public void addObserver(LifecycleObserver observer) {
        // Observers are only kept; unlike AndroidX, no lifecycle event ever reaches them.
        observers.add(observer);
    }
}
