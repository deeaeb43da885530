package com.evbetix.iotfapp.claims.models

import unnamed.SerializedName

/**
 * Result is nullable, so a missing "result" stays distinct from false.
 */
data class DocHandlerDocumentIdResultModel (
    @SerializedName("result") var result: Boolean?
)
