/*
 * Request body for a password change, carrying four strings that Gson writes under keys matching
 * the field names.
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordModel {

    @SerializedName("cnfPwd")
    private String cnfPwd;

    @SerializedName("newPwd")
    private String newPwd;

    @SerializedName("oldPwd")
    private String oldPwd;

    @SerializedName("userId")
    private String userId;

    /**
     * The argument order is confirm, new, old, then user id. All four are Strings, so swapping two
     * arguments still compiles and sends the wrong values.
     */
    public ChangePasswordModel(String cnfPwd, String newPwd, String oldPwd, String userId) {
        this.cnfPwd = cnfPwd;
        this.newPwd = newPwd;
        this.oldPwd = oldPwd;
        this.userId = userId;
    }

    public String getCnfPwd() {
        return cnfPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public String getUserId() {
        return userId;
    }

    public void setCnfPwd(String cnfPwd) {
        this.cnfPwd = cnfPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
