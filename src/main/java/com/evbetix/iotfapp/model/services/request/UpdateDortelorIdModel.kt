/*
 * Request body that Gson serializes, pairing a dortelorId with a userId.
 */
package com.evbetix.iotfapp.model.services.request

import com.google.gson.annotations.SerializedName as bk

data class UpdateDortelorIdModel(
    @bk("dortelorId")
    var dortelorId: String,
    @bk("userId")
    var userId: String)
