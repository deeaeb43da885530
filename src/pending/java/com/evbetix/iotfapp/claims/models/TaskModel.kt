package com.evbetix.iotfapp.claims.models

/**
 * T types only value; every other field is a nullable String.
 */
data class TaskModel<T>(
    @unnamed.bk("name")
    val name: String?,
    @unnamed.bk("scope")
    val scope: String?,
    @unnamed.bk("type")
    val type: String?,
    @unnamed.bk("value")
    val value: T?,
    @unnamed.bk("valueUrl")
    val valueUrl: String?
)
