/*
 * Exposes claim operations as Kotlin suspend functions callable from Java, each taking a
 * caller-supplied MutableLiveData typed to the expected response, since the suspend return itself
 * carries only Unit.
 */
package com.evbetix.iotfapp.claims.accident;

import androidx.lifecycle.MutableLiveData;

import com.evbetix.iotfapp.claims.models.InitiateClaimRequestModel;
import com.evbetix.iotfapp.claims.models.ResponseInterceptorClaim;
import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel;
import com.evbetix.iotfapp.model.claims.CauseCodeModel;
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel;
import com.evbetix.iotfapp.model.services.request.UserIdModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import unnamed.ResponseInterceptorTaskIdModel;

public interface ClaimsService {

    /**
     * The trailing Continuation is resumed with Unit on completion, so the returned Object is
     * either Unit or the coroutine suspension marker, never a response model.
     */
    Object submitTask(
            MutableLiveData<ResponseInterceptorTaskIdModel> result,
            SubmitTaskRequestModel request,
            Continuation<? super Unit> continuation
    );

    Object getCauseCodes(MutableLiveData<CauseCodeModel> result, String claimId, Continuation<? super Unit> continuation);

    Object fetchPolicyDetails(MutableLiveData<PolicyDetailsRsModel> result, UserIdModel userId, Continuation<? super Unit> continuation);

    Object initiateClaim(
            MutableLiveData<ResponseInterceptorClaim> result,
            InitiateClaimRequestModel request,
            Continuation<? super Unit> continuation
    );
}
