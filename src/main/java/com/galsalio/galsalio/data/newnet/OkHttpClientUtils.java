/*
 * Every newInstance call returns a new object with its own new OkHttpClient.Builder. No builder is
 * ever shared between callers, and the private constructor forces the use of newInstance. Callers
 * configure the returned builder and build the client themselves.
 */
package com.galsalio.galsalio.data.newnet;

import okhttp3.OkHttpClient;

/**
 * Hands out a fresh OkHttp builder for the Retrofit client of NetApi.
 */
public class OkHttpClientUtils {
    private final OkHttpClient.Builder okHttpBuilder;

    private OkHttpClientUtils() {
        okHttpBuilder = new OkHttpClient.Builder();
    }

    public static OkHttpClientUtils newInstance() {
        return new OkHttpClientUtils();
    }

    public OkHttpClient.Builder getOkHttpBuilder() {
        return okHttpBuilder;
    }
}
