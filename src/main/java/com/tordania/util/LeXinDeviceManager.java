/*
 * Keeps the LX login as a locally stored user id and wraps the LX SDK's device settings and
 * connection state. login only checks and records the id; settings are read from and written
 * through LZDeviceService, and the connection check asks DeviceSyncCentre. Results go back through
 * small callback interfaces that carry only success or failure.
 */
package com.tordania.util;

import android.content.Context;

import com.calrovia.android.bluetooth.core.OnSettingCallBack;
import com.calrovia.android.bluetooth.core.bean.BaseDeviceConfig;
import com.calrovia.android.bluetooth.core.bean.constant.DeviceConnectState;
import com.calrovia.android.bluetooth.core.bean.constant.OperateType;
import com.calrovia.android.bluetooth.core.business.sync.DeviceSyncCentre;
import com.calrovia.device.scale.application.service.LZDeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：乐心（LX）设备管理，封装LX SDK的登录、设备设置读写和连接状态</p>
 */
public class LeXinDeviceManager {

    private static LeXinDeviceManager instance;
    private String loginUserId;

    public static LeXinDeviceManager getInstance() {
        if (instance == null) {
            instance = new LeXinDeviceManager();
        }
        return instance;
    }

    public boolean isLoginLx() {
        // Logged in means only that login has stored an id and logout has not cleared it since.
        return loginUserId != null;
    }

    /**
     * 以app用户id登录LX服务
     */
    public void login(String userId, OnLoginCallBack callBack) {
        // Rejects a null, empty or literal "null" id, the text String.valueOf gives for a null
        // object; the earlier login stays as it was.
        if (userId == null || userId.isEmpty() || "null".equals(userId)) {
            callBack.onFailure();
            return;
        }
        loginUserId = userId;
        // Success is reported at once, before login returns.
        callBack.onSuccess();
    }

    public void logout() {
        loginUserId = null;
    }

    /**
     * 设备中某类设置（可有多条，如闹钟、消息提醒）
     */
    public <T extends BaseDeviceConfig> List<T> getDeviceSettings(String mac, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        for (BaseDeviceConfig config : LZDeviceService.getInstance().getDeviceSettings(mac, clazz)) {
            // Each entry is cast to the requested class, so an entry of any other type throws
            // ClassCastException.
            list.add(clazz.cast(config));
        }
        return list;
    }

    /**
     * 设备中某类设置的一条，没有时为null
     */
    public <T extends BaseDeviceConfig> T getDeviceSetting(String mac, Class<T> clazz) {
        List<T> list = getDeviceSettings(mac, clazz);
        // Returns the first entry when there are several, and null when the list is empty.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 写入设置；type为null时替换同类设置
     */
    public void setDeviceSettings(String mac, BaseDeviceConfig config, OperateType type, OnDeviceSettingListener listener) {
        LZDeviceService.getInstance().setDeviceSettings(mac, config, type, new OnSettingCallBack() {
            @Override
            public void onSuccess(String mac) {
                listener.onSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure();
            }
        });
    }

    /**
     * 设备是否已连接，未连接时提示
     */
    public boolean checkDeviceConnState(Context context, String mac) {
        // Only CONNECTED_SUCCESS counts as connected; every other state shows the toast and
        // returns false.
        if (DeviceSyncCentre.getInstance().checkConnectState(mac) == DeviceConnectState.CONNECTED_SUCCESS) {
            return true;
        }
        ToastUtil.showShort("设备未连接，请先连接设备");
        return false;
    }

    public interface OnLoginCallBack {
        void onSuccess();

        void onFailure();
    }

    public interface OnDeviceSettingListener {
        void onSuccess();

        void onFailure();
    }
}
