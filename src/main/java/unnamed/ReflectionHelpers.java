/*
 * Holds deprecated RxJava-typed methods that each return their argument unchanged; the class is
 * abstract, so it is used through subclasses.
 */
package unnamed;

import rx.Observable;

public abstract class ReflectionHelpers {
	@Deprecated
	public <T> Observable.OnSubscribe<T> identity(Observable.OnSubscribe<T> onSubscribe) {
		return onSubscribe;
	}

	@Deprecated
	public <T> Observable.OnSubscribe<T> select(Observable<? extends T> observable, Observable.OnSubscribe<T> onSubscribe) {
		// The observable argument is ignored.
		return onSubscribe;
	}

	@Deprecated
	public <T> Throwable rethrow(Throwable throwable) {
		return throwable;
	}

	@Deprecated
	public <T> Subscription2 passThrough(Subscription2 subscription) {
		return subscription;
	}
}
