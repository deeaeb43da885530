/*
 * Declares four suspending claim operations in the Java form of Kotlin suspend functions: each
 * takes a trailing Continuation and returns Object, which is either the coroutine suspension
 * marker or Unit. Callers read the outcome from the MutableLiveData they pass in, not from the
 * return value.
 */
package com.evbetix.iotfapp.claims.accident_damage_claims;

import androidx.lifecycle.MutableLiveData;

import com.evbetix.iotfapp.claims.models.ClaimNumberModel;
import com.evbetix.iotfapp.claims.models.InstanceIdModel;
import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import unnamed.ResponseInterceptorClaimStatus;
import unnamed.ResponseInterceptorTaskIdModel;
import unnamed.SubmitTaskRequestArrayModel;

// Suspending operations used by the claims flow; each reports its outcome through the given holder
public interface ClaimsApiService {
    Object submitTask(MutableLiveData<ResponseInterceptorTaskIdModel> result,
            SubmitTaskRequestModel request,
            Continuation<? super Unit> continuation);

    /**
     * Returns the same result type as submitTask, differing only in taking an array-style request.
     */
    Object submitListTask(MutableLiveData<ResponseInterceptorTaskIdModel> result,
            SubmitTaskRequestArrayModel request,
            Continuation<? super Unit> continuation);

    Object getClaimNumber(MutableLiveData<ClaimNumberModel> result,
            InstanceIdModel request,
            Continuation<? super Unit> continuation);

    /**
     * Unlike the other three, the request is a plain String rather than a model object.
     */
    Object getClaimStatus(MutableLiveData<ResponseInterceptorClaimStatus> result,
            String request,
            Continuation<? super Unit> continuation);
}
