// Stand-in for the AndroidX process lifecycle owner: n() is the one owner, z() its lifecycle,
// whose a(observer) adds an observer.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class x_2 {
    private static final x_2 owner = new x_2();
    private final Lifecycle lifecycle = new Lifecycle();

    public static x_2 n() {
        return owner;
    }

    public Lifecycle z() {
        return lifecycle;
    }

    public static class Lifecycle {
        private final List<l_2> observers = new ArrayList<>();

        public void a(l_2 observer) {
            observers.add(observer);
        }
    }
}
