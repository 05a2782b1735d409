/*
 * Observer for streams of plain values rather than response wrappers, such as the output of
 * SBBaseFunction. A non-null item goes to onSuccess and a null one to onFailure with UNKNOWN.
 * Errors are classified like in BaseObserver with the same codes, except that status 400 is only
 * reported, with no logout. There is no case for 401, so it falls to the default. The Disposable
 * saved in onSubscribe is disposed when the stream ends.
 */
package com.tordania.framework.network;

import android.net.ParseException;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.tordania.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

/**
 * 使用方法：
 * Observer observer = new SBBaseObserver<Object>() {
 *
 * @Override public void onSuccess(Object results) {
 * ......
 * }
 * @Override public void onFailure(int code, String msg) {
 * ......
 * }
 * };
 * <p>
 * observable.subscribe(observer);
 */
public abstract class SBBaseObserver<T> implements Observer<T> {

    /**
     * Private here, so outside code cannot dispose the request through this observer.
     */
    private Disposable disposable;
    /**
     * The 1000x values are the same as BaseObserver's, so callers can read failure codes the same
     * way from either observer.
     */
    public static final int UNKNOWN = 10000;//未知
    public static final int REQUEST_TIME_OUT = 10001;//请求超时;
    public static final int CONNECT_TIME_OUT = 10002;//连接超时
    public static final int DNS_ERR = 10003;//域名解析异常
    public static final int SSL_ERR = 10004;//证书出错
    public static final int ARGUMENT_ERR = 10005;//非法参数
    public static final int PARSE_JSON_ERR = 10006;//解析异常

    public static final int TOKEN_ERR = 401;//token是错误的

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T o) {
        // Since items are not wrappers, null is the only failure this observer can see in onNext.
        if (o == null) {
            onFailure(UNKNOWN, "未知异常：请求数据为null");
        } else {
            //请求成功回调
            onSuccess(o);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("onError->" + e.toString());
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            //接口中非正常错误的情况   eg：404错误
            int code = httpException.code();
            String msg = httpException.message();
            // Only the listed statuses keep their own code. Others, including 401 and 502, are
            // reported as UNKNOWN (10000).
            switch (code) {
                case 400:
                    onFailure(400, "错误的请求");
                    break;
                case 403:
                    onFailure(403, "拒绝请求");
                    break;
                case 404:
                    onFailure(404, "请求地址不存在");
                    break;
                case 405:
                    onFailure(405, "请求中方法被禁止");
                    break;
                case 503:
                    onFailure(503, "服务不可用");
                    break;
                case 408:
                    onFailure(408, "请求超时");
                    break;
                case 409:
                    onFailure(409, "请求冲突");
                    break;
                case 500:
                    onFailure(500, "服务器内部错误");
                    break;
                default:
                    onFailure(UNKNOWN, "未知请求错误");
                    break;
            }
        } else if (e instanceof SocketTimeoutException) {
            onFailure(REQUEST_TIME_OUT, "请求超时");
        } else if (e instanceof ConnectException) {
            onFailure(CONNECT_TIME_OUT, "连接超时,请检查网络连接");
        } else if (e instanceof UnknownHostException) {
            onFailure(DNS_ERR, "域名解析异常");
        } else if (e instanceof SSLHandshakeException) {
            onFailure(SSL_ERR, "SSL证书异常");
        } else if (e instanceof IllegalArgumentException) {
            onFailure(ARGUMENT_ERR, "非法参数异常");
        } else if (e instanceof ParseException || e instanceof JSONException) {
            //解析异常
            onFailure(PARSE_JSON_ERR, "数据解析异常");
        } else {
            // Any throwable not matched above ends up here.
            onFailure(UNKNOWN, "未知请求异常");
        }
        // Dispose runs after onFailure, and the isDisposed check keeps a cancelled subscription
        // from being disposed again.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Receives each non-null item unchanged.
     */
    public abstract void onSuccess(T results);

    /**
     * code is an HTTP status or one of the 1000x constants.
     */
    public abstract void onFailure(int code, String msg);

}
