package com.evbetix.iotfapp.claims.models

import unnamed.JsonName

/**
 * Both fields are nullable vars, so a request can be built first and filled in later.
 */
data class ClaimHistoryRequestModel(
    @JsonName("insureType")
    var insureType: String?,

    @JsonName("userId")
    var userId: String?,

    )
