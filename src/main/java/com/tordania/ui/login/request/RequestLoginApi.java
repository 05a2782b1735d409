/*
 * Wraps the account-related backend calls. Each static method takes a request body and the
 * caller's BaseObserver, starts the request on the api service from
 * RetrofitManager.getRetrofit2(), applies RetrofitHelp.observableIO2Main(context) and subscribes.
 * The two login methods and refreshTokenAndGetUserInfo chain a second request through
 * BaseFunction: when onSuccess gets the first response, they store the access and refresh tokens
 * in the AppConfig singleton and then request the user info with the new access token. The
 * observer therefore receives a UserDataBean, not the login payload. The two refresh methods read
 * the refresh token from AppConfig and subscribe their own observers.
 */
package com.tordania.ui.login.request;

import android.content.Context;

import com.tordania.bean.UserDataBean;
import com.tordania.bean.login.RequestLoginBean;
import com.tordania.bean.login.RequestRegisterBean;
import com.tordania.framework.network.BaseFunction;
import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.RetrofitHelp;
import com.tordania.framework.network.RetrofitManager;
import com.tordania.framework.parse.BaseResponseBean;
import com.tordania.ui.login.bean.LoginBean;
import com.tordania.ui.login.bean.RefreshTokenBean;
import com.tordania.ui.login.bean.RequestAlterPhoneBean;
import com.tordania.ui.login.bean.RequestForgetBean;
import com.tordania.ui.login.bean.RequestUnregisterAccountBean;
import com.tordania.ui.login.bean.RequestVerifyCodeBean;
import com.tordania.ui.login.bean.RequestVerifyCodeLoginBean;
import com.tordania.ui.my.event.RefreshUserDataEvent;
import com.tordania.util.AppConfig;

import io.reactivex.ObservableSource;

import org.simple.eventbus.EventBus;

public class RequestLoginApi {


