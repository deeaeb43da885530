/*
 * One-argument function type turning a P1 into an R, usable as a Kotlin Function.
 */
package unnamed;

public interface Mapper<P1, R> extends kotlin.Function<R> {
    R invoke(P1 p1);
}
