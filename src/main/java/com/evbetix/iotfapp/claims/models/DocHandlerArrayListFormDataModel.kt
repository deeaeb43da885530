package com.evbetix.iotfapp.claims.models

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

//to decode the array into the docHandler service data model
data class DocHandlerArrayListFormDataModel(
    @SerializedName("form-data")
    var formData: ArrayList<Any?>?
)
