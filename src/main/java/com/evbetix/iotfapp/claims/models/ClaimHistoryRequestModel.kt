/*
 * Carries insureType and userId, which Gson writes under those same JSON keys.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as JsonName

data class ClaimHistoryRequestModel(
    @JsonName("insureType")
    var insureType: String?,

    @JsonName("userId")
    var userId: String?,

    )
