package unnamed;

/**
 * A function that accepts no arguments and produces a result.
 *
 * @param <R> the type of the result
 */
public interface Producer<R> extends kotlin.Function<R> {
    /**
     * The only abstract method, so a lambda or method reference can implement this.
     */
    R invoke();
}
