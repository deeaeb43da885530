package androidx.lifecycle;

public final class LifecycleStateHolder {
    private LifecycleStateHelper helper;
    private Lifecycle.State state;

    // Static accessors for the private fields.
    public static final LifecycleStateHelper getHelper(LifecycleStateHolder holder) {
        return holder.helper;
    }

    /**
     * Reads the field directly, so a null holder throws NullPointerException.
     */
    public static final Lifecycle.State getState(LifecycleStateHolder holder) {
        return holder.state;
    }

    public final void update() {
        throw null;
    }
}
