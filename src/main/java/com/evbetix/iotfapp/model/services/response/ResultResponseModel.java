package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the result list that every reply carries; code "0000" means success.
 */
public class ResultResponseModel {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    public ResultResponseModel(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A reply succeeded when the last entry of its result list has code "0000".
     */
    public static boolean succeeded(ResultResponseModel[] result) {
        return result != null && result.length > 0 && "0000".equals(result[result.length - 1].getCode());
    }

    public static String lastMessage(ResultResponseModel[] result) {
        return result != null && result.length > 0 ? result[result.length - 1].getMessage() : null;
    }
}
