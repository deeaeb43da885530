package com.evbetix.iotfapp.claims.models

import java.util.ArrayList

/**
 * taskVariables holds TaskModel<Any>, so each variable's value keeps no static type.
 */
data class SubmitTaskRequestModel(
    @unnamed.bk("instanceId")
    val instanceId: String?,
    @unnamed.bk("taskName")
    val taskName: String?,
    @unnamed.bk("taskVariables")
    val taskVariables: ArrayList<TaskModel<Any>>?
)
