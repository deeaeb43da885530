package com.evbetix.iotfapp.claims.dashboard;

import androidx.lifecycle.MutableLiveData;

import com.evbetix.iotfapp.model.services.request.ClaimsNotificationRQModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

// Kotlin suspend function seen from Java: the last parameter is the continuation.
public interface ClaimsNotificationService {
    /**
     * Returns Unit when finished or the suspension marker when suspended, so any result can only
     * come back through liveData.
     */
    Object submitNotification(MutableLiveData<Boolean> liveData, ClaimsNotificationRQModel claimsNotificationRQModel, Continuation<? super Unit> all);
}
