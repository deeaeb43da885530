/*
 * Generic factory whose no-argument get returns a value of type T.
 */
package unnamed;

public interface Supplier<T> {
    public T get();
}
