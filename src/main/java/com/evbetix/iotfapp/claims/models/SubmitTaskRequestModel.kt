/*
 * Gson turns this into a request body that names a process instance, a task and that task's
 * variables, each a TaskModel of Any.
 */
package com.evbetix.iotfapp.claims.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SubmitTaskRequestModel(
    @SerializedName("instanceId")
    val instanceId: String?,
    @SerializedName("taskName")
    val taskName: String?,
    @SerializedName("taskVariables")
    val taskVariables: ArrayList<TaskModel<Any>>?
)
