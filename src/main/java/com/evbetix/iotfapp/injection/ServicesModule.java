/*
 * Builds the Retrofit clients and API service for the app, and wraps gateway calls in three OkHttp
 * interceptors. A request whose last path segment is in the API's path list gets a bearer header
 * built from the stored token. A 400 or 401 reply triggers a token refresh, and the request blocks
 * until the refresh callback wakes it. A 5xx reply is resent after a pause, up to a shared count.
 * Refreshed tokens go into static fields on MyApplication, which later headers read.
 * createRefreshRetrofit must run before any refresh, because refreshToken uses the Retrofit it
 * stores.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.model.services.request.RefreshTokenModel;
import com.evbetix.iotfapp.model.services.response.RefreshTokenResponseModel;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.SigningCallFactory;
import unnamed.ResultCallable;

public class ServicesModule {

    /**
     * Supplies the request that both retry paths resend, and its result is cast to Request; both
     * retry paths are skipped while it is null.
     */
    public ResultCallable resultCallable;

    public enum GATEWAY_TYPE {NO_GATEWAY, SHUGO}

    // gateway host name
    private String host = "api-gateway.example";

    /**
     * Must stay declared above proxyPath, because field initializers run in text order and
     * getProxyPath would otherwise call equals on null.
     */
    private String environment = "production";

    private String proxyPath = getProxyPath();

    // base url for the retrofit instances; the setting iotfapp.api.baseUrl points it elsewhere
    private String baseUrl = System.getProperty("iotfapp.api.baseUrl", "https://" + host + proxyPath);

    private GATEWAY_TYPE gatewayType = GATEWAY_TYPE.SHUGO;

    private Retrofit retrofit;

    /**
     * Every request through this module shares this counter, and it is only decremented, so at
     * most three 5xx retries happen over the module's lifetime.
     */
    private int retryCount = 3;

    /**
     * Runs first in the chain, so the interceptors after it see the Authorization header it adds;
     * they retry only when that header is present.
     */
    private Interceptor  authHeaderInterceptor = chain -> {
        Request original = chain.request();

        //extract the api and path value from original (request)
        HttpUrl httpUrl = original.url();
        List<String> path = httpUrl.pathSegments();
        // Matching uses only the last segment, so for a URL ending in /insure/quote the key looked
        // up is quote.
        int pathSize = original.url().pathSize();

        // get last path on a url
        String urlPath = path.get(pathSize - 1);

        // only paths listed by the api get the authorization header
        if (ApiServicesI.PathHolder.paths().contains(urlPath)) {
            Request request =
                    original.newBuilder()
                            .addHeader(
                                    "Authorization",
                                    getAuthorizationHeader())
                            .build();
            return  chain.proceed(request);
        } else {
            return  chain.proceed(original);
        }
    };

    private String getProxyPath() {
        if (environment.equals("production")) {
            return "/proxy/enterprise-ext/ext/integration/insure/";
        } else {
            return "/proxy/insure/";
        }
    }

    /**
     * Reads the token that saveTokens stores, so a header built after a successful refresh carries
     * the new token.
     */
    private String getAuthorizationHeader() {
        return "Bearer " + MyApplication.appVersion;
    }

    /**
     * interceptor to handle server error
     */
    private Interceptor serverErrorInterceptor = new Interceptor() {
        @Override public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            Response response = chain.proceed(request);

            Headers headers = request.headers();
            boolean isAuthHeaderPresent = headers.names().contains("Authorization");

            String responseCode = String.valueOf(response.code());
            // Here the flag holds for any 5xx code, such as 502 or 503.
            boolean isBearerToken = responseCode.startsWith("5");

            if (isAuthHeaderPresent && isBearerToken && resultCallable != null && retryCount > 0) {
                --retryCount;
                try {
                    // Blocks this OkHttp thread for two seconds before resending; an interrupt
                    // only cuts the wait short.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The failed response is closed before the retry so its connection is released.
                response.close();
                return chain.proceed((Request) resultCallable.call());
            } else {
                return response;
            }
        }
    };

    /**
     * Refreshes the token on a 400 or 401 and resends the request; the lock belongs to each
     * instance, and createRefreshRetrofit makes a new instance for each client it builds.
     */
    private class TokenRefreshInterceptor implements Interceptor {

        final Object  lock = new Object();
        @Override public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            Response response = chain.proceed(request);

            Headers headers = request.headers();
            boolean isAuthHeaderPresent = headers.names().contains("Authorization");


            boolean isBearerToken = response.code() == 401 || response.code() == 400 ;

            // peekBody reads the whole body without consuming it, so the same response can still
            // be returned below.
            if (isAuthHeaderPresent && isBearerToken && resultCallable != null) {
                //close response and try again
                if (!response.peekBody(Long.MAX_VALUE).string()
                        .contains("Token was not recognised")) {
                    response.close();
                    return waitAndRetry(lock, chain, request);
                } else {
                    // A reply naming an unrecognised token is not retried: the trigger is posted
                    // and the original response is returned.
                    MyApplication.updateTrigger.postValue(true);
                }
            }
            return response;
        }
    }

    private Response waitAndRetry(Object lock, Interceptor.Chain chain, Request request) throws IOException {
        //1. Refresh tokens
        //2. Wait for the refresh to finish
        //3. Retry the request with the updated header
        try {

            // The refresh is enqueued while the lock is held, and the callback must take the same
            // lock to notify, so the notify cannot fire before wait starts. wait releases the lock
            // so the callback can take it.
            synchronized (lock) {
                refreshToken(lock);
                lock.wait();
            }
            // The retry is rebuilt from resultCallable with its header replaced, so it carries the
            // token saveTokens stored, or the old one if the refresh saved nothing.
            Request newRequest = ((Request) resultCallable
                    .call())
                    .newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", getAuthorizationHeader())
                    .build();
            return  chain.proceed(newRequest);

        } catch (InterruptedException e) {
            e.printStackTrace();

            // After an interrupt the original request is resent unchanged.
            return  chain.proceed(request);
        }

    }

    private void refreshToken(Object lock) {
        RefreshTokenModel refreshTokenModel = new RefreshTokenModel(MyApplication.refreshTokenValue);

        // Uses the Retrofit stored by createRefreshRetrofit, so the refresh call itself passes
        // through these interceptors and the signing call factory.
        retrofit.create(ApiServicesI.class)
                .getRefreshOAuthToken(refreshTokenModel)
                .enqueue(new Callback<RefreshTokenResponseModel>() {

                    @Override
                    public void onFailure(Call<RefreshTokenResponseModel> call, Throwable t) {

                        // A failed refresh wakes the waiting request, which is retried with its old token.
                        synchronized (lock) {
                            lock.notify();
                        }
                    }

                    @Override
                    public void onResponse(Call<RefreshTokenResponseModel> call,
                                           retrofit2.Response<RefreshTokenResponseModel> response) {
                        RefreshTokenResponseModel responseModel = response.body();
                        if (responseModel != null) {
                            ResultResponseModel[] result = Objects.requireNonNull(response.body()).getResult();
                            for (ResultResponseModel resultResponse : result) {
                                // Tokens are saved only for the first result whose code equals
                                // 0000, ignoring case; otherwise the stored tokens stay as they
                                // were.
                                if (resultResponse.getCode().equalsIgnoreCase("0000")) {
                                    saveTokens(responseModel.getoAuthToken(), responseModel.getRefreshToken());
                                    break;
                                }
                            }
                        }

                        // Notifies whether or not tokens were saved, so the waiting request wakes
                        // either way.
                        synchronized (lock) {
                            lock.notify();
                        }
                    }
                });
    }

    /**
     * Writes straight to the static fields that getAuthorizationHeader and the next refresh read.
     */
    private void  saveTokens(String oAuthToken, String refreshToken) {
        MyApplication.refreshTokenValue = refreshToken;
        MyApplication.appVersion = oAuthToken;
    }


    /**
     * Adds none of this module's interceptors and leaves the retrofit field used for refreshes
     * untouched.
     */
    public Retrofit buildRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
    }

    public Retrofit createRefreshRetrofit(OkHttpClient okHttpClient) {

        // Interceptors run in the order added: header first, then token refresh, then the
        // server-error retry.
        okHttpClient =
                okHttpClient
                        .newBuilder()
                        .addInterceptor(authHeaderInterceptor)
                        .addInterceptor(new TokenRefreshInterceptor())
                        .addInterceptor(serverErrorInterceptor)
                        .build();

        retrofit =
                new Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create())
                        .callFactory(new SigningCallFactory(okHttpClient))
                        .baseUrl(baseUrl)
                        .build();

        return retrofit;
    }

    public ApiServicesI createApiService(Retrofit retrofit, Retrofit otherRetrofit) {
        // Any type other than NO_GATEWAY, including SHUGO, uses the first Retrofit.
        switch (gatewayType) {
            case NO_GATEWAY:
                return otherRetrofit.create(ApiServicesI.class);

            default:
                return retrofit.create(ApiServicesI.class);
        }
    }

    public ServicesModule(GATEWAY_TYPE type) {
        gatewayType = type;
    }

    /**
     * Keeps the default SHUGO gateway type.
     */
    public ServicesModule() {
    }

}
