/*
 * Java form of a Kotlin suspend call that loads a user's policy details into LiveData.
 */
package com.evbetix.iotfapp.policy;

import androidx.lifecycle.MutableLiveData;

import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel;
import com.evbetix.iotfapp.model.services.request.UserIdModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface PolicyService {
    /**
     * Returns Object because a suspending call may return a suspension marker.
     */
    Object fetchPolicyDetails(
        MutableLiveData<PolicyDetailsRsModel> policyDetails,
        UserIdModel userIdModel, 
        Continuation<? super Unit> continuation
    );
}
