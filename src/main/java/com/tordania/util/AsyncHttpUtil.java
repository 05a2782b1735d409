/*
 * Wraps one static AsyncHttpClient so callers send GET, POST and DELETE requests with a response
 * handler and never build a client themselves. The client is created and given its timeout when
 * the class loads, so every method here shares that timeout and the client's shared HTTP context.
 * Requests run asynchronously, and results reach the caller only through the handler it passes in.
 */
package com.tordania.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * 旧版页面的网络请求：对 AsyncHttpClient 的静态封装（GET、POST JSON 或表单、DELETE）
 */
public class AsyncHttpUtil {

    private static final AsyncHttpClient client = new AsyncHttpClient() {
        // 每个请求各用一个上下文（共享的上下文在其下）：请求执行时把自己的连接放在上下文里，并发的请求不能共用
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    static {
        // setTimeout takes milliseconds, so 15 * 1000 means 15 seconds; the client uses it for
        // both connecting and waiting for the response.
        client.setTimeout(15 * 1000);
    }

    public static void get(String url, AsyncHttpResponseHandler handler) {
        client.get(url, handler);
    }

    public static void post(String url, AsyncHttpResponseHandler handler) {
        client.post(url, handler);
    }

    /**
     * The RequestParams become the request body, in the client's form encoding.
     */
    public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.post(url, params, handler);
    }

    public static void post(Context context, String url, String json, AsyncHttpResponseHandler handler) {
        // The JSON string is sent as the raw body, encoded as UTF-8 and labelled application/json;
        // the context is handed on to the client with the request.
        client.post(context, url, new StringEntity(json, "UTF-8"), "application/json", handler);
    }

    public static void delete(String url, AsyncHttpResponseHandler handler) {
        client.delete(url, handler);
    }
}
