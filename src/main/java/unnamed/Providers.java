package unnamed;

/**
 * Wraps a supplier so that its value is created once, on the first get(), and reused after that.
 */
public final class Providers {

    public static <T> Supplier<T> provider(final Supplier<T> delegate) {
        return new Supplier<T>() {
            private volatile T instance;

            @Override
            public T get() {
                if (instance == null) {
                    synchronized (this) {
                        if (instance == null) {
                            instance = delegate.get();
                        }
                    }
                }
                return instance;
            }
        };
    }
}
