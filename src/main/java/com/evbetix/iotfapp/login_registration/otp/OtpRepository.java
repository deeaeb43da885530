/*
 * Declares an asynchronous OTP request and resend contract whose results come back through a
 * Builder callback rather than a return value.
 */
package com.evbetix.iotfapp.login_registration.otp;

import com.evbetix.iotfapp.model.services.response.SendOtpResponseModel;

import retrofit2.Response;

public interface OtpRepository {

    interface Builder {
        void onSuccess(Response<SendOtpResponseModel> response);

        void onFailure(String message);
    }

    /**
     * The result arrives via onSuccess with the Retrofit response or onFailure with a message.
     */
    void requestOtp(final String cellphone, String pin, final Builder result);

    void resendOtp(String cellphone, final Builder result);

}
