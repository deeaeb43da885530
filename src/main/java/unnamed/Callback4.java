/*
 * Single-method callback that receives one value of type T.
 */
package unnamed;

public interface Callback4<T> {
  void call(T value);
}
