/*
 * Holds one task identifier under the JSON key taskId; it is a var, so it can be reassigned.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName

data class TaskIdModel (
    @SerializedName("taskId")
    var taskId: String?
)
