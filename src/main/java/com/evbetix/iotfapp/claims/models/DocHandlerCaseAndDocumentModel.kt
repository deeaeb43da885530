/*
 * Holds one case-and-document record for Gson; each nullable var binds to the JSON key of the same
 * name through SerializedName, imported here as bk.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as bk

/**
 * All ten properties feed the generated equals, hashCode, toString and copy.
 */
data class DocHandlerCaseAndDocumentModel(
    @bk("causeCode")
    var causeCode: String?,
    @bk("imageClaimType")
    var imageClaimType: String?,
    @bk("imageNumber")
    var imageNumber: Int?,
    @bk("instanceId")
    var instanceId: String?,
    @bk("itemNumber")
    var itemNumber: String?,
    @bk("name")
    var name: String?,
    @bk("notes")
    var notes: ArrayList<String>?,
    @bk("policyNumber")
    var policyNumber: String?,
    @bk("surname")
    var surname: String?,
    @bk("userId")
    var userId: String?
)
