/*
 * Holds one key/value pair of Kotlin non-null Strings, named "key" and "value" in JSON.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName

data class DocHandlerFormDataModel (@SerializedName("key") var key: String,
                                    @SerializedName("value") var value: String)
