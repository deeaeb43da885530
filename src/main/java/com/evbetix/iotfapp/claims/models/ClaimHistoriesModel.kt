/*
 * Holds one claim history entry mapped from JSON.
 */
package com.evbetix.iotfapp.claims.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Serializable lets entries be passed in serialized form; dateOfOccurrence stays an unparsed
 * string.
 */
data class ClaimHistoriesModel(
    @JsonName("claimNumber")
    var claimNumber: String?,

    @JsonName("causeCode")
    var causeCode: String?,

    @JsonName("status")
    var status: String?,

    @JsonName("dateOfOccurrence")
    var dateOfOccurrence: String?,

    ): Serializable
