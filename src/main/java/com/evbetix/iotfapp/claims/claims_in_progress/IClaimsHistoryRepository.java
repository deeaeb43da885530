/*
 * Declares a claims history fetch in the Java form of a Kotlin suspend function, with a trailing
 * Continuation and an Object return, taking a LiveData of response lists alongside the request.
 */
package com.evbetix.iotfapp.claims.claims_in_progress;

import androidx.lifecycle.MutableLiveData;

import com.evbetix.iotfapp.claims.models.ClaimHistoryRequestModel;
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface IClaimsHistoryRepository {
    Object fetchClaimsHistory(MutableLiveData<ArrayList<ClaimsHistoryResponseModel>> result, ClaimHistoryRequestModel claimHistoryRequestModel , Continuation<? super Unit> $completion);
}
