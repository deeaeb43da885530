/*
 * Describes a claim-initiation request whose eight nullable strings are mapped by Gson to JSON
 * keys that match their property names.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as bk

/**
 * There are no defaults, so callers must pass all eight values; Gson's default settings leave null
 * ones out of the JSON.
 */
data class InitiateClaimRequestModel(

    @bk("alternateNumber")
    val alternateNumber: String?,

    @bk("causeCode")
    val causeCode: String?,

    @bk("contactNumber")
    val contactNumber: String?,

    @bk("insureType")
    val insureType: String?,

    @bk("itemNumber")
    val itemNumber: String?,

    @bk("policyNumber")
    val policyNumber: String?,

    @bk("userId")
    val userId: String?,

    @bk("requestType")
    val requestType: String?

)
