/*
 * Lets the user pick a service package and a payment method, then starts payment. initData builds
 * an empty packageList shared with a ServicePackageAdapter on the grid, then fetches all packages
 * over HTTP. On success the parsed list is appended and the grid redrawn, while any failure sets
 * the base frame to state 1. The adapter's selIndex holds the chosen package and isWxOrAlPay the
 * chosen method. The pay button reads both and hands the price, package id and the current user's
 * peopleId to either Alipay or WXPay.
 */
package com.tordania.ui.service.activity;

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
import com.tordania.ui.service.adapter.ServicePackageAdapter;
import com.tordania.ui.service.bean.ServiceBean;
import com.tordania.util.AppConfig;
import com.tordania.widget.GridViewForScrollView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.wxpay.WXPay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//支付界面
public class PayServiceActivity extends BaseActivity implements
        Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private WXPay wxPay;
    private Alipay alipay;
    private Actionbar actionbar;
    private ServicePackageAdapter adapter;
    private List<ServiceBean.DataBean> packageList;

    private GridViewForScrollView gv;
    private LinearLayout alLayout;
    private LinearLayout wxLayout;
    private RadioButton alBtn;
    private RadioButton wxBtn;
    /**
     * True means Alipay and false means WeChat Pay; the pay button branches on it, and isAlOrWx
     * mirrors it onto the radio buttons.
     */
    private boolean isWxOrAlPay = true;
    private Button payBtn;

    private boolean isRenewal = false;//是否是续费的

    @Override
    protected int setContentView() {
        return R.layout.activity_pay_service;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);

        gv = (GridViewForScrollView) findViewById(R.id.gv);

        alLayout = (LinearLayout) findViewById(R.id.al_layout);
        wxLayout = (LinearLayout) findViewById(R.id.wx_layout);
        alBtn = (RadioButton) findViewById(R.id.al_btn);
        // Both radio buttons are disabled so they cannot be toggled directly; the choice changes
        // only through clicks on al_layout or wx_layout.
        alBtn.setEnabled(false);
        wxBtn = (RadioButton) findViewById(R.id.wx_btn);
        wxBtn.setEnabled(false);
        payBtn = (Button) findViewById(R.id.pay_btn);
        wxPay = new WXPay(this);
        alipay = new Alipay(this);
        alipay.payType = 1;
    }

    @Override
    protected void initData() {
        isRenewal = getIntent().getBooleanExtra("renewal", false);
        // initPackageData must run before loadData, because the success callback appends to
        // packageList and notifies adapter, and both are created there.
        initPackageData();
        loadData();
    }

    private void loadData() {
        OKHttpUtil.get("https://service.example:9000/api/v1/package/all?apikey=YOUR_API_KEY", new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);

            }

            @Override
            public void onSuccess(String t) {

                try {
                    JSONObject jo = new JSONObject(t);
                    // The status code is read with org.json first, so a missing code gives 0 and
                    // takes the failure path. A non-200 code, a null model, null data or
                    // unparsable text each set state 1.
                    int code = jo.optInt("code");
                    if (code == 200) {
                        ServiceBean sb = JSON.parseObject(t, ServiceBean.class);
                        if (null != sb && null != sb.getData()) {
                            baseFrameLayout.setState(3);
                            // Rows are appended to the list the adapter already holds, so the grid
                            // fills in place, and adapter.selIndex still points at index 0, the
                            // first package.
                            packageList.addAll(sb.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            baseFrameLayout.setState(1);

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

    private void initPackageData() {
        packageList = new ArrayList<ServiceBean.DataBean>();
        adapter = new ServicePackageAdapter(this, packageList);
        gv.setAdapter(adapter);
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

    @Override
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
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
                // With no packages loaded there is nothing at selIndex, so the click is ignored.
                if (packageList.isEmpty()) {
                    break;
                }
                int packageType = packageList.get(adapter.selIndex).getId();
                String price = packageList.get(adapter.selIndex).getPrice();
                String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
                if (isWxOrAlPay) {
                    // The chosen package is also stored in the static dataBean of the payment
                    // class before pay is called, and both branches pass the same price, package
                    // id and peopleId.
                    Alipay.dataBean = packageList.get(adapter.selIndex);
                    alipay.pay(price, packageType, 2, peopleId, null, null);
                } else {
                    WXPay.dataBean = packageList.get(adapter.selIndex);
                    wxPay.pay(price, packageType, 2, peopleId, null, null);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Keeps exactly one radio button checked, matching isWxOrAlPay.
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

}
