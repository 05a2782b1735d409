/*
 * Holds one Retrofit instance for the process and hands out service proxies from it; the token
 * interceptor runs on every request.
 */
package com.tordania.common.net

import com.squareup.moshi.Moshi
import com.tordania.common.config.ServerConfig
import com.tordania.common.manager.TimeProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Builds the back end's Retrofit services: base URL from ServerConfig, the login token in the
 * Authorization header, and the developer options' proxy when one is set.
 */
object ApiClient {

    /**
     * Built once, on the first create: the base URL and proxy are read then, so later changes to
     * the environment or proxy settings take effect only in a new process.
     */
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = TimeProvider.getToken()
                // The token is read per request, so a new login applies at once; an empty token
                // sends no header.
                val request = if (token.isEmpty()) chain.request()
                    else chain.request().newBuilder().header("Authorization", token).build()
                chain.proceed(request)
            }
        // A port that is not a number means no proxy.
        val proxyPort = TimeProvider.getProxyPort().toIntOrNull()
        if (TimeProvider.getProxyHost().isNotEmpty() && proxyPort != null) {
            client.proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(TimeProvider.getProxyHost(), proxyPort)))
        }
        Retrofit.Builder()
            .baseUrl(ServerConfig.getBaseUrl())
            .client(client.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
