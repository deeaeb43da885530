package androidx.lifecycle;

/**
 * Package-private, so only types inside androidx.lifecycle can implement or reference it.
 */
interface LifecycleCallbacks extends LifecycleObserver {

    void onChange(LifecycleOwner source);

    void onClear(LifecycleOwner source);

    void onDispose(LifecycleOwner source);

    void onEvent(LifecycleOwner source);

    void onReset(LifecycleOwner source);

    void onUpdate(LifecycleOwner source);
}
