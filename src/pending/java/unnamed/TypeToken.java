/*
 * Its constructor hands a subscriber callback to RxHooks.register.
 */
package unnamed;

public class TypeToken<T> {
  protected TypeToken(SuperTypeToken<T> callback) {
    RxHooks.register(callback);
  }

  public interface SuperTypeToken<T> extends Callback4<SubscriberWrapper<? super T>> {}
}
