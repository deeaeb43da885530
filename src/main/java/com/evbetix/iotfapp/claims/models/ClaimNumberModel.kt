/*
 * Gson-mapped response carrying a claim number, message and failure reason; absent JSON keys leave
 * fields null.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName

data class ClaimNumberModel(

    @SerializedName("claimNumber")
    var claimNumber: String?,

    @SerializedName("message")
    var message: String?,

    @SerializedName("failureReason")
    var failureReason: String?

)
