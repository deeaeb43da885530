/*
 * Declares a six-parameter function type extending kotlin.Function with no methods.
 */
package unnamed;

public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {}
