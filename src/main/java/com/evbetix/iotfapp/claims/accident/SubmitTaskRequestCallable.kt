/*
 * Turns a Retrofit call into a ResultCallable that returns its OkHttp request.
 */
package com.evbetix.iotfapp.claims.accident

import okhttp3.Request
import retrofit2.Call
import unnamed.ResultCallable

internal class SubmitTaskRequestCallable<R>(private val call: Call<*>) : ResultCallable<Request> {

    override fun call(): Request {
        // Only the request is read; the call is not executed here.
        return call.request()
    }
}
