package androidx.lifecycle;

@Deprecated
public interface LifecycleProvider extends LifecycleOwner {
    /**
     * Narrows the return type to LifecycleRegistry, so callers can drive state changes directly.
     */
    LifecycleRegistry getLifecycle();
}
