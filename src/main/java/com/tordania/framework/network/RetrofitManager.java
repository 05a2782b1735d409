/*
 * Lazily builds one Retrofit-backed ApiService and shares it. The OkHttp client uses 30-second
 * connect, read and write timeouts and an interceptor that adds a bearer token when the app
 * reports a logged-in user. Gson reads and writes dates as yyyy-MM-dd HH:mm:ss, and the RxJava2
 * call adapter lets service methods return observables.
 */
package com.tordania.framework.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tordania.framework.api.ApiService;
import com.tordania.framework.api.HttpDomain;
import com.tordania.util.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>描述：Retrofit单例，以HttpDomain.CONFIG_CURRENT_URL为根地址创建ApiService</p>
 */
public class RetrofitManager {

    private static final int TIME_OUT = 30;
    private static RetrofitManager retrofitManager;
    private final ApiService apiService;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The interceptor runs per request, so login state and token are read at send
                    // time, not when the client is built; a null token sends the request without
                    // the header.
                    Request.Builder builder = chain.request().newBuilder();
                    // 登录后每个请求带上token
                    if (AppConfig.getInstance().getIsLogin()) {
                        String token = AppConfig.getInstance().getUserData().getToken();
                        if (token != null) {
                            builder.header("Authorization", "Bearer " + token);
                        }
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // Date fields are converted with this pattern in both directions.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpDomain.CONFIG_CURRENT_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * synchronized ensures that concurrent first calls build only one instance.
     */
    public static synchronized RetrofitManager getRetrofit2() {
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager();
        }
        return retrofitManager;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
