/*
 * Checked exception that copies the message and code out of an ErrorResponse.
 */
package za.co.evbetix.securekit.datamodels.exceptions;

import unnamed.ErrorResponse;

public class ContainerRuntimeException extends Exception {
    private String errorMsg;
    private int errorCode;

    public ContainerRuntimeException(ErrorResponse error) {
        // No message is given to the superclass, so the copied details show only through toString.
        super();
        errorMsg = error.getMessage();
        errorCode = error.getCode();
    }

    @Override
    public String toString() {
        // For example, code 7 and message "busy" give the class name followed by " (7) busy".
        return super.toString() + " (" + errorCode + ") " + errorMsg;
    }
}
