/*
 * Holds one file entry that Gson parses from JSON, with each property bound to its key by the
 * SerializedName annotation imported as bk.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName as bk

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class DocHandlerFormDataResponseModel(

    @bk("group") var group: String?,
    @bk("name") var name: String?,
    @bk("type") var type: String?,
    @bk("size") var size: Int?,
    @bk("progress") var progress: String?,
    @bk("url") var url: String?,
    @bk("thumbnail_url") var thumbnail_url: String?,
    @bk("delete_url") var delete_url: String?,
    @bk("delete_type") var delete_type: String?,
    @bk("error") var error: String?,

    )
