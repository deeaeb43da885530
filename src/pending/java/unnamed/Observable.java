package unnamed;

import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorFailedException;
import rx.internal.util.ScalarSynchronousObservable;

/**
 * The Observable class that implements the Reactive Pattern.
 * <p/>
 * This class provides methods for subscribing to the Observable.
 *
 * @param <T> the type of item emitted by the Observable
 */
public class Observable<T> {

    final OnSubscribe<T> onSubscribe;

    /**
     * @param f {@link OnSubscribe} to be executed when {@link #subscribe(Subscriber)} is called
     * @return an {@link Observable} object
     */
    public static <T> Observable<T> create(OnSubscribe<T> f) {
        // The creation hook sees the function first, and whatever it returns is what subscribe
        // later runs.
        return new Observable<>(RxHooks.onCreate(f));
    }

    /**
     * @param f function used as {@link #onSubscribe}
     */
    protected Observable(OnSubscribe<T> f) {
        this.onSubscribe = f;
    }

    public TypeToken<T> toSingle() {
        return new TypeToken<>(SingleSupport.wrap(this));
    }

    /**
     * Asynchronously subscribes subscribers to this Observable on the specified {@link Scheduler}.
     *
     * @param scheduler the {@link Scheduler} to perform subscription actions on
     * @return the source Observable modified so that its subscriptions happen on the specified {@link Scheduler}
     */
    public final Observable<T> subscribeOn(Scheduler scheduler) {
        // Scalar sources take their own scheduling path instead of being wrapped in a
        // ScheduledSubscribe.
        if (this instanceof ScalarSynchronousObservable) {
            return ((ScalarSynchronousObservable<T>) this).scalarScheduleOn(scheduler);
        }
        return create(new ScheduledSubscribe<>(this, scheduler));
    }

    /**
     * Subscribes to an Observable and provides a Subscriber that implements functions to handle the items the
     * Observable
     * emits and any error or completion notification it issues.
     *
     * @param subscriber
     * 		the Subscriber that will handle emissions and notifications from the Observable
     * @return a {@link Subscription2} reference with which the {@link Subscriber} can stop receiving items before
     * the Observable has completed
     */
    public final Subscription2 subscribe(Subscriber<? super T> subscriber) {
        try {
            // onStart runs before the subscribe function, so setup is done before any item can
            // arrive.
            subscriber.onStart();
            RxHooks.onObservableStart(this, onSubscribe).call(subscriber);
            return RxHooks.onObservableReturn(subscriber);
        } catch (Throwable e) {
            // special handling for certain Throwable/Error/Exception types
            Exceptions.throwIfFatal(e);
            // if an unhandled error occurs executing the onSubscribe we will propagate it
            try {
                // Non-fatal subscribe failures go to the subscriber's onError and are not thrown
                // to the caller.
                subscriber.onError(RxHooks.onObservableError(e));
            } catch (Throwable e2) {
                Exceptions.throwIfFatal(e2);
                // if this happens it means the onError itself failed (perhaps an invalid function implementation)
                // so we are unable to propagate the error correctly and will just throw
                OnErrorFailedException r = new OnErrorFailedException(
                        "Error occurred attempting to subscribe [" + e.getMessage() + "] and then again while trying to pass " + "to onError.", e2);
                // When onError itself throws, both errors travel in one exception that is passed
                // to the hook and thrown.
                RxHooks.onObservableError(r);
                throw r;
            }
            // The error has already gone to onError, so the caller gets an empty subscription.
            return Subscriptions.empty();
        }
    }

    public BlockingObservable<T> toBlocking() {
        return BlockingObservable.from(this);
    }

    /**
     * {@link Callback4} used to create an {@link Observable} via {@link Observable#create}.
     *
     * @see Observable#create(OnSubscribe)
     */
    public interface OnSubscribe<T> extends Callback4<Subscriber<? super T>> {
    }

}
