// Stand-in for the AndroidX process lifecycle owner: get() is the one owner.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    private static final ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
    private final Lifecycle lifecycle = new Lifecycle();

    public static ProcessLifecycleOwner get() {
        return owner;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
