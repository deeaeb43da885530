/*
 * Callback that receives one event value typed as a lifecycle delegate.
 */
package unnamed;

public interface ResultListener2<T extends com.google.android.gms.dynamic.LifecycleDelegate> {
    void onEvent(T data);
}
