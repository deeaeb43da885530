/*
 * Abstract subscriber base whose subscription state lives in an internal SubscriptionList.
 * Unsubscribing it also unsubscribes every subscription added through add, and subclasses supply
 * onNext and onError.
 */
package unnamed;

public abstract class SubscriberWrapper<T> implements rx.Subscription
{
    private final rx.internal.util.SubscriptionList delegate =
            new rx.internal.util.SubscriptionList();

    public abstract void onError(Throwable error);

    public abstract void onNext(T value);

    @Override
    public final boolean isUnsubscribed() {
        return delegate.isUnsubscribed();
    }

    @Override
    public final void unsubscribe() {
        delegate.unsubscribe();
    }

    public final void add(rx.Subscription subscription) {
        delegate.add(subscription);
    }
}
