/*
 * Callbacks that receive a subscription handle and an error or completion signal.
 */
package unnamed;

public interface Observer {
    void onSubscribe(Subscription2 subscription);


    void onError(Throwable t);

    void onCompleted();
}
