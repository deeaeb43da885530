package com.evbetix.iotfapp.model.claims;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PersonalDetailsRsModel implements Serializable {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("cellNumber")
    private String cellNumber;

    @SerializedName("address")
    private String address;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public String getAddress() {
        return address;
    }
}
