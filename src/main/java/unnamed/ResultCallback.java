package unnamed;

/**
 * Outcome of a gateway call: onSuccess for a 2xx response, onFailure with the response (null when
 * none came) and the cause otherwise.
 */
public interface ResultCallback<R, E> {
    void onFailure(R result, E exception);

    void onSuccess(R value);
}
