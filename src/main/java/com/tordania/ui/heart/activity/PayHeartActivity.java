/*
 * Lists purchasable packages in a grid and pays for the selected one with Alipay or WeChat Pay.
 * initData creates packageList and the adapter before loadData fetches the packages with the path
 * argument "3", so the callback can append into a list the grid already shows. The two payment
 * rows set isWxOrAlPay, and isAlOrWx mirrors that flag onto the two radio buttons. The pay button
 * reads the adapter's selIndex, stores the chosen package in the static dataBean of the chosen
 * payment class, and calls its pay with the price, the package id, 3 and the user's peopleId.
 */
package com.tordania.ui.heart.activity;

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

/**
 * 心电付款页面
 */
public class PayHeartActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    private Actionbar actionbar;
    private GridViewForScrollView gv;
    private ServicePackageAdapter adapter;

    /**
     * Clicking one of these rows is the only way the payment choice changes.
     */
    private LinearLayout alLayout, wxLayout;//支付宝、微信选择框
    private RadioButton alBtn, wxBtn;//支付宝、微信选择按钮

    private Button payBtn;//提交支付按钮

    private WXPay wxPay;
    private Alipay alipay;

    /**
     * Starts as true, so Alipay is used unless the WeChat row is tapped.
     */
    private boolean isWxOrAlPay = true; //true 支付宝，false 微信
    private List<ServiceBean.DataBean> packageList; //套餐数据

    @Override
    protected int setContentView() {
        return R.layout.activity_pay_heart;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        gv = (GridViewForScrollView) findViewById(R.id.gv);

        alLayout = (LinearLayout) findViewById(R.id.al_layout);
        wxLayout = (LinearLayout) findViewById(R.id.wx_layout);
        alBtn = (RadioButton) findViewById(R.id.al_btn);
        // Both radio buttons are disabled, so a direct tap cannot toggle them; their checked state
        // changes only through isAlOrWx.
        alBtn.setEnabled(false);
        wxBtn = (RadioButton) findViewById(R.id.wx_btn);
        wxBtn.setEnabled(false);

        payBtn = (Button) findViewById(R.id.pay_btn);

        wxPay = new WXPay(this);
        alipay = new Alipay(this);
        alipay.payType = 3;
    }

    @Override
    protected void initData() {
        initList();
        loadData();
    }

    /**
     * 获取所有套餐
     */
    private void loadData() {
        // String.format fills the %s placeholder with "3".
        String url = String.format("https://api.service.example:9000/peisapi/v2/package/all/%s", "3");
        OKHttpUtil.get(url + "?apikey=YOUR_API_KEY", new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {

                        ServiceBean serviceBean = JSON.parseObject(response, ServiceBean.class);
                        // State 3 is set whenever data is non-null, even if it is empty; a null
                        // bean or null data sets state 1.
                        if (serviceBean != null && serviceBean.getData() != null) {
                            baseFrameLayout.setState(3);
                            // Appends into the list the adapter already holds, so
                            // notifyDataSetChanged is enough to show the new items.
                            packageList.addAll(serviceBean.getData());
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

    private void initList() {
        packageList = new ArrayList<>();
        // The adapter keeps this same list instance, so later additions to packageList appear in
        // the grid.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.al_layout: //支付宝
                isWxOrAlPay = true;
                isAlOrWx();
                break;
            case R.id.wx_layout: //微信
                isWxOrAlPay = false;
                isAlOrWx();
                break;
            case R.id.pay_btn: //提交
                //套餐尚未加载时不能支付
                if (packageList.isEmpty()) {
                    break;
                }
                // The adapter's selIndex picks the package, and its id and price are read from the
                // same entry.
                int id = packageList.get(adapter.selIndex).getId(); //获取此时的id
                String price = packageList.get(adapter.selIndex).getPrice(); //获取此时价格

                String peopleId = AppConfig.getInstance().getUserData().getPeopleId();

                if (isWxOrAlPay) {
                    // The chosen package is stored in Alipay's static dataBean before pay is
                    // called; the WeChat branch does the same with WXPay.
                    Alipay.dataBean = packageList.get(adapter.selIndex);
                    alipay.pay(price, id, 3, peopleId, null, null);
                } else {
                    WXPay.dataBean = packageList.get(adapter.selIndex);
                    wxPay.pay(price, id, 3, peopleId, null, null);
                }
                break;
        }
    }

    /**
     * 显示支付方式
     */
    private void isAlOrWx() {
        // Exactly one of the two buttons ends up checked, matching isWxOrAlPay.
        if (isWxOrAlPay) {
            wxBtn.setChecked(false);
            alBtn.setChecked(true);
        } else {
            wxBtn.setChecked(true);
            alBtn.setChecked(false);
        }
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}
