/*
 * Shows the outcome of a WeChat Pay request and lets the user continue to what they bought. The
 * SDK's handleIntent calls onResp, which records the result in isPayResult and isPayFail and posts
 * refresh events on success. initView and onNewIntent then copy that state onto the screen. Which
 * item was bought, and how it is shown and opened, comes from the static payType, dataBean and
 * assessType on WXPay. When the activity is destroyed after a success, the activity held by WXPay
 * is finished too.
 */
package com.tordania.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.assessment.activity.AssessSurveyActivity;
import com.tordania.ui.assessment.bean.AssessListBean;
import com.tordania.ui.event.EventHeart;
import com.tordania.ui.event.EventPayReport;
import com.tordania.ui.event.EventRenewal;
import com.tordania.ui.heart.activity.HeartManageActivity;
import com.tordania.ui.report.bean.ReportPackageBean;
import com.tordania.ui.service.activity.HealthServicePlanActivity;
import com.tordania.ui.service.bean.ServiceBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.LogUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.wxpay.WXPay;

import org.simple.eventbus.EventBus;

/*
 * 微信支付回调结果
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private IWXAPI api;
    private TextView payResult;
    private Button btn;
    /**
     * Starts as the success text, so the screen reads as paid unless onResp reports otherwise.
     */
    private String isPayResult = "支付成功";
    /**
     * Set by any non-zero result code. It hides the button and status image, blocks the button's
     * navigation, and decides in onDestroy whether the paying activity is also closed.
     */
    private boolean isPayFail = false;
    private ImageView payStateImage;
    /**
     * Copied from WXPay.payType. The value picks the item kind: 0 is a report package, 1 a health
     * service, 2 a questionnaire assessment, and any other value the heart service.
     */
    private int payType;
    private TextView serviceTypeTv;
    private TextView serviceNameTv;
    private TextView serviceInfoTv;
    private TextView servicePriceTv;


    @Override
    protected int setContentView() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        // The result is handled here, before any view is looked up, so the text and visibility set
        // below reflect whatever onResp stored.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        payResult = (TextView) findViewById(R.id.pay_result);
        btn = (Button) findViewById(R.id.start_assessment);
        payStateImage = (ImageView) findViewById(R.id.pay_state_image);
        serviceTypeTv = (TextView) findViewById(R.id.service_type_tv);
        serviceNameTv = (TextView) findViewById(R.id.service_name_tv);
        serviceInfoTv = (TextView) findViewById(R.id.service_info_tv);
        servicePriceTv = (TextView) findViewById(R.id.service_price_tv);
        payResult.setText(isPayResult);
        if (isPayFail) {
            btn.setVisibility(View.GONE);
            payStateImage.setVisibility(View.GONE);
        }
    }

    /*
     * 数据操作
     */
    @Override
    protected void initData() {
        //根据type判断按钮情况
        payType = WXPay.payType;
        // Only types 1 to 3 relabel the button; type 0 keeps its inflated text because clicking it
        // only closes the screen.
        if (payType == 1) {
            btn.setText("进入服务");
        } else if (payType == 2) {
            btn.setText("开始测评");
        } else if (payType == 3) {
            btn.setText("进入服务");
        }
        setGoodsData(WXPay.dataBean);
    }

    /**
     * 商品信息设置
     */
    @SuppressLint("SetTextI18n")
    private void setGoodsData(Object dataBean) {
        if (dataBean == null) {
            LogUtil.d("商品信息为null");
        } else {
            // Each branch casts dataBean to the bean class for its payType, so WXPay must hold a
            // matching object or a ClassCastException is thrown. For example, payType 2 expects an
            // AssessListBean.DatasBean and reads its pay name and pay price.
            if (payType == 0) {
                ReportPackageBean.DataBean dataBean1 = (ReportPackageBean.DataBean) dataBean;
                serviceTypeTv.setText("评估报告");
                serviceNameTv.setText(dataBean1.getName());
                serviceInfoTv.setText(dataBean1.getDiseaseNames());
                servicePriceTv.setText("¥" + dataBean1.getPrice());
            } else if (payType == 1) {
                ServiceBean.DataBean dataBean1 = (ServiceBean.DataBean) dataBean;
                serviceTypeTv.setText("健康服务");
                serviceNameTv.setText(dataBean1.getName());
                serviceInfoTv.setText("健康管理服务");
                servicePriceTv.setText("¥" + dataBean1.getPrice());
            } else if (payType == 2) {
                AssessListBean.DatasBean dataBean1 = (AssessListBean.DatasBean) dataBean;
                serviceTypeTv.setText("问卷测评");
                serviceNameTv.setText(dataBean1.getPayName());
                serviceInfoTv.setText("问卷测评服务");
                servicePriceTv.setText("¥" + dataBean1.getPayPrice());
            } else {
                ServiceBean.DataBean dataBean1 = (ServiceBean.DataBean) dataBean;
                serviceTypeTv.setText("心电服务");
                serviceNameTv.setText(dataBean1.getName());
                serviceInfoTv.setText("心电管理服务");
                servicePriceTv.setText("¥" + dataBean1.getPrice());
            }
        }
    }


    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a failed or cancelled payment the click does nothing. After success it
                // opens the page for the purchased kind and then closes this screen; type 0 only
                // closes it.
                if (!isPayFail) {
                    if (payType != 0) {
                        if (payType == 1) {
                            ActivitySkipUtil.skip(WXPayEntryActivity.this, HealthServicePlanActivity.class);
                        } else if (payType == 2) {
                            Bundle bundle = new Bundle();
                            // The assessment screen receives the same bean together with the
                            // assessment type from WXPay.
                            bundle.putSerializable("data", (AssessListBean.DatasBean) WXPay.dataBean);
                            bundle.putInt("type", WXPay.assessType);
                            ActivitySkipUtil.skip(WXPayEntryActivity.this, AssessSurveyActivity.class, bundle);
                        } else if (payType == 3) {
                            ActivitySkipUtil.skip(WXPayEntryActivity.this, HeartManageActivity.class);
                        }
                    }
                    finish();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery before the new result is
        // handled and redrawn.
        setIntent(intent);
        api.handleIntent(intent, this);
        payResult.setText(isPayResult);
        // Only failure changes visibility here; success relies on onResp making the button
        // visible.
        if (isPayFail) {
            btn.setVisibility(View.GONE);
            payStateImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReq(BaseReq baseRq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.e("errCode:" + baseResp.errCode);
        // 5: 微信支付回调
        if (baseResp.getType() == 5) {
            LogUtil.e("errCode000:" + baseResp.errCode);
            LogUtil.e("getType:" + baseResp.getType());
        }
        LogUtil.e("errCode111:" + baseResp.errCode);
        // Codes follow WeChat's BaseResp: 0 is success, -1 a general error and -2 a user cancel.
        // Every other code is also treated as failure.
        if (baseResp.errCode == 0) {
            // Success is announced on the default EventBus with three event types before the
            // screen state is updated.
            EventBus.getDefault().post(new EventPayReport());
            EventBus.getDefault().post(new EventRenewal());
            EventBus.getDefault().post(new EventHeart());
            isPayResult = "支付成功";
            LogUtil.e("支付成功");
            // 在initView中回调时按钮尚未初始化
            if (btn != null) {
                btn.setVisibility(View.VISIBLE);
            }
        } else if (baseResp.errCode == -1) {
            isPayFail = true;
            isPayResult = "支付失败";
            LogUtil.e("支付失败：" + baseResp.errStr);
        } else if (baseResp.errCode == -2) {
            isPayFail = true;
            isPayResult = "取消支付";
            LogUtil.e("取消支付：" + baseResp.errStr);
        } else {
            isPayFail = true;
            isPayResult = "支付失败";
            LogUtil.e("支付失败：" + baseResp.errStr);
        }
        LogUtil.e("errCode22:" + baseResp.errCode);
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // After success the activity that started the payment is closed as well; after failure
        // only the flag is cleared.
        if (!isPayFail) {
            // WXPay.activity may be unset or its target already gone, so both cases are checked
            // before calling finish.
            Activity payActivity = WXPay.activity == null ? null : WXPay.activity.get();
            if (payActivity != null) {
                payActivity.finish();
            }
        } else {
            isPayFail = false;
        }
        super.onDestroy();
    }
}
