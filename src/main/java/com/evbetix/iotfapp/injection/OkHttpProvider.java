/*
 * Builds an OkHttpClient with an HttpLoggingInterceptor and a limit of 100 seconds each for
 * connecting and reading.
 */
package com.evbetix.iotfapp.injection;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpProvider
{
  public OkHttpClient createClient()
  {
    return new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor()).connectTimeout(100L, TimeUnit.SECONDS).readTimeout(100L, TimeUnit.SECONDS).build();
  }
}
