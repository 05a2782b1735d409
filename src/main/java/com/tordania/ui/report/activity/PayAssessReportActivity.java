/*
 * Payment screen for an assessment report. It loads the purchasable packages, shows them with the
 * first one renamed after the report, and lets the user pick a payment method and pay. The report
 * arrives as the "data" extra; without it no request is made and state 1 is shown. Paying hands
 * the selected package's price and id, the user's `peopleId` and the report id to `Alipay` or
 * `WXPay`. It also stores that package in the chosen class's static `dataBean`, which
 * `PaySuccessActivity` reads from `Alipay`.
 */
package com.tordania.ui.report.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.alpay.Alipay;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.report.adapter.PayReportAdapter;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.ui.report.bean.ReportPackageBean;
import com.tordania.util.AppConfig;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;
import com.tordania.wxpay.WXPay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付页面
 */
public class PayAssessReportActivity extends BaseActivity implements View.OnClickListener, Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    //支付方式单选按钮
    private RadioButton alBtn;
    /**
     * Both radio buttons are disabled in `initView`, so they change only through `isAlOrWx`; taps
     * go to the surrounding layouts.
     */
    private RadioButton wxBtn;
    //支付方式布局
    private LinearLayout alLayout;
    private LinearLayout wxLayout;
    //列表
    private ListViewForScrollView lv;
    private PayReportAdapter adapter;
    /**
     * Filled in place by the package request and indexed by the adapter's `selIndex` when paying.
     */
    private List<ReportPackageBean.DataBean> list;
    // 是否是支付宝支付，true支付宝，false微信
    private boolean isWxOrAlPay = true;
    // 加载框
    private ZProgressHUD loadingDialog;
    private ReportBean.ReportListBean reportListBean;
    private ReportPackageBean packageBean;
    private Button payBtn;
    private WXPay wxPay;
    private Alipay alipay;

    @Override
    protected int setContentView() {
        return R.layout.activity_pay_report;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);

        lv = (ListViewForScrollView) findViewById(R.id.lv);

        alLayout = (LinearLayout) findViewById(R.id.al_layout);
        wxLayout = (LinearLayout) findViewById(R.id.wx_layout);

        alBtn = (RadioButton) findViewById(R.id.al_btn);
        alBtn.setEnabled(false);
        wxBtn = (RadioButton) findViewById(R.id.wx_btn);
        wxBtn.setEnabled(false);

        payBtn = (Button) findViewById(R.id.pay_btn);

        wxPay = new WXPay(this);
        alipay = new Alipay(this);
        // Set once here, before any `pay` call can reach this instance.
        alipay.payType = 0;

        loadingDialog = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {
        // Null when the extra is absent; `loadData` checks for that before requesting.
        reportListBean = (ReportBean.ReportListBean) getIntent().getSerializableExtra("data");


        initList();

        loadData();
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new PayReportAdapter(this, list);
        lv.setAdapter(adapter);
    }

    private void loadData() {
        // With no report the list stays empty, and `pay` then returns at its empty check before
        // touching the null `reportListBean`.
        if (reportListBean == null) {
            baseFrameLayout.setState(1);
        } else {
            String url = "https://api.health.example:9000/peisapi/v1/" + "disease/package/all";
            OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A network failure here sets state 2, while a non-200 code or a parse error
                    // sets state 1.
                    baseFrameLayout.setState(2);
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.optInt("code") == 200) {
                            packageBean = JSON.parseObject(response, ReportPackageBean.class);
                            // Null or empty package data sets state 2 and leaves any rows already
                            // shown.
                            if (packageBean != null && packageBean.getData() != null && !packageBean.getData().isEmpty()) {
                                baseFrameLayout.setState(3);
                                if (!list.isEmpty()) {
                                    list.clear();
                                }
                                // Mutates the parsed bean so the first row carries the report's
                                // name in place of the server's name.
                                packageBean.getData().get(0).setName(reportListBean.getName());
                                list.addAll(packageBean.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                baseFrameLayout.setState(2);
                            }
                        } else {
                            baseFrameLayout.setState(1);
                        }
                    } catch (JSONException e) {
                        baseFrameLayout.setState(1);
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        alLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        payBtn.setOnClickListener(this);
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

    /**
     * Sets both buttons from the flag so that exactly one is checked, with the payment-method
     * button checked when the flag is true.
     */
    private void isAlOrWx() {
        if (isWxOrAlPay) {
            wxBtn.setChecked(false);
            alBtn.setChecked(true);
        } else {
            wxBtn.setChecked(true);
            alBtn.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.al_layout:
                isWxOrAlPay = true;
                isAlOrWx();
                break;

            case R.id.wx_layout:
                isWxOrAlPay = false;
                isAlOrWx();
                break;

            case R.id.pay_btn:
                pay();
                break;
        }
    }

    private void pay() {
        // Also guards the `selIndex` lookups below, which need at least one row.
        if (list.isEmpty()) {
            return;
        }
        // String concatenation turns the numeric price into the text form that `pay` takes.
        String servicePrice = "" + list.get(adapter.selIndex).getPrice();
        int serviceId = list.get(adapter.selIndex).getId();
        String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
        if (isWxOrAlPay) {
            // Stored statically before `pay` so the success screen can show the purchased package.
            Alipay.dataBean = list.get(adapter.selIndex);
            alipay.pay(servicePrice, serviceId, 1, peopleId, reportListBean.getReportId(), null);
        } else {
            WXPay.dataBean = list.get(adapter.selIndex);
            wxPay.pay(servicePrice, serviceId, 1, peopleId, reportListBean.getReportId(), null);
        }
    }

    // 判断是否有最新的体检数据
    private void payAuth() {
        // Checks connectivity first, so without a network only the toast appears and no request
        // starts.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            loadingDialog.setMessage("加载中...");
            loadingDialog.show();
            String params = "?apikey=YOUR_API_KEY"
                    + "&peopleId=" + AppConfig.getInstance().getUserData().getPeopleId();
            String url = "https://api.health.example:9000/peisapi/v1/" + "report/assessReports/isBuyNewest/fPeopleId" + params;
            OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    loadingDialog.dismissWithFailure("加载失败");
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // Both conditions must hold: a body with code 200 but `isBuy` 0 still
                        // shows the "cannot buy" toast.
                        if (json.optInt("code") == 200 && json.optInt("isBuy") == 1) {
                            // 可以支付
                            loadingDialog.dismiss();
                        } else {
                            // 不可以
                            loadingDialog.dismiss();
                            ToastUtil.showShort("无最新体检数据，您还不可以购买！");
                        }
                    } catch (JSONException e) {
                        loadingDialog.dismissWithFailure("加载失败");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void rightOnClickListener(View v) {
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // Reloads the package list with the same report taken from the intent.
        loadData();
    }
}
