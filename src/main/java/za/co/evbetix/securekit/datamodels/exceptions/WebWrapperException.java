/*
 * Checked exception that carries an HTTP status code and puts that code and the cause's class and
 * message into its own message.
 */
package za.co.evbetix.securekit.datamodels.exceptions;

import unnamed.ErrorResult;

public class WebWrapperException extends Exception {
    private int httpStatusCode;

    public WebWrapperException(ErrorResult result) {
        // A status of -1 is used when the result holds no error object.
        this(
                result.getCause(),
                result.getError() == null ? -1 : result.getError().getStatusCode());
    }

    public WebWrapperException(Exception cause, int httpStatusCode) {
        // For example, a null cause with code 404 gives "(code: 404) ", and an IOException
        // "timeout" with code 500 gives "(code: 500) java.io.IOException: timeout".
        super("(code: " + httpStatusCode + ") " + (cause != null ? cause.getClass().getCanonicalName() + ": " + cause.getMessage() : ""), cause);
        this.httpStatusCode = httpStatusCode;
    }
}
