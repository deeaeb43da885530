/*
 * Holds a case identifier and its list of required document entries, which Gson maps from JSON
 * through the serialized field names.
 */
package com.evbetix.iotfapp.claims.models

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class DocHandlerRequiredDocumentDetailsDataModel(

    @SerializedName("caseId")
    var caseId : String ,

    @SerializedName("requiredDocumentDetailsList")
    var requiredDocumentDetailsList : ArrayList<DocHandlerRequiredDocumentDetailsArrayDataModel>

)
