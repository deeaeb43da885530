package com.evbetix.iotfapp.claims.accident_damage_claims

import okhttp3.Request

import retrofit2.Call

import unnamed.ResultCallable

/**
 * ResultCallable that returns the request of the wrapped call.
 */
internal class SubmitListRequestCallable<R>(private val call: Call<R>?) : ResultCallable<Request> {

    override fun call(): Request {
        // A null call throws NullPointerException; request() does not execute the call.
        return call!!.request()
    }
}
