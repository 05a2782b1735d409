/*
 * Starts an in-app payment through the WeChat SDK. pay records a static payType from the service
 * type and checks the client's supported API level. It then posts the order built by getParams as
 * JSON to the backend, and on a code-200 reply copies the returned signed fields into a PayReq and
 * sends it to the client. A progress dialog is shown before the request and dismissed on every
 * callback path. Construction must come first, since it sets the static context that pay uses.
 */
package com.tordania.wxpay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.report.bean.RequestPayBean;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

//微信支付
public class WXPay {
    private IWXAPI msgApi;
    private ZProgressHUD dialog;

    /**
     * These statics are shared by every instance. The constructor overwrites context, so it holds
     * the application context of the last Activity passed in, and activity, which refers weakly to
     * that Activity so the pay result screen can close it.
     */
    public static Object dataBean;
    public static int payType = 0;
    public static int assessType;

    public static Context context;
    public static WeakReference<Activity> activity;

    public WXPay(Activity context) {
        this.context = context.getApplicationContext();
        activity = new WeakReference<>(context);
        dialog = new ZProgressHUD(context);
    }


    /**
     * serviceType 1 to 4 map to payType 0, 1, 3 and 2, so 3 stores 3 and 4 stores 2. Any other
     * value leaves payType as an earlier call set it, because the field is static.
     */
    public void pay(String money, int packageType, int serviceType, String userId, String reportId, String feeId) {
        if (1 == serviceType) {
            payType = 0;
        } else if (2 == serviceType) {
            payType = 1;
        } else if (3 == serviceType) {
            payType = 3;
        } else if (4 == serviceType) {
            payType = 2;
        }
        // A new API object is created on every call, bound to the application context rather than
        // the Activity.
        msgApi = WXAPIFactory.createWXAPI(context, null);

        // 微信客户端需支持支付所需的最低 API 版本
        if (msgApi.getWXAppSupportAPI() >= 570425345) {
            // 将该app注册到微信
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            dialog.setMessage("正在发起支付...");
            dialog.show();
            // userId fills the path segment of the endpoint, and the body is the JSON from
            // getParams. The callback closes over this instance's dialog and msgApi.
            OKHttpUtil.post(String.format("https://api.example:9000/peisapi/v1/pay/%s", userId), getParams(money, packageType, serviceType, reportId, feeId), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    ToastUtil.showShort("请求失败");
                    dialog.dismiss();
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        // Only a numeric code of 200 counts as success. optInt yields 0 when code
                        // is missing, so that reply goes to the failure branch with the server's
                        // msg.
                        if (200 == (new JSONObject(response).optInt("code"))) {
                            JSONObject json = new JSONObject(response).optJSONObject("data");
                            PayReq req = new PayReq();
                            // getString throws on any missing field, and a missing data object
                            // leaves json null. Both land in the catch below, which dismisses the
                            // dialog and shows the error message.
                            req.appId = json.getString("appid");
                            req.partnerId = json.getString("partnerid");
                            req.prepayId = json.getString("prepayid");
                            req.nonceStr = json.getString("noncestr");
                            req.timeStamp = json.getString("timestamp");
                            req.packageValue = json.getString("package");
                            req.sign = json.getString("sign");
                            req.extData = "app data"; // optional
                            // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                            msgApi.sendReq(req);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            ToastUtil.showShort("支付失败:" + new JSONObject(response).optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("PAY_GET异常：" + (e.getMessage()));
                        dialog.dismiss();
                        Toast.makeText(context, "支付异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            ToastUtil.showShort("微信客户端未安装，请确认");
        }
    }

    /**
     * Combines an install check with a version check against the SDK's pay constant, and shows the
     * not-installed toast when either fails.
     */
    private static boolean isWXAppInstalledAndSupported(IWXAPI api) {
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;

        if (!sIsWXAppInstalledAndSupported) {
            ToastUtil.showShort("微信客户端未安装，请确认");
        }

        return sIsWXAppInstalledAndSupported;
    }

    /**
     * A non-empty feeId takes priority: only feeId is set, and packageType and reportId are left
     * out. Otherwise packageType is always set and reportId only when non-empty. payType in the
     * body is fixed at 1, independent of the static field.
     */
    public String getParams(String money, int packageType, int serviceType, String reportId, String feeId) {
        RequestPayBean requestPayBean = new RequestPayBean();
        requestPayBean.setMoney(money);
        requestPayBean.setPayType(1);
        requestPayBean.setServiceType(serviceType);
        if (TextUtils.isEmpty(feeId)) {
            requestPayBean.setPackageType(packageType);
            if (!TextUtils.isEmpty(reportId)) {
                requestPayBean.setReportId(reportId);
            }
        } else {
            requestPayBean.setFeeId(feeId);
        }
        return new Gson().toJson(requestPayBean);
    }
}
