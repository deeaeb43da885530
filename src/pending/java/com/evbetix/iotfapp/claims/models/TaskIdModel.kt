package com.evbetix.iotfapp.claims.models

/**
 * taskId is a var, so reassigning it changes this object's equals and hashCode.
 */
data class TaskIdModel (
    @unnamed.bk("taskId")
    var taskId: String?
)
