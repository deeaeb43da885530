package unnamed;

public final class Subscriptions {
    /**
     * Gets a instance of empty subscription.
     *
     * @return instance of empty subscription.
     */
    public static Subscription2 empty() {
        // Always returns the same shared instance.
        return EMPTY;
    }

    private static final EmptySubscription EMPTY = new EmptySubscription();

    /**
     * Implementation of empty subscription.
     */
    static final class EmptySubscription implements Subscription2 {
        @Override
        public boolean isUnsubscribed() {
            // Reports unsubscribed from creation on, so it counts as already released.
            return true;
        }

        /**
         * Holds nothing to release, so every call does nothing.
         */
        @Override
        public void unsubscribe() {
        }
    }
}
