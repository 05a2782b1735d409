/*
 * Fetches remote configuration key/value pairs over HTTP and copies them into
 * PApplication.configMap through a single shared instance. getInstance must be called first, and
 * it also replaces the stored context used for the connectivity check. getConfig reports through
 * the listener either success, after the map is filled and isConfig is set, or the no-network
 * callback for being offline, a failed request, a non-200 code or an unusable body.
 */
package com.tordania.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.application.PApplication;
import com.tordania.bean.ConfigBean;
import com.tordania.framework.network.OKHttpUtil;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求config参数工具类
 */

public class ConfigUtil {

    private static ConfigUtil configUtil;
    private static Context ctx;
    /**
     * Set to true only after a successful load and never reset in this class, so it means config
     * has been loaded at least once in this process.
     */
    public static boolean isConfig = false;
    private OnConfigListener onConfigListener;

    public void setOnConfigListener(OnConfigListener onConfigListener) {
        this.onConfigListener = onConfigListener;
    }

    public interface OnConfigListener {
        void onConfigNotNetworkListener();
        void onConfigSuccessListener();
    }

    public static ConfigUtil getInstance(Context context) {
        if (null == configUtil) {
            configUtil = new ConfigUtil();
        }
        // The context is overwritten on every call, so the connectivity check uses whichever
        // context was passed most recently.
        ctx = context;
        return configUtil;
    }

    public void getConfig(){
        if (!NetUtils.isConnected(ctx)) {
            ToastUtil.showShort("当前无网络连接");
            if (onConfigListener != null) {
                onConfigListener.onConfigNotNetworkListener();
            }
        } else {
            OKHttpUtil.get("https://api.example:9000/sysapi/v1/configs?apikey=YOUR_API_KEY", new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    LogUtil.d("获取配置参数失败");
                    if (onConfigListener != null) {
                        onConfigListener.onConfigNotNetworkListener();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optInt yields 0 for a missing or non-numeric code, which falls through
                        // to the failure callback below.
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            ConfigBean configBean = JSON.parseObject(response, ConfigBean.class);
                            if (configBean != null && configBean.getConfigs() != null) {
                                setConfigData(configBean.getConfigs());
                                isConfig = true;
                                if (onConfigListener != null) {
                                    onConfigListener.onConfigSuccessListener();
                                }
                                // Returning here keeps the failure callback below from firing
                                // after a success.
                                return;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (onConfigListener != null) {
                        onConfigListener.onConfigNotNetworkListener();
                    }
                }
            });
        }
    }


    private void setConfigData(List<ConfigBean.ConfigsBean> configDatas) {
        for (int i = 0; i < configDatas.size(); i++) {
            PApplication.configMap.put(configDatas.get(i).getKey(), configDatas.get(i).getValue());
        }
    }


}
