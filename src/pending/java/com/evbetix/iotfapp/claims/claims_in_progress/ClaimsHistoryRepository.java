package com.evbetix.iotfapp.claims.claims_in_progress;

import androidx.lifecycle.u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u;

import com.evbetix.iotfapp.claims.models.ClaimHistoryRequestModel;
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ClaimsHistoryRepository {
    /**
     * Kotlin suspend function seen from Java: the Continuation gets the completion, and the Object
     * return may be a suspension marker rather than a value.
     */
    Object fetchClaimsHistory(u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u<ArrayList<ClaimsHistoryResponseModel>> result, ClaimHistoryRequestModel claimHistoryRequestModel , Continuation<? super Unit> $completion);
}
