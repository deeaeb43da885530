/*
 * Checked exception built from an ErrorResponse's message and code, with an optional extra detail
 * string.
 */
package za.co.evbetix.securekit.datamodels.exceptions;

import unnamed.ErrorResponse;

public class KeystoreWrapperException extends Exception {
    private String errorMsg;
    private int errorCode;
    private String errorDetail;

    public KeystoreWrapperException(ErrorResponse error) {
        super();
        errorMsg = error.getMessage();
        // errorDetail stays null until setErrorDetail is called.
        errorCode = error.getCode();
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        // The output shows the code and message but not errorDetail.
        return super.toString() + " (" + errorCode + ") " + errorMsg;
    }
}
