/*
 * Marks a three-argument function type returning R as a Kotlin Function.
 */
package unnamed;

public interface TriFunction<P1, P2, P3, R> extends kotlin.Function<R> {}
