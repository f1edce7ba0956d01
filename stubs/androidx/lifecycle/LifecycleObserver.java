// Stand-in for the AndroidX lifecycle observer type.
package androidx.lifecycle;

public interface LifecycleObserver {
}
