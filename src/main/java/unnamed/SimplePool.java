package unnamed;

public class SimplePool<T> implements androidx.core.util.Pools.Pool<T> {
    private final Object[] pool;

    private int count;

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     */
    @SuppressWarnings("unchecked")
    public SimplePool(int maxPoolSize) {
        // A size of zero would give a pool that can never hold anything.
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    /**
     * Identity comparison over the filled slots only.
     */
    private boolean isInPool(T instance) {
        for (int i = 0; i < count; i++) {
            if (pool[i] == instance) {
                return true;
            }
        }
        return false;
    }

    /**
     * Releases the instance to the pool.
     *
     * @param instance The instance to release.
     * @return True if the instance was added to the pool.
     */
    @Override
    public boolean release(T instance) {
        // Storing the same instance twice would let two acquire() calls hand out one object.
        if (isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (count < pool.length) {
            pool[count] = instance;
            count++;
            return true;
        }
        // When full, the instance is not kept and false is returned.
        return false;
    }

    /**
     * Gets an instance from the pool if one is available, or null
     * otherwise.
     *
     * @return The instance from the pool.
     */
    @Override
    public T acquire() {
        if (count > 0) {
            final int lastPooledInstanceIdx = count - 1;
            @SuppressWarnings("unchecked")
            final T instance = (T) pool[lastPooledInstanceIdx];
            // Clearing the slot drops the pool's reference; instances come back last-in,
            // first-out.
            pool[lastPooledInstanceIdx] = null;
            count--;
            return instance;
        }
        return null;
    }
}
