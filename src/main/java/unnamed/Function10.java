package unnamed;

/**
 * A function type with nine parameters.
 *
 * @param <P1> - Parameter Type 1
 * @param <P2> - Parameter Type 2
 * @param <P3> - Parameter Type 3
 * @param <P4> - Parameter Type 4
 * @param <P5> - Parameter Type 5
 * @param <P6> - Parameter Type 6
 * @param <P7> - Parameter Type 7
 * @param <P8> - Parameter Type 8
 * @param <P9> - Parameter Type 9
 * @param <R>  - Return Type
 */
public interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends kotlin.Function<R> {
}
