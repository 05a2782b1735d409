/*
 * Loads the user's bound devices and caches them, and also wraps the other device endpoints: bind,
 * unbind, unbind all and the device catalog list. getBindDevice merges server records (brand 2)
 * with devices bonded through LZDeviceService after a LeXinDeviceManager login (brand 1). It
 * stores the merged list in AppConfig. The two static flags and the static observer list are
 * shared state across all callers: every registered observer is told about each completed load,
 * and later calls are answered from the AppConfig cache. Observers stay registered until
 * removeBindObservers is called. Each request is composed with RetrofitHelp.observableIO2Main
 * before subscribing.
 */
package com.tordania.ui.device.dd.request;

import android.content.Context;

import com.calrovia.android.bluetooth.core.infrastructure.entity.Device;
import com.calrovia.device.scale.application.service.LZDeviceService;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.RetrofitHelp;
import com.tordania.framework.network.RetrofitManager;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.dd.bean.DdDeviceBean;
import com.tordania.ui.device.dd.bean.DeviceAddBean;
import com.tordania.ui.device.dd.bean.RequestBindDeviceBean;
import com.tordania.ui.device.dd.bean.RequestUnbindDeviceBean;
import com.tordania.util.AppConfig;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RequestDeviceApi {

    /**
     * True while a bound-device load is in progress; a getBindDevice call made in that time only
     * registers its observer and returns.
     */
    public static boolean isLoadingBindDevice;
    /**
     * Once true, getBindDevice answers from AppConfig's stored list without a request; only the
     * server-failure path sets it back to false.
     */
    public static boolean isLoadBindDeviceSuccess;
    /**
     * Registered observers; the list is notified in full on every completion, so an observer added
     * by an earlier call keeps getting results until it is removed.
     */
    private static List<BaseObserver<List<DeviceBean>>> bindObservers = new ArrayList<>();

    /**
     * The observer is registered before the flags are checked, so a caller arriving mid-load is
     * still notified when that load finishes. With isLoadBindDeviceSuccess already true, every
     * registered observer, not just this one, gets the cached list again.
     */
    public static void getBindDevice(Context context, String userId, BaseObserver<List<DeviceBean>> baseObserver) {
        if (!bindObservers.contains(baseObserver)) {
            bindObservers.add(baseObserver);
            LogUtil.d("context addBindObservers");
        }
        if (isLoadingBindDevice) {
            return;
        }
        if (isLoadBindDeviceSuccess) {
            List<DeviceBean> bindDevice = AppConfig.getInstance().getBoundDevice();
            for (BaseObserver<List<DeviceBean>> bindObserver : bindObservers) {
                if (bindObserver != null) {
                    bindObserver.onSuccess(bindDevice);
                }
            }
        } else {
            // Set before the request starts so that concurrent calls take the early return above
            // instead of issuing a second request.
            isLoadingBindDevice = true;
            isLoadBindDeviceSuccess = false;
            RetrofitManager.getRetrofit2().getApiService()
                    .getBindDevice(userId)
                    .compose(RetrofitHelp.observableIO2Main(context))
                    .subscribe(new BaseObserver<List<DdDeviceBean>>() {
                        @Override
                        public void onSuccess(List<DdDeviceBean> ddDeviceBeans) {
                            // Server devices go in first and LeXin devices are appended after
                            // login, so the list order is server records, then bonded devices.
                            List<DeviceBean> deviceBeans = new ArrayList<>();
                            addDdDevice(deviceBeans, ddDeviceBeans);
                            // An existing LeXin session is logged out first, so the login below
                            // runs for this userId.
                            if (LeXinDeviceManager.getInstance().isLoginLx()) {
                                LeXinDeviceManager.getInstance().logout();
                            }
                            LeXinDeviceManager.getInstance().login(String.valueOf(userId), new LeXinDeviceManager.OnLoginCallBack() {
                                @Override
                                public void onSuccess() {
                                    // Bonded devices are read only after login succeeds, and the
                                    // cache is cleared and rewritten with the merged list.
                                    addLxDevice(deviceBeans, LZDeviceService.getInstance().getBondedDevices());
                                    AppConfig.getInstance().clearBoundDevice();
                                    AppConfig.getInstance().setBoundDevice(deviceBeans);
                                    isLoadBindDeviceSuccess = true;
                                    isLoadingBindDevice = false;
                                    for (BaseObserver<List<DeviceBean>> bindObserver : bindObservers) {
                                        if (bindObserver != null) {
                                            bindObserver.onSuccess(deviceBeans);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    AppConfig.getInstance().clearBoundDevice();
                                    AppConfig.getInstance().setBoundDevice(deviceBeans);
                                    isLoadBindDeviceSuccess = true;
                                    isLoadingBindDevice = false;
                                    for (BaseObserver<List<DeviceBean>> bindObserver : bindObservers) {
                                        if (bindObserver != null) {
                                            bindObserver.onSuccess(deviceBeans);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(int code, String error) {
                            // Both flags reset on a server failure, so the next getBindDevice call
                            // sends a new request instead of using the cache.
                            isLoadBindDeviceSuccess = false;
                            isLoadingBindDevice = false;
                            for (BaseObserver<List<DeviceBean>> bindObserver : bindObservers) {
                                if (bindObserver != null) {
                                    bindObserver.onFailure(code, error);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Appends one DeviceBean per server record, with brand fixed at 2 and the current user's id; a
     * null or empty input leaves deviceBeans unchanged.
     */
    public static void addDdDevice(List<DeviceBean> deviceBeans, List<DdDeviceBean> ddDeviceBeans) {
        if (ddDeviceBeans != null && !ddDeviceBeans.isEmpty()) {
            for (DdDeviceBean ddDevice : ddDeviceBeans) {
                DeviceBean deviceBean = new DeviceBean();
                deviceBean.setName(ddDevice.getDeviceName());
                deviceBean.setMacAddress(ddDevice.getDeviceMac());
                deviceBean.setDeviceBrand(2);
                deviceBean.setDeviceType(ddDevice.getDeviceType());
                deviceBean.setIcon(ddDevice.getIcoUri());
                deviceBean.setDeviceId(String.valueOf(ddDevice.getDeviceId()));
                deviceBean.setUserId(AppConfig.getInstance().getUserData().getId() + "");
                deviceBeans.add(deviceBean);
            }
        }
    }

    /**
     * Appends one DeviceBean per bonded device, with brand 1 and deviceId "-1". The LeXin id,
     * serial number and versions are copied over, and the type is mapped through getLxDeviceType.
     */
    public static void addLxDevice(List<DeviceBean> deviceBeans, List<Device> devices) {
        if (devices != null && !devices.isEmpty()) {
            for (com.calrovia.android.bluetooth.core.infrastructure.entity.Device lxDevice : devices) {
                DeviceBean deviceBean = new DeviceBean();
                deviceBean.setDeviceId("-1");
                deviceBean.setIcon(lxDevice.getImageUrl());
                deviceBean.setMacAddress(lxDevice.getMac());
                deviceBean.setDeviceBrand(1);
                deviceBean.setName(lxDevice.getName());
                deviceBean.setDeviceType(getLxDeviceType(lxDevice.getProductTypeCode()));
                deviceBean.setUserId(AppConfig.getInstance().getUserData().getId() + "");
                deviceBean.setSn(lxDevice.getSn());
                deviceBean.setLxId(lxDevice.getId());
                deviceBean.setHardwareVersion(lxDevice.getHardwareVersion());
                deviceBean.setOtaVersion(lxDevice.getOtaVersion());
                deviceBeans.add(deviceBean);
            }
        }
    }

    /**
     * Removal compares by reference and stops at the first match, while registration uses contains
     * (equals); a null argument does nothing.
     */
    public static void removeBindObservers(BaseObserver<List<DeviceBean>> observers) {
        LogUtil.d("removeBindObservers");
        if (observers != null) {
            Iterator<BaseObserver<List<DeviceBean>>> iterator = bindObservers.iterator();
            while (iterator.hasNext()) {
                BaseObserver<List<DeviceBean>> next = iterator.next();
                if (next == observers) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Maps a product type code to a device type; for example "08" gives 3, and any code other than
     * "04", "08" or "02" gives 5. A switch on a String requires typeCode to be non-null.
     */
    public static int getLxDeviceType(String typeCode) {
        int type;
        switch (typeCode) {
            case "04":
                type = 2;
                break;
            case "08":
                type = 3;
                break;
            case "02":
                type = 4;
                break;
            default:
                type = 5;
                break;
        }
        return type;
    }

    /**
     * The fragment is what gets passed to observableIO2Main here, where the other requests pass a
     * Context.
     */
    public static void bindDevice(BaseFragment baseFragment, RequestBindDeviceBean bindDeviceBean, BaseObserver<Boolean> baseObserver) {
        RetrofitManager.getRetrofit2()
                .getApiService()
                .bindDevice(bindDeviceBean)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }


    /**
     * Only the user id and device MAC from the request bean are sent.
     */
    public static void unbindDevice(Context context, RequestUnbindDeviceBean requestDeviceBean, BaseObserver<String> baseObserver) {
        RetrofitManager.getRetrofit2()
                .getApiService()
                .unbindDevice(requestDeviceBean.getUserId(), requestDeviceBean.getDeviceMac())
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * Returns without calling the observer when no user is logged in; otherwise it unbinds every
     * device of the stored user id.
     */
    public static void unbindAllDevice(Context context, BaseObserver<String> baseObserver) {
        if (!AppConfig.getInstance().getIsLogin()) {
            return;
        }
        RetrofitManager.getRetrofit2()
                .getApiService()
                .unbindAllDevice(AppConfig.getInstance().getUserData().getId())
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * Fetches the catalog of devices that can be added, as DeviceAddBean entries.
     */
    public static void getDeviceList(Context context, BaseObserver<List<DeviceAddBean>> baseObserver) {
        RetrofitManager.getRetrofit2()
                .getApiService()
                .getDeviceList()
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

}
