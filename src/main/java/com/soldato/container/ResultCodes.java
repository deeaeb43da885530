package com.soldato.container;

import unnamed.ErrorResponse;

/**
 * The container's failure codes.
 */
public class ResultCodes {
    public static final ErrorResponse RESULT_CODE_1 = new ErrorResponse(1, "Key wrapper not prepared");
    public static final ErrorResponse RESULT_CODE_2 = new ErrorResponse(2, "Key material could not be wrapped");
    public static final ErrorResponse RESULT_CODE_3 = new ErrorResponse(3, "Key material could not be unwrapped");
    public static final ErrorResponse RESULT_CODE_5 = new ErrorResponse(5, "Container not available");
    public static final ErrorResponse NO_APPLICATION_CONTEXT = new ErrorResponse(6, "No application context");
    public static final ErrorResponse INVALID_KEY_STATE = new ErrorResponse(7, "Invalid key state");
    public static final ErrorResponse KEYSTORE_ERROR = new ErrorResponse(8, "Keystore error");
    public static final ErrorResponse PREFERENCES_WRITE_FAILED = new ErrorResponse(9, "Preferences write failed");
}
