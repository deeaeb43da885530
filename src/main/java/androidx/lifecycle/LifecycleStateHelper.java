package androidx.lifecycle;

public final class LifecycleStateHelper {
    public final void refresh() {
        throw null;
    }

    public final void sync() {
        throw null;
    }
}
