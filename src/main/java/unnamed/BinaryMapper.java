/*
 * Declares a generic function that combines two typed arguments into one result.
 */
package unnamed;

public interface BinaryMapper<T1, T2, R> {
    R apply(T1 t1, T2 t2);
}
