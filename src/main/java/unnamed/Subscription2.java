package unnamed;

/**
 * A subscription that can be cancelled.
 */
public interface Subscription2 {

    /**
     * Unsubscribes this subscription.
     */
    void unsubscribe();

    /**
     *
     * @return {@code true} if the subscription is currently unsubscribed, {@code false} otherwise.
     */
    boolean isUnsubscribed();
}
