package za.co.evbetix.securekit.datamodels.exceptions;

import unnamed.ErrorResponse;

public class KeystoreWrapperException extends Exception {
    private String errorMsg;
    private int errorCode;

    /**
     * super() gets no message, so getMessage() returns null. Details stay in fields.
     */
    public KeystoreWrapperException(ErrorResponse error) {
        super();
        errorMsg = error.getMessage();
        errorCode = error.getCode();
    }
}
