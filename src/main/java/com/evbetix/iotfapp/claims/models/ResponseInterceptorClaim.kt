/*
 * Gson reads this response envelope from the JSON keys code, message and data; any field may
 * arrive null.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName

data class ResponseInterceptorClaim (

    @SerializedName("code")
    val code: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: CaseInstanceIdModel?
)
