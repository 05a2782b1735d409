/*
 * Wraps the app's network calls for configuration and information content: each method gets the
 * API service from RetrofitManager, applies RetrofitHelp.observableIO2Main with the given fragment
 * or context, and subscribes the caller's observer. Configuration values live in a static
 * key/value map that saveConfig fills from a getConfigData response and that the getters below
 * read. getInformationTab and getInformationList check for an id first. When it is missing, they
 * fetch the config, store it, and then send the real request with an id taken from the map. A
 * config failure goes straight to the caller's onFailure.
 */
package com.tordania.ui.serve.information.request;

import android.content.Context;
import android.text.TextUtils;

import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.RetrofitHelp;
import com.tordania.framework.network.RetrofitManager;
import com.tordania.bean.ConfigBean;
import com.tordania.ui.serve.information.bean.InformationDetailBean;
import com.tordania.bean.information.InformationListBean;
import com.tordania.bean.information.InformationTabBean;
import com.tordania.util.AppConfig;

import java.util.HashMap;

/**
 * Static helpers only; the config map is the one piece of shared state.
 */
public class RequestInformationApi {


    /**
     * Shared by all callers for the life of the process and empty until saveConfig runs, so before
     * then every getter returns null.
     */
    private static HashMap<String, String> configMap = new HashMap<>();

    /**
     * The fragment and Context overloads differ only in what is handed to observableIO2Main.
     */
    public static void getConfigData(BaseFragment fragment, BaseObserver<ConfigBean> observer) {
        RetrofitManager.getRetrofit2().getApiService().getConfigData()
                .compose(RetrofitHelp.observableIO2Main(fragment))
                .subscribe(observer);
    }

    public static void getConfigData(Context context, BaseObserver<ConfigBean> observer) {
        RetrofitManager.getRetrofit2().getApiService().getConfigData()
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(observer);
    }


    public static void getInformationTab(BaseFragment fragment, BaseObserver<InformationTabBean> observer) {
        // A cached channel id skips the config round trip.
        String channelId = getInformationTabConfig();
        if (TextUtils.isEmpty(channelId)) {
            getConfigData(fragment, new BaseObserver<ConfigBean>() {
                @Override
                public void onSuccess(ConfigBean configBean) {
                    // The config must be saved before the tab request, because the channel id is
                    // read back from configMap; if the new config lacks that key, a null id is
                    // sent.
                    saveConfig(configBean);
                    RetrofitManager.getRetrofit2().getApiService().getInformationTab(getInformationTabConfig())
                            .compose(RetrofitHelp.observableIO2Main(fragment))
                            .subscribe(observer);
                }

                @Override
                public void onFailure(int code, String msg) {
                    observer.onFailure(code, msg);
                }
            });
        } else {
            RetrofitManager.getRetrofit2().getApiService().getInformationTab(channelId)
                    .compose(RetrofitHelp.observableIO2Main(fragment))
                    .subscribe(observer);
        }


    }


    public static void getInformationList(BaseFragment fragment, String tabId, int page, int pageSize, BaseObserver<InformationListBean> observer) {
        // userId stays null for a guest, and that null is what the API receives.
        String userId = null;
        if (AppConfig.getInstance().getIsLogin()) {
            userId = String.valueOf(AppConfig.getInstance().getUserData().getId());
        }
        // Copied into an effectively final variable so that the anonymous observer below can
        // capture it.
        String finalUserId = userId;
        // An empty tabId selects the home recommendation list, whose channel id comes from the
        // config. Unlike getInformationTab, the config is fetched every time here, even when
        // configMap already holds the value.
        if (TextUtils.isEmpty(tabId)) {
            getConfigData(fragment, new BaseObserver<ConfigBean>() {
                @Override
                public void onSuccess(ConfigBean configBean) {
                    saveConfig(configBean);
                    RetrofitManager.getRetrofit2().getApiService().getInformationList(getHomeInformationConfig(), finalUserId, page, pageSize)
                            .compose(RetrofitHelp.observableIO2Main(fragment))
                            .subscribe(observer);
                }

                @Override
                public void onFailure(int code, String msg) {
                    observer.onFailure(code, msg);
                }
            });
        } else {
            RetrofitManager.getRetrofit2().getApiService().getInformationList(tabId, finalUserId, page, pageSize)
                    .compose(RetrofitHelp.observableIO2Main(fragment))
                    .subscribe(observer);
        }


    }

