package com.tordania.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * 旧版页面的网络请求：对 AsyncHttpClient 的静态封装（GET、POST JSON 或表单、DELETE）
 */
public class AsyncHttpUtil {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setTimeout(15 * 1000);
    }

    public static void get(String url, AsyncHttpResponseHandler handler) {
        client.get(url, handler);
    }

    public static void post(String url, AsyncHttpResponseHandler handler) {
        client.post(url, handler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.post(url, params, handler);
    }

    public static void post(Context context, String url, String json, AsyncHttpResponseHandler handler) {
        client.post(context, url, new StringEntity(json, "UTF-8"), "application/json", handler);
    }

    public static void delete(String url, AsyncHttpResponseHandler handler) {
        client.delete(url, handler);
    }
}
