/*
 * Describes one named task variable for Gson, with its scope, its type and either a generic value
 * or a valueUrl, all nullable.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName

data class TaskModel<T>(
    @SerializedName("name")
    val name: String?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: T?,
    @SerializedName("valueUrl")
    val valueUrl: String?
)
