/*
 * Holds one required document's subtype, ID, description and display name, each bound by Gson to
 * the JSON key of the same name.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName

data class DocHandlerRequiredDocumentDetailsArrayDataModel(

        @SerializedName("docSubType")
        var docSubType: String,
        @SerializedName("documentId")
        var documentId: String,
        @SerializedName("description")
        var description: String,
        @SerializedName("displayName")
        var displayName: String) {


}
