package com.evbetix.iotfapp.claims.accident;

import androidx.lifecycle.u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u;

import com.evbetix.iotfapp.claims.models.InitiateClaimRequestModel;
import com.evbetix.iotfapp.claims.models.ResponseInterceptorClaim;
import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel;
import com.evbetix.iotfapp.model.claims.CauseCodeModel;
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel;
import com.evbetix.iotfapp.model.services.request.UserIdModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import unnamed.ResponseInterceptorTaskIdModel;

/**
 * Each method is the Java form of a Kotlin suspend function returning Unit, so it must be called
 * from a coroutine.
 */
public interface ClaimsService {

    /**
     * The outcome goes into result, not the return value, which is only Unit or the coroutine
     * suspension marker.
     */
    Object submitTask(
            u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u<ResponseInterceptorTaskIdModel> result,
            SubmitTaskRequestModel request,
            Continuation<? super Unit> continuation
    );

    /**
     * Cause codes for claimId are delivered only through result.
     */
    Object fetchCauseCodes(u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u<CauseCodeModel> result, String claimId, Continuation<? super Unit> continuation);

    /**
     * Policy details for userId arrive through result; the returned Object carries no data.
     */
    Object fetchPolicyDetails(u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u<PolicyDetailsRsModel> result, UserIdModel userId, Continuation<? super Unit> continuation);

    /**
     * The ResponseInterceptorClaim goes to result, and continuation resumes the caller afterwards.
     */
    Object initiateClaim(
            u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u<ResponseInterceptorClaim> result,
            InitiateClaimRequestModel request,
            Continuation<? super Unit> continuation
    );
}
