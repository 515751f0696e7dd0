/*
 * Describes a single multipart POST endpoint with Retrofit and builds the client that calls it.
 * `Creator` starts from the shared OkHttp builder and adds a pass-through interceptor, a
 * connection pool and a 15-second connect timeout. It takes the base URL from
 * `HttpRequests.getSessionKey()` and parses responses with a default Gson converter. `DataSource`
 * calls `Creator` once and caches the result.
 */
package com.galsalio.galsalio.data;

import com.google.gson.GsonBuilder;
import com.galsalio.galsalio.b.network.HttpRequests;
import com.galsalio.galsalio.data.bean.PushUserInfoResponse;
import com.galsalio.galsalio.data.newnet.OkHttpClientUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface NetApi {
    /**
     * The leading slash makes "/116/" resolve from the host root, replacing any path on the base
     * URL.
     */
    @Multipart
    @POST("/116/")
    Call<PushUserInfoResponse> pushUserInfo(@PartMap Map<String, RequestBody> param, @Part MultipartBody.Part require_file, @PartMap Map<String, String> common);


    class Creator {
        /**
         * Each call builds a fresh OkHttp client and Retrofit instance, so callers should cache
         * what it returns.
         */
        static NetApi getNetApi() {

            OkHttpClient.Builder okHttpBuilder = OkHttpClientUtils.newInstance().getOkHttpBuilder();
            // Rebuilds the request without changing it and passes it on.
            okHttpBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder request = chain.request().newBuilder();
                    Request build = request.build();
                    return chain.proceed(build);
                }
            });
            // Keeps up to 10 idle connections, each for at most 5 minutes.
            okHttpBuilder.connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES));

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Read at build time; Retrofit throws if the value is not a valid HTTP URL.
            retrofitBuilder.baseUrl(HttpRequests.getSessionKey());

            new GsonBuilder()
                    .setLenient()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();


            // Responses are parsed with a default Gson instance.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());


            // Only the connect timeout is set here; read and write timeouts are whatever the
            // shared builder supplies.
            okHttpBuilder.connectTimeout(15, TimeUnit.SECONDS);
            retrofitBuilder.client(okHttpBuilder.build());
            return retrofitBuilder.build().create(NetApi.class);
        }
    }
}
