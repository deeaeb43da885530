/*
 * Groups a case ID, required-document details and an image Uri, each with a Gson JSON key.
 */
package com.evbetix.iotfapp.claims.models

import android.net.Uri

import com.google.gson.annotations.SerializedName as bk

/**
 * All three properties are non-null and mutable, so callers must supply each at construction.
 */
data class DocHandlerSaveDocumentDetailsModel(

    @bk("caseId")
    var caseId: String,

    @bk("requiredDocuments")
    var requiredDocuments: DocHandlerRequiredDocumentDetailsArrayDataModel,

    @bk("image")
    var image: Uri
)
