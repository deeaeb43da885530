/*
 * A two-argument function that combines its inputs into a result.
 */
package unnamed;

public interface BinaryFunction<P1, P2, R>
        extends kotlin.Function<R> {
    R combine(P1 first, P2 second);
}
