/*
 * Holds one claims history entry read from JSON by Gson, with vehicle details and nested
 * sub-statuses; bk is an alias for SerializedName, so each field is filled from the key named in
 * its annotation.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as bk

/**
 * Every field except appInd may be null when its key is absent, and a missing appInd is read as
 * false.
 */
data class ClaimsHistoryResponseModel(
    @field:bk("itemNumber")
    var itemNumber: String?,
    @field:bk("causeCode")
    var causeCode: String?,
    @field:bk("causeDescription")
    var causeDescription: String?,
    @field:bk("insureType")
    var insureType: String?,
    @field:bk("claimNumber")
    var claimNumber: String?,
    @field:bk("caseReferenceId")
    var caseReferenceId: String?,
    @field:bk("status")
    var status: String?,
    @field:bk("updatedOn")
    var updatedOn: String?,
    @field:bk("subStatuses")
    var subStatuses: ArrayList<CodeplexStatusModel>?,
    @field:bk("make")
    var make: String?,
    @field:bk("model")
    var model: String?,
    @field:bk("year")
    var year: String?,
    @field:bk("registrationNumber")
    var registrationNumber: String?,
    @field:bk("appInd")
    var appInd: Boolean,
)
