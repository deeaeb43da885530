package com.evbetix.iotfapp.model.profile;

/**
 * The user's profile details as the profile screen shows them.
 */
public class MyProfileDetailsResponse {
    private final String cellNumber;
    private final String emailAddress;
    private final String firstname;
    private final String nickname;
    private final String surname;

    public MyProfileDetailsResponse(String cellNumber, String emailAddress, String firstname, String nickname, String surname) {
        this.cellNumber = cellNumber;
        this.emailAddress = emailAddress;
        this.firstname = firstname;
        this.nickname = nickname;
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

    public String getSurname() {
        return surname;
    }
}
