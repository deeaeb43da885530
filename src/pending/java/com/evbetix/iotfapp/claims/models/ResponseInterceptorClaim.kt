package com.evbetix.iotfapp.claims.models

/**
 * Every field is nullable, so callers must null-check code and data before use.
 */
data class ResponseInterceptorClaim (

    @unnamed.bk("code")
    val code: String?,

    @unnamed.bk("message")
    val message: String?,

    @unnamed.bk("data")
    val data: CaseInstanceIdModel?
)
