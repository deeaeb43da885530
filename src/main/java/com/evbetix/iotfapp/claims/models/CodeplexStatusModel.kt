/*
 * Gson fills these fields from claim status JSON, including appointment and service provider
 * details.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName

/**
 * Dates are kept as raw strings and every field is nullable, so a missing key yields null.
 */
data class CodeplexStatusModel(
    @SerializedName("claimStatus")
    var claimStatus: String?,

    @SerializedName("subStatus")
    var subStatus: String?,

    @SerializedName("updatedOn")
    var updatedOn: String?,

    @SerializedName("appointmentDate")
    var appointmentDate: String?,

    @SerializedName("serviceProvider")
    var serviceProvider: String?,

    @SerializedName("serviceProviderContactNumber")
    var serviceProviderContactNumber: String?,

    @SerializedName("serviceProviderAddress")
    var serviceProviderAddress: String?
)
