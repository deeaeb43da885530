/*
 * Gives out the OkHttp request behind a Retrofit call without sending it.
 */
package com.evbetix.iotfapp.claims.accident

import okhttp3.Request
import retrofit2.Call
import unnamed.ResultCallable

internal class CauseCodesRequestCallable<R>(private val call: Call<*>) : ResultCallable<Request> {

    override fun call(): Request {
        // Reading the request does not execute the call.
        return call.request()
    }
}
