/*
 * Holds a nullable Boolean that Gson maps to and from the JSON field "result".
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName

data class DocHandlerDocumentIdResultModel (
    @SerializedName("result") var result: Boolean?
)
