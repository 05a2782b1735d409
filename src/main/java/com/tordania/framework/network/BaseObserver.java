/*
 * Base RxJava observer that reduces each response wrapper or stream error to one of two callbacks:
 * onSuccess with the body, or onFailure with a code and a message. onNext decides by the wrapper's
 * success flag. onError maps HTTP statuses and common network exceptions to codes, and status 400
 * also logs the user out. The Disposable saved in onSubscribe is disposed once the stream ends by
 * error or completion.
 */
package com.tordania.framework.network;

import android.net.ParseException;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.tordania.framework.parse.BaseResponseBean;
import com.tordania.ui.login.event.LogoutEvent;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

/**
 * 使用方法：
 * Observer observer = new BaseObserver<List>() {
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
public abstract class BaseObserver<T> implements Observer<BaseResponseBean<T>> {

    /**
     * Public, so code holding the observer can dispose the request before it ends.
     */
    public Disposable d;
    /**
     * Codes 10000 to 10006 mark failures that happen on the device, outside the HTTP status range,
     * so onFailure can tell them apart from a server code such as 404.
     */
    public static final int UNKNOWN = 10000;//未知
    public static final int REQUEST_TIME_OUT = 10001;//请求超时;
    public static final int CONNECT_TIME_OUT = 10002;//连接超时
    public static final int DNS_ERR = 10003;//域名解析异常
    public static final int SSL_ERR = 10004;//证书出错
    public static final int ARGUMENT_ERR = 10005;//非法参数
    public static final int PARSE_JSON_ERR = 10006;//解析异常
    public static final int TOKEN_ERR = 401;//token是错误的
    public static final int REFRESH_TOKEN_ERR = 400;//错误的请求

    public BaseObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
    }

    //结果回调
    @Override
    public void onNext(BaseResponseBean<T> tBaseResponseBean) {
        if (tBaseResponseBean == null) {
            // A null wrapper is reported with code 0, which matches none of the constants.
            onFailure(0, "请求数据为null");
        } else {
            if (tBaseResponseBean.isSuccess()) {
                // The body is passed on as is and may be null.
                onSuccess(tBaseResponseBean.body);
            } else {
                onFailure(tBaseResponseBean.code, tBaseResponseBean.message);
            }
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
            // Only the listed statuses keep their own code, and each gets fixed text instead of
            // msg. Any other status, for example 502, becomes UNKNOWN (10000).
            switch (code) {
                // Only status 400 ends the session: the LogoutEvent is posted and the login flag
                // cleared before onFailure receives REFRESH_TOKEN_ERR.
                case 400:
                    //发送退出登录事件并清除登录状态
                    EventBus.getDefault().post(new LogoutEvent());
                    AppConfig.getInstance().setIsLogin(false);
                    onFailure(REFRESH_TOKEN_ERR, "错误的请求");
                    break;
                // Status 401 is only reported and leaves the login state unchanged.
                case 401:
                    onFailure(TOKEN_ERR, "错误的请求");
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
            // Any throwable not matched above, including errors that are not network-related, ends
            // up here.
            onFailure(UNKNOWN, "未知请求异常");
        }
        // Dispose runs after onFailure, and the isDisposed check keeps a cancelled subscription
        // from being disposed again.
        if (d != null) {
            if (!d.isDisposed()) {
                d.dispose();
            }
        }
    }

    @Override
    public void onComplete() {
        if (d != null) {
            if (!d.isDisposed()) {
                d.dispose();
            }
        }
    }

    /**
     * Receives the body of a wrapper whose isSuccess() is true.
     */
    public abstract void onSuccess(T results);

    /**
     * code is one of four things: an HTTP status, a 1000x constant, the server's own code from the
     * wrapper, or 0 for a null wrapper.
     */
    public abstract void onFailure(int code, String msg);
}
