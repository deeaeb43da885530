package com.evbetix.iotfapp.claims.models

import unnamed.bk

/**
 * documentId is nullable; callers must null-check it before use.
 */
data class DocHandlerDocumentIdModel(
    @bk("documentId")
    var documentId: String?
)
