/*
 * Holds a profile-change result as a message and a Boolean success flag, and is itself a LiveData
 * of its own type. None of the shown methods call setValue or postValue, so changing a field
 * through a setter does not notify observers.
 */
package com.evbetix.iotfapp.model.profile;

import androidx.lifecycle.LiveData;

public class MyProfileResponse extends LiveData<MyProfileResponse> {
    private String responseMessage;
    private Boolean isChangeSuccessful;

    /**
     * The Boolean flag is boxed, so null is accepted and stays distinct from false.
     */
    public MyProfileResponse(String responseMessage, Boolean isChangeSuccessful) {
        this.responseMessage = responseMessage;
        this.isChangeSuccessful = isChangeSuccessful;
    }

    public Boolean getChangeSuccessful() {
        return isChangeSuccessful;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setChangeSuccessful(Boolean changeSuccessful) {
        isChangeSuccessful = changeSuccessful;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
