package com.evbetix.iotfapp.model.claims

import com.google.gson.annotations.SerializedName

/**
 * The API's envelope around a payload of type T: the result code, its message and the data.
 */
data class ResponseInterceptor<T>(
    @SerializedName("code")
    val code: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: T?
) {
    fun results(): T? = data
}
