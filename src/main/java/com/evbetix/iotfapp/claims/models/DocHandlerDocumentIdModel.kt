/*
 * Wraps a single nullable documentId, which Gson binds to the JSON key documentId.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as bk

data class DocHandlerDocumentIdModel(
    @bk("documentId")
    var documentId: String?
)