    /**
     * The tokens are written to AppConfig inside onSuccess, before the user-info request runs. If
     * getUserInfo then fails, the tokens stay stored and baseObserver receives that failure, not
     * the login result.
     */
    public static void loginByPassword(Context context, RequestLoginBean body, BaseObserver<UserDataBean> baseObserver) {
        RetrofitManager.getRetrofit2().getApiService().login(body)
                .flatMap(new BaseFunction<LoginBean, UserDataBean>() {
                    @Override
                    public ObservableSource<BaseResponseBean<UserDataBean>> onSuccess(BaseResponseBean<LoginBean> tNetResultBean) {
                        // The access token is saved first and is also passed explicitly to
                        // getUserInfo below, so that request does not depend on reading AppConfig
                        // back.
                        AppConfig.getInstance().setToken(tNetResultBean.body.getAccessToken());
                        AppConfig.getInstance().setRefreshToken(tNetResultBean.body.getRefreshToken());
                        return RetrofitManager.getRetrofit2().getApiService().getUserInfo(tNetResultBean.body.getAccessToken());
                    }
                }).compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * Uses a separate endpoint from getVerifyCode, although both take the same
     * RequestVerifyCodeBean.
     */
    public static void getVerifyCodeOfLogin(Context context, RequestVerifyCodeBean body, BaseObserver<String> baseObserver) {
        RetrofitManager.getRetrofit2().getApiService().getVerifyCodeOfLogin(body)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * Same chain as loginByPassword; only the first request differs. Token handling here, in
     * loginByPassword and in refreshTokenAndGetUserInfo must be changed together.
     */
    public static void loginByVerifyCode(Context context, RequestVerifyCodeLoginBean body, BaseObserver<UserDataBean> baseObserver) {
        RetrofitManager.getRetrofit2().getApiService().loginByVerifyCode(body)
                .flatMap(new BaseFunction<LoginBean, UserDataBean>() {
                    @Override
                    public ObservableSource<BaseResponseBean<UserDataBean>> onSuccess(BaseResponseBean<LoginBean> tNetResultBean) {
                        AppConfig.getInstance().setToken(tNetResultBean.body.getAccessToken());
                        AppConfig.getInstance().setRefreshToken(tNetResultBean.body.getRefreshToken());
                        return RetrofitManager.getRetrofit2().getApiService().getUserInfo(tNetResultBean.body.getAccessToken());
                    }
                }).compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    public static void register(Context context, RequestRegisterBean body, BaseObserver<String> baseObserver) {
        RetrofitManager.getRetrofit2().getApiService().register(body)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    public static void getVerifyCode(Context context, RequestVerifyCodeBean body, BaseObserver<String> baseObserver) {
        RetrofitManager.getRetrofit2().getApiService().getVerifyCode(body)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    public static void forget(Context context, RequestForgetBean body, BaseObserver<String> baseObserver) {
        RetrofitManager.getRetrofit2().getApiService().forget(body)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    public static void unregisterAccount(Context context, RequestUnregisterAccountBean body, BaseObserver<String> baseObserver) {
        RetrofitManager.getRetrofit2().getApiService().unregisterAccount(body)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    public static void alterPhone(Context context, RequestAlterPhoneBean body, BaseObserver<String> baseObserver) {
        RetrofitManager.getRetrofit2().getApiService().alterPhone(body)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * Static flag shared by every call of refreshToken. While it is true, a further call returns
     * at once and is dropped, not queued. It is cleared only in the onSuccess and onFailure
     * callbacks of the observer below.
     */
    static boolean isTokenRefreshing = false;
    public static void refreshToken(Context context) {
        if (isTokenRefreshing) {
            return;
        }
        // The flag is set before the request is subscribed, so a call made while this request is
        // still outstanding sees it.
        isTokenRefreshing = true;

        RetrofitManager.getRetrofit2().getApiService().refreshToken(AppConfig.getInstance().getRefreshToken())
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(new BaseObserver<RefreshTokenBean>() {
                    @Override
                    public void onSuccess(RefreshTokenBean mData) {
                        // The flag is reset before the new tokens are stored. The refresh token
                        // saved here is the one the next refresh will send.
                        isTokenRefreshing = false;
                        AppConfig.getInstance().setToken(mData.getAccessToken());
                        AppConfig.getInstance().setRefreshToken(mData.getRefreshToken());
                    }

                    @Override
                    public void onFailure( int code, String s) {
                        isTokenRefreshing = false;
                    }
                });
    }

    /**
     * Not guarded by isTokenRefreshing, so it can overlap with refreshToken. On success it
     * replaces the user data cached in AppConfig and posts a RefreshUserDataEvent on the default
     * EventBus to notify subscribers.
     */
    public static void refreshTokenAndGetUserInfo(Context context) {
        RetrofitManager.getRetrofit2().getApiService().refreshToken(AppConfig.getInstance().getRefreshToken())
                .flatMap(new BaseFunction<RefreshTokenBean, UserDataBean>() {
                    @Override
                    public ObservableSource<BaseResponseBean<UserDataBean>> onSuccess(BaseResponseBean<RefreshTokenBean> tNetResultBean) {
                        AppConfig.getInstance().setToken(tNetResultBean.body.getAccessToken());
                        AppConfig.getInstance().setRefreshToken(tNetResultBean.body.getRefreshToken());
                        return RetrofitManager.getRetrofit2().getApiService().getUserInfo(tNetResultBean.body.getAccessToken());
                    }
                }).compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(new BaseObserver<UserDataBean>() {
                    @Override
                    public void onSuccess(UserDataBean bean) {
                        AppConfig.getInstance().setUserData(bean);
                        EventBus.getDefault().post(new RefreshUserDataEvent());
                    }

                    // Failures are ignored here. Any tokens already stored by the first step are
                    // kept.
                    @Override
                    public void onFailure(int code, String s) {
                    }
                });
    }

    /**
     * Sends the whole UserDataBean as the request body; the observer receives a Boolean result.
     */
    public static void alterUserInfo(Context context, UserDataBean body, BaseObserver<Boolean> baseObserver) {
        RetrofitManager.getRetrofit2().getApiService().alterUserInfo(body)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }
}
