/*
 * Declares no methods; only binds five type parameters and result R to kotlin.Function.
 */
package unnamed;

public interface Func5<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {

}
