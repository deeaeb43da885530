package com.evbetix.iotfapp.policy;

import androidx.lifecycle.u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u;

import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel;
import com.evbetix.iotfapp.model.services.request.UserIdModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface PolicyService {
    /**
     * Kotlin suspend-style signature: the Object return may be the suspension marker. The
     * continuation resumes with Unit, so policy details arrive through policyDetails.
     */
    Object fetchPolicyDetails(
        u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u<PolicyDetailsRsModel> policyDetails,
        UserIdModel userIdModel, 
        Continuation<? super Unit> continuation
    );
}
