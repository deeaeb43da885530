/*
 * Carries a user's cell number, email address, first name, nickname and surname together with the
 * result array. Each field is bound to its JSON key through @SerializedName, so Gson can fill it
 * or write it. The constructor takes every field. The getters and setters only read and replace
 * references, with no checks, so any field is null when the JSON omits its key.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class ProfileDetailsResponseModel {
    @SerializedName("cellNumber")
    private String cellNumber;
    @SerializedName("emailAddress")
    private String emailAddress;
    /**
     * The JSON key is all lower case "firstname", unlike the camel case "cellNumber" and
     * "emailAddress", and Gson matches it exactly.
     */
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("result")
    private ResultResponseModel[] result;
    @SerializedName("surname")
    private String surname;

    /**
     * Arguments run in alphabetical order of field name, with result between nickname and surname.
     * Five of them are Strings, so swapping two compiles silently.
     */
    public ProfileDetailsResponseModel(String cellNumber, String emailAddress, String firstname, String nickname, ResultResponseModel[] result, String surname) {
        this.cellNumber = cellNumber;
        this.emailAddress = emailAddress;
        this.firstname = firstname;
        this.nickname = nickname;
        this.result = result;
        this.surname = surname;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getNickname() {
        return nickname;
    }

    public ResultResponseModel[] getResult() {
        return result;
    }

    public String getSurname() {
        return surname;
    }

    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setResult(ResultResponseModel[] result) {
        this.result = result;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
