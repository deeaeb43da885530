/*
 * Maps a JSON reply holding a case instance id.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable, so a JSON key that is absent leaves its field null.
 */
data class CaseInstanceIdModel(
    @JsonName("caseInstanceId")
    val caseInstanceId: String?,
    @JsonName("message")
    val message: String?,
    @JsonName("status")
    val status: String?,
)
