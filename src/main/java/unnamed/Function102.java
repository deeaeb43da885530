package unnamed;

/**
 * A function that takes 10 arguments.
 * @param <P1> Type of the 1st argument.
 * @param <P2> Type of the 2nd argument.
 * @param <P3> Type of the 3rd argument.
 * @param <P4> Type of the 4th argument.
 * @param <P5> Type of the 5th argument.
 * @param <P6> Type of the 6th argument.
 * @param <P7> Type of the 7th argument.
 * @param <P8> Type of the 8th argument.
 * @param <P9> Type of the 9th argument.
 * @param <P10> Type of the 10th argument.
 * @param <R> Type of the result.
 */
public interface Function102<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R>
        extends kotlin.Function<R>
{
}
