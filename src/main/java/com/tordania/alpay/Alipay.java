/*
 * Runs a payment in three stages. pay maps the service type to payType, posts a JSON order from
 * getParams to the server, and on a code of 200 passes the returned data string to the Alipay
 * SDK's PayTask on a new thread. The SDK's result string travels through mHandler back to the
 * thread that created this object. There the status decides between opening the success screen and
 * posting three EventBus events, or showing a toast. context is cast to Activity for PayTask,
 * navigation and finish, so it must be an Activity. payType is set in pay and read later by the
 * handler.
 */
package com.tordania.alpay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventHeart;
import com.tordania.ui.event.EventPayReport;
import com.tordania.ui.event.EventRenewal;
import com.tordania.ui.report.activity.PaySuccessActivity;
import com.tordania.ui.report.bean.RequestPayBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;


public class Alipay {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private Context context;
    /**
     * Set by pay from serviceType and passed to the success screen; it keeps its previous value
     * when serviceType is not 1 to 4.
     */
    public int payType = 0;
    public static int assessType;
    public static Object dataBean;

    public Alipay(Context context) {
        this.context = context;
    }

    /**
     * 调用支付宝支付功能
     *
     * @param peopleId 用户id
     */
    public void pay(String price, int packageType, int serviceType, String peopleId, String reportId, String assessId) {
        // Maps service types 1, 2, 3 and 4 to payType 0, 1, 3 and 2 respectively.
        if (serviceType == 1) {
            payType = 0;
        } else if (serviceType == 2) {
            payType = 1;
        } else if (serviceType == 3) {
            payType = 3;
        } else if (serviceType == 4) {
            payType = 2;
        }
        // peopleId is inserted into the request path and is not part of the JSON body.
        String url = String.format("https://api.example:9000/peisapi/v1/pay/%s", peopleId);
        OKHttpUtil.post(url, getParams(price, packageType, serviceType, reportId, assessId), new OKHttpUtil.AsyncCallBack() {

            @Override
            public void onFailure(Request request, IOException e) {
                // Network failures only show a toast; nothing is retried.
                ToastUtil.showShort("请求失败");
            }

            @Override
            public void onSuccess(String json) {
                try {
                    // A body that is not JSON throws JSONException, which is caught below and only
                    // logged, with no toast.
                    if (200 == new JSONObject(json).optInt("code")) {
                        // The "data" field is passed unchanged as the order string to PayTask.
                        final String sign = new JSONObject(json).optString("data");
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask((Activity) context);
                                String result = alipay.pay(sign, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // PayTask.pay runs on a new thread, and its result is handed back through
                        // mHandler.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    } else {
                        ToastUtil.showShort("支付失败:" + new JSONObject(json).optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * get the sdk version. 获取SDK版本号
     */
    public void getSDKVersion() {
        // Needs an Activity context, just like pay, and shows the SDK version as a toast.
        PayTask payTask = new PayTask((Activity) context);
        String version = payTask.getVersion();
        Toast.makeText(context, version, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // resultStatus chooses the outcome, and resultInfo is read but not checked
                    // here.
                    PayResult payResult = new PayResult((String) msg.obj);
                    PayResp resp = new PayResp();
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("payType", payType);
                        // The success screen is opened before this activity finishes, then three
                        // events are posted on the default EventBus.
                        ActivitySkipUtil.skip(context, PaySuccessActivity.class, bundle);
                        ((Activity) context).finish();
                        EventBus.getDefault().post(new EventRenewal());
                        EventBus.getDefault().post(new EventPayReport());
                        EventBus.getDefault().post(new EventHeart());
                        // This break skips the log at the end of the block, so only results that
                        // are not 9000 are logged.
                        break;
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(context, "支付结果确认中...",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            if (TextUtils.equals(resultStatus, "6001")) {
                                Toast.makeText(context, "支付取消",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // 其他值就可以判断为支付失败
                                Toast.makeText(context, "支付失败",
                                        Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                    LogUtil.e(payResult.toString());
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(context, "检查结果为：" + msg.obj,
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;

    }

    /**
     * The pay type in the body is fixed at 2. A non-empty assessId sends only feeId, while an
     * empty one sends packageType plus reportId when present; e.g. reportId "r1" with no assessId
     * yields money, payType, serviceType, packageType and reportId.
     */
    public String getParams(String price, int packageType, int serviceType, String reportId, String assessId) {
        RequestPayBean bean = new RequestPayBean();
        bean.setMoney(price);
        bean.setPayType(2);
        bean.setServiceType(serviceType);
        if (TextUtils.isEmpty(assessId)) {
            bean.setPackageType(packageType);
            if (!TextUtils.isEmpty(reportId)) {
                bean.setReportId(reportId);
            }
        } else {
            bean.setFeeId(assessId);
        }
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        return json;
    }

}
