/*
 * Adapts a Retrofit call to ResultCallable, handing back its OkHttp request instead of a response.
 */
package com.evbetix.iotfapp.claims.windscreen_claims

import okhttp3.Request
import retrofit2.Call
import unnamed.ResultCallable

internal class CreateCaseAndDocumentsResultCallable<R> constructor(
    private val call: Call<*>
) : ResultCallable<Request> {

    override fun call(): Request {
        return call.request()
    }
}
