/*
 * Yields the HTTP request that the wrapped Retrofit call would send.
 */
package com.evbetix.iotfapp.claims.accident

import okhttp3.Request
import retrofit2.Call
import unnamed.ResultCallable

internal class InitiateClaimRequestCallable<R> (private val call: Call<*>) : ResultCallable<Request> {

    override fun call(): Request {
        // Every invocation reads the same call, and nothing goes over the network.
        return call.request()
    }
}
