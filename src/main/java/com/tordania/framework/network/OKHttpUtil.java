/*
 * Static helpers that build requests with the com.squareup OkHttp API for GET, form, JSON and
 * multipart POST, PUT and DELETE, all on one shared client. Each builder tags its request with the
 * url string it was given and passes the call to sendRequest. sendRequest enqueues the call on
 * OkHttp's background dispatcher and reposts the outcome through a main-looper Handler, so
 * AsyncCallBack methods run on the UI thread. Because of the tag, cancel(url) can find the calls
 * that were started for that url.
 */
package com.tordania.framework.network;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.tordania.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OKHttpUtil {
    /**
     * One client is shared by every request, so the timeouts set in the static block (10s connect,
     * 10s write, 30s read) apply to all calls.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Bound to the main looper; both callback outcomes are posted through it.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Both methods are invoked on the main thread. onSuccess receives the whole response body as a
     * string for any HTTP response that arrives, including error status codes; onFailure covers
     * IOExceptions such as connection errors or timeouts.
     */
    public static interface AsyncCallBack {
        void onFailure(com.squareup.okhttp.Request request, IOException e);

        void onSuccess(String responseData);
    }

    static {
        //设置超时
        okHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        //设置写入超时
        okHttpClient.setWriteTimeout(10, TimeUnit.SECONDS);
        //设置读取超时
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * 取消本url对应的请求
     *
     * @param url
     */
    public void cancel(String url) {
        // Matches calls whose tag equals url; it needs an instance even though every request
        // method is static.
        okHttpClient.cancel(url);
    }

    /**
     * get ok http请求
     *
     * @param url       请求地址
     * @param callBack  接口回掉
     */
    public static void get(String url, final AsyncCallBack callBack) {
        LogUtil.d("ok http url->" + url);
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(url)
                .tag(url)
                .build();
        Call call = okHttpClient.newCall(request);
        sendRequest(call, callBack);
    }

    /**
     * get ok http请求
     *
     * @param url       请求地址
     * @param params    请求格式化字符串形式的参数 k1=v1&k2=v2
     * @param callBack  接口回掉
     */
    public static void get(String url,String params, final AsyncCallBack callBack) {
        LogUtil.d("ok http url->" + url);
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(url + "?"+ params)
                .tag(url)
                .build();
        Call call = okHttpClient.newCall(request);
        sendRequest(call, callBack);
    }


    /**
     * get ok http get请求（仅仅用于含有header的请求）
     *
     * @param url        请求地址
     * @param headParams get请求参数
     * @param callBack   接口回掉
     */
    public static void get(String url, Map<String, String> headParams, final AsyncCallBack callBack) {
        LogUtil.d("ok http url->" + url);
        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder();
        // Each map entry becomes one request header; a null map throws before any request is
        // built.
        for (String key : headParams.keySet()) {
            builder.addHeader(key, headParams.get(key));
        }
        com.squareup.okhttp.Request request = builder.url(url)
                .tag(url)
                .build();
        Call call = okHttpClient.newCall(request);
        sendRequest(call, callBack);
    }


    /**
     * 异步方式的post请求
     *
     * @param url     请求url
     * @param callBack 接口回掉
     */
    public static void post(String url, final AsyncCallBack callBack) {
        LogUtil.d("ok http url->" + url);
        // Posts a form body to which no fields are added.
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(url)
                .tag(url)
                .post(formEncodingBuilder.build())
                .build();
        Call call = okHttpClient.newCall(request);
        sendRequest(call, callBack);
    }


    /**
     * 异步方式的post请求
     *
     * @param url     请求url
     * @param paramsMap 请求params
     * @param callBack 接口回掉
     */
    public static void post(String url, Map<String, String> paramsMap, final AsyncCallBack callBack) {
        LogUtil.d("ok http url->" + url);
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        // FormEncodingBuilder URL-encodes each key and value into an
        // application/x-www-form-urlencoded body.
        for (String key : paramsMap.keySet()) {
            formEncodingBuilder.add(key, paramsMap.get(key));
        }
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(url)
                .tag(url)
                .post(formEncodingBuilder.build())
                .build();
        Call call = okHttpClient.newCall(request);
        sendRequest(call, callBack);
    }
    
        
     /**
     * 以json字符串的形式进行post
     * 
     * @param url
     * @param json  json串
     * @param callBack
     */
    public static void post(String url, String json, final AsyncCallBack callBack) {

        LogUtil.d("ok http url->"+url);
        LogUtil.d("params->"+json);
        // The string is sent as is with a UTF-8 JSON media type and is not validated as JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(url)
                .tag(url)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        sendRequest(call, callBack);

    }
    
    /**
     * 异步方式的post请求
     *
     * @param url     请求url
     * @param json    格式化的json字符串
     * @param paramsMap
     * @param callBack 接口回掉
     */
    public static void post(String url, String json, Map<String, String> paramsMap, final AsyncCallBack callBack) {

        LogUtil.d("ok http url->"+url);
        LogUtil.d("json->"+json);

        // The params go in the query string and the JSON string is the body.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (String key: paramsMap.keySet()) {
            urlBuilder.addQueryParameter(key, paramsMap.get(key));
            LogUtil.d("key->"+key+",params->"+paramsMap.get(key));
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The tag is the url without the added query, so cancel(url) matches the original string
        // the caller passed.
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(urlBuilder.build())
                .tag(url)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        sendRequest(call, callBack);
    }


    /**
     * 上传单个文件
     *
     * @param url      请求地址
     * @param fileKey  文件在内部的key
     * @param filePath 文件path
     * @param callBack 回调方法
     */
    public static void postFile(String url, String fileKey, String filePath, final AsyncCallBack callBack) {
        LogUtil.d("ok http url->" + url);

        // The file is streamed from disk when the request is written, not read here.
        final RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(filePath));

        // The file part always carries the filename "head_image.png", whatever the name of the
        // file at filePath.
        RequestBody requestBody = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart(fileKey, "head_image.png", fileBody)
                .build();

        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(url)
                .tag(url)
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);

        sendRequest(call, callBack);

    }

    /**
     * 上传多张图片
     *
     * @param url       请求地址
     * @param fileKey   文件在内部的key
     * @param filePaths 文件pathList
     * @param callBack  回调方法
     */
    public static void postFiles(String url, String fileKey, List<String> filePaths, final AsyncCallBack callBack) {

        LogUtil.d("ok http url->" + url);

        MultipartBuilder multipartBuilder = new MultipartBuilder();
        multipartBuilder.type(MultipartBuilder.FORM);
        for (String s : filePaths) {
            multipartBuilder.addFormDataPart(fileKey, null, RequestBody.create(MediaType.parse("image/*"), new File(s)));
        }
        RequestBody requestBody = multipartBuilder.build();

        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(url)
                .tag(url)
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);

        sendRequest(call, callBack);

    }


    /**
     * @param url
     * @param fileKey
     * @param filePaths
     * @param callBack
     */
    public static void post(String url, Map<String, String> paramsMap, String fileKey, List<String> filePaths, final AsyncCallBack callBack) {

        LogUtil.d("ok http url->" + url);

        MultipartBuilder multipartBuilder = new MultipartBuilder();
        multipartBuilder.type(MultipartBuilder.FORM);
        // File parts come first and each param follows as its own form-data part. paramsMap and
        // filePaths must not be null.
        for (String s : filePaths) {
            multipartBuilder.addFormDataPart(fileKey, null, RequestBody.create(MediaType.parse("image/*"), new File(s)));
        }

        for (String key : paramsMap.keySet()) {
            // Params are plain text form-data parts with no filename.
            multipartBuilder.addFormDataPart(key, paramsMap.get(key));
        }

        RequestBody requestBody = multipartBuilder.build();

        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(url)
                .tag(url)
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);

        sendRequest(call, callBack);

    }


    /**
     * put 请求
     *
     * @param url
     * @param json
     * @param callBack
     */
    public static void put(String url, String json, final AsyncCallBack callBack) {
        LogUtil.d("ok http url->"+url);
        LogUtil.d("params->"+json);
        // Same JSON body as the JSON post, but sent with the PUT method.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(url)
                .tag(url)
                .put(body)
                .build();
        Call call = okHttpClient.newCall(request);
        sendRequest(call, callBack);
    }

    /**
     * delete施放请求
     *
     * @param url      请求地址
     * @param callBack 回调
     */
    public static void delete(String url, final AsyncCallBack callBack) {
        LogUtil.d("ok http url->"+url);
        // DELETE is sent with no body.
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(url)
                .tag(url)
                .delete()
                .build();
        Call call = okHttpClient.newCall(request);
        sendRequest(call, callBack);
    }

    private static void sendRequest(Call call, final AsyncCallBack callBack) {
        // enqueue returns at once, and OkHttp runs the call on its own worker thread, where both
        // overrides below execute.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final com.squareup.okhttp.Request request, final IOException e) {
                LogUtil.d("请求失败");
                sendFailureToMainThreadExecute(request, e, callBack);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // The body is read fully into memory on the worker thread before anything is
                // posted, so the main thread never blocks on the network.
                String result = response.body().string();
                LogUtil.d("请求成功:" + result);
                sendSuccessToMainThreadExecute(result, callBack);
            }
        });
    }

    /**
     * 主线程执行成功回调方法
     *
     * @param response
     * @param callBack
     */
    private static void sendSuccessToMainThreadExecute(final String response, final AsyncCallBack callBack) {
        // Posting to the main looper lets onSuccess update views directly.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(response);
            }
        });
    }

    /**
     * 主线程执行失败回调方法
     *
     * @param request
     * @param e
     * @param callBack
     */
    private static void sendFailureToMainThreadExecute(final com.squareup.okhttp.Request request, final IOException e, final AsyncCallBack callBack) {
        // The IOException and OkHttp's request object are passed through unchanged, so callers can
        // see which url failed.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(request, e);
            }
        });
    }
}