    public static void getInformationContent(Context context, String cid, BaseObserver<InformationDetailBean> observer) {
        // Same login check as getInformationList, so a guest request carries a null user id.
        String userId = null;
        if (AppConfig.getInstance().getIsLogin()) {
            userId = String.valueOf(AppConfig.getInstance().getUserData().getId());
        }
        RetrofitManager.getRetrofit2().getApiService().getInformationContent(cid, userId)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * Here the user id comes from the caller, not from AppConfig.
     */
    public static void getInformationCollectList(Context context, String userId, int page, int pageSize, BaseObserver<InformationListBean> observer) {
        RetrofitManager.getRetrofit2().getApiService().getInformationCollectList(userId, page, pageSize)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(observer);
    }


    /**
     * This call and the add, like and unlike calls below take both the content id and the user id
     * from the caller, and they report a String result to the observer.
     */
    public static void deleteCollect(Context context, String id, String userId, BaseObserver<String> observer) {
        RetrofitManager.getRetrofit2().getApiService().deleteInformationCollect(id, userId)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(observer);
    }

    public static void addCollect(Context context, String id, String userId, BaseObserver<String> observer) {
        RetrofitManager.getRetrofit2().getApiService().addInformationCollect(id, userId)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(observer);
    }

    public static void giveLike(Context context, String id, String userId, BaseObserver<String> observer) {
        RetrofitManager.getRetrofit2().getApiService().giveLikeForInformation(id, userId)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(observer);
    }

    public static void cancelLike(Context context, String id, String userId, BaseObserver<String> observer) {
        RetrofitManager.getRetrofit2().getApiService().cancelLikeForInformation(id, userId)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 用户基础信息分类id
     */
    public static String getBaseDataConfig() {
        return configMap.get("archives-category-id");
    }

    /**
     * 心理分类id
     */
    public static String getPsychologicalConfig() {
        return configMap.get("psychological-category-id");
    }

    /**
     * 健康检测分类id
     */
    public static String getHealthTestConfig() {
        return configMap.get("health-assess-category-id");
    }

    /**
     * 资讯——tab列表id
     */
    public static String getInformationTabConfig() {
        return configMap.get("discovery.channel.content.channelId");
    }

    /**
     * 我的健康ID
     */
    public static String getHealthHistoryConfig() {
        return configMap.get("health-category-id");
    }

    /**
     * 发现——轮播图ID
     */
    public static String getHomeBannerConfig() {
        return configMap.get("discovery.cate.init.channelId");
    }

    /**
     * 发现——推荐列表ID
     */
    public static String getHomeInformationConfig() {
        return configMap.get("discovery.home.content.channelId");
    }


    /**
     * 发现——体检指导ID
     */
    public static String getGuidanceConfig() {
        return configMap.get("discovery.check.before.guide.contentId");
    }

    /**
     * 商城——轮播图ID
     */
    public static String getMallBannerConfig() {
        return configMap.get("discovery.shop.topic.channelId");
    }

    /**
     * Replaces the whole map: it is cleared first, so a null or empty config leaves it empty and
     * every getter then returns null. Entries are put in list order, so when two entries share a
     * key the later value wins.
     */
    public static void saveConfig(ConfigBean configBean) {
        if (!configMap.isEmpty()) configMap.clear();
        if (configBean == null || configBean.getConfigs() == null || configBean.getConfigs().isEmpty()) {
            return;
        }
        for (int i = 0; i < configBean.getConfigs().size(); i++) {
            configMap.put(configBean.getConfigs().get(i).getKey(), configBean.getConfigs().get(i).getValue());
        }
    }

}
