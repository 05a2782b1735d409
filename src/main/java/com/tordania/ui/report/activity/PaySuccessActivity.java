/*
 * Shows the outcome of a purchase. It reads the "payType" extra, where the class comment maps 0 to
 * an assessment report, 1 to a health service, 2 to a questionnaire and 3 to an ECG service. It
 * fills the labels from the static `Alipay.dataBean` and picks the button text.
 * `onStartAssessment` then opens the screen that matches `payType` and closes this one.
 */
package com.tordania.ui.report.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.alpay.Alipay;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.assessment.activity.AssessSurveyActivity;
import com.tordania.ui.assessment.bean.AssessListBean;
import com.tordania.ui.heart.activity.HeartManageActivity;
import com.tordania.ui.report.bean.ReportPackageBean;
import com.tordania.ui.service.activity.HealthServicePlanActivity;
import com.tordania.ui.service.bean.ServiceBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.LogUtil;
import com.tordania.widget.actionbar.Actionbar;

/**
 * 支付成功页面
 * 0-评估报告,1-健康服务,2-问卷测评,3-心电服务
 */
public class PaySuccessActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private ImageView payStateImage;
    private TextView payResultTv;
    private TextView serviceTypeTv;
    private TextView serviceNameTv;
    private TextView serviceInfoTv;
    private TextView servicePriceTv;
    private Button btn;
    private int payType;

    @Override
    protected int setContentView() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        // The content state is set before any data is read, so the page never waits on a request.
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);

        btn = (Button) findViewById(R.id.start_assessment);

        payStateImage = (ImageView) findViewById(R.id.pay_state_image);
        payResultTv = (TextView) findViewById(R.id.pay_result);
        serviceTypeTv = (TextView) findViewById(R.id.service_type_tv);
        serviceNameTv = (TextView) findViewById(R.id.service_name_tv);
        serviceInfoTv = (TextView) findViewById(R.id.service_info_tv);
        servicePriceTv = (TextView) findViewById(R.id.service_price_tv);
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which takes the assessment-report branch in `setGoodsData`.
        payType = getIntent().getIntExtra("payType", 0);

        // With no stored bean only a log line is written; the labels and button keep their layout
        // text.
        if (Alipay.dataBean != null) {
            setGoodsData(Alipay.dataBean);
            // `payType` 0 leaves the button text from the layout.
            if (payType == 1) {
                btn.setText("进入服务");
            } else if (payType == 2) {
                btn.setText("开始测评");
            } else if (payType == 3) {
                btn.setText("进入服务");
            }
        } else {
            LogUtil.d("商品信息为null");
        }
    }

    @SuppressLint("SetTextI18n")
    private void setGoodsData(Object dataBean) {
        if (payType == 0) {
            ReportPackageBean.DataBean bean = (ReportPackageBean.DataBean) dataBean;
            serviceTypeTv.setText("评估报告");
            serviceNameTv.setText(bean.getName());
            serviceInfoTv.setText(bean.getDiseaseNames());
            // The price is prefixed with the yuan sign, so a price of 99 shows as "¥99".
            servicePriceTv.setText("¥" + bean.getPrice());
        } else if (payType == 1) {
            ServiceBean.DataBean bean = (ServiceBean.DataBean) dataBean;
            serviceTypeTv.setText("健康服务");
            serviceNameTv.setText(bean.getName());
            serviceInfoTv.setText("健康管理服务");
            servicePriceTv.setText("¥" + bean.getPrice());
        } else if (payType == 2) {
            AssessListBean.DatasBean bean = (AssessListBean.DatasBean) dataBean;
            serviceTypeTv.setText("问卷测评");
            serviceNameTv.setText(bean.getPayName());
            serviceInfoTv.setText("问卷测评服务");
            servicePriceTv.setText("¥" + bean.getPayPrice());
        } else {
            ServiceBean.DataBean bean = (ServiceBean.DataBean) dataBean;
            serviceTypeTv.setText("心电服务");
            serviceNameTv.setText(bean.getName());
            serviceInfoTv.setText("心电管理服务");
            servicePriceTv.setText("¥" + bean.getPrice());
        }
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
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

    public void onStartAssessment(View view) {
        if (payType == 1) {
            ActivitySkipUtil.skip(this, HealthServicePlanActivity.class);
        } else if (payType == 2) {
            Bundle bundle = new Bundle();
            // Forwards the stored bean and the static `assessType` so the survey screen knows
            // which assessment was bought.
            bundle.putSerializable("data", (AssessListBean.DatasBean) Alipay.dataBean);
            bundle.putInt("type", Alipay.assessType);
            ActivitySkipUtil.skip(this, AssessSurveyActivity.class, bundle);
        } else if (payType == 3) {
            ActivitySkipUtil.skip(this, HeartManageActivity.class);
        }
        // Runs on every path, so with `payType` 0 the button just closes the page without opening
        // anything.
        finish();
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}
