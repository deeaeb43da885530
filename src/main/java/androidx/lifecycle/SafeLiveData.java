package androidx.lifecycle;

/**
 * Both overrides only delegate; setValue still needs the main thread, postValue does not.
 */
public class SafeLiveData<T> extends LiveData<T> {
    @Override // androidx.lifecycle.LiveData
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override // androidx.lifecycle.LiveData
    public void setValue(T value) {
        super.setValue(value);
    }
}
