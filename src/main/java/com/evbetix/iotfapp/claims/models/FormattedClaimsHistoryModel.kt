/*
 * Holds one claims-history entry as six nullable strings, each bound by Gson to a JSON key of the
 * same name.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as bk

/**
 * Properties are var, so callers can change any of them after parsing.
 */
data class FormattedClaimsHistoryModel(
    @bk("itemNumber")
    var itemNumber: String?,
    @bk("claimNumber")
    var claimNumber: String?,
    @bk("causeCode")
    var causeCode: String?,
    @bk("date")
    var date: String?,
    @bk("firstLine")
    var firstLine: String?,
    @bk("secondLine")
    var secondLine: String?
)
