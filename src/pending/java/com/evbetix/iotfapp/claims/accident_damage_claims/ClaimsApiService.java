package com.evbetix.iotfapp.claims.accident_damage_claims;

import androidx.lifecycle.u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u;

import com.evbetix.iotfapp.claims.models.ClaimNumberModel;
import com.evbetix.iotfapp.claims.models.InstanceIdModel;
import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import unnamed.TaskStatusRequestModel;
import unnamed.TaskStatusResponseModel;
import unnamed.ResponseInterceptorTaskIdModel;
import unnamed.SubmitTaskRequestArrayModel;

// Suspending operations used by the claims flow; each reports its outcome through the given holder
public interface ClaimsApiService {
    /**
     * The outcome arrives through the holder, not the return value. The Object returned is either
     * Unit or the coroutine suspension marker, so Java callers must resume through the
     * continuation.
     */
    Object submitTask(u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u<ResponseInterceptorTaskIdModel> result,
            SubmitTaskRequestModel request,
            Continuation<? super Unit> continuation);

    /**
     * Same contract as submitTask, but sends the array request model. Both calls report a
     * ResponseInterceptorTaskIdModel.
     */
    Object submitTaskArray(u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u<ResponseInterceptorTaskIdModel> result,
            SubmitTaskRequestArrayModel request,
            Continuation<? super Unit> continuation);

    /**
     * Reports a ClaimNumberModel for the given InstanceIdModel through the holder.
     */
    Object fetchClaimNumber(u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u<ClaimNumberModel> result,
            InstanceIdModel request,
            Continuation<? super Unit> continuation);

    Object updateTaskStatus(u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u<TaskStatusRequestModel> result,
            TaskStatusResponseModel request,
            Continuation<? super Unit> continuation);
}
