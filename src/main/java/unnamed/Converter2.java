/*
 * Single-method contract that turns a T into an R.
 */
package unnamed;

public interface Converter2<T, R> {

    R call(T t);

}
