/*
 * Shows the name and price of one assessment item passed in through the launching intent, lets the
 * user pick one of two payment channels, and starts the payment. initView finds the views and
 * builds both payment helpers, initData reads the intent extras, and setListener wires the clicks.
 * The isWxOrAlPay flag is flipped by taps on the two option rows and decides at pay time which
 * helper receives the item. Before paying, the item and its type are copied into static fields of
 * the chosen helper class.
 */
package com.tordania.ui.assessment.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.alpay.Alipay;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.assessment.bean.AssessListBean;
import com.tordania.util.AppConfig;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.wxpay.WXPay;

public class PayAssessActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private Actionbar actionbar;
    private TextView nameTv;
    private TextView priceTv;
    private LinearLayout alLayout;
    private LinearLayout wxLayout;
    private RadioButton alBtn;
    private RadioButton wxBtn;
    private Button payBtn;
    /**
     * Item being paid for, read from the "data" intent extra; stays null when that extra is
     * missing.
     */
    private AssessListBean.DatasBean datasBean;
    /**
     * Value of the "type" intent extra, or -1 when it is absent; it is only passed on to the
     * payment helper at pay time.
     */
    private int type;
    private WXPay wxPay;
    private Alipay alipay;
    private boolean isWxOrAlPay = true ; // false 为微信支付 true 为支付宝支付


    @Override
    protected int setContentView() {
        return R.layout.activity_pay_assess;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar)findViewById(R.id.actionbar);
        nameTv = (TextView)findViewById(R.id.assess_name);
        priceTv = (TextView)findViewById(R.id.assess_price);
        alLayout = (LinearLayout)findViewById(R.id.al_layout);
        wxLayout = (LinearLayout)findViewById(R.id.wx_layout);
        alBtn = (RadioButton)findViewById(R.id.al_btn);
        // The radio buttons are disabled so they can't be toggled directly; their checked state
        // changes only through isAlOrWx after a tap on the surrounding row.
        alBtn.setEnabled(false);
        wxBtn = (RadioButton)findViewById(R.id.wx_btn);
        wxBtn.setEnabled(false);
        payBtn = (Button)findViewById(R.id.pay_btn);

        wxPay = new WXPay(PayAssessActivity.this);
        alipay = new Alipay(PayAssessActivity.this);
        // Sets the Alipay helper's payType field once, before any pay call can happen.
        alipay.payType = 1;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        datasBean = (AssessListBean.DatasBean) getIntent().getSerializableExtra("data");
        type=getIntent().getIntExtra("type",-1);
        // A missing item switches the frame layout to state 2 and leaves the text views unset.
        // Otherwise state 3 is shown with the item's name and its price prefixed by ¥, so a price
        // of "99" displays as "¥99".
        if (datasBean == null) {
            baseFrameLayout.setState(2);
        } else {
            baseFrameLayout.setState(3);
            nameTv.setText(datasBean.getPayName());
            priceTv.setText("¥" + datasBean.getPayPrice());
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

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.al_layout:
                isWxOrAlPay = true ;
                isAlOrWx();
                break;
            case R.id.wx_layout:
                isWxOrAlPay = false ;
                isAlOrWx();
                break;
            case R.id.pay_btn:
                // The price string, the payId turned into a string by concatenation, and the
                // logged-in user's peopleId are forwarded unchanged; both branches call pay with
                // the same arguments.
                String price = datasBean.getPayPrice();
                String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
                String payId = ""+datasBean.getPayId() ;
                if (isWxOrAlPay){
                    // The static fields are assigned before pay is called, so they already hold
                    // this item and type when the payment runs.
                    Alipay.dataBean = datasBean ;
                    Alipay.assessType = type ;
                    alipay.pay(price,-1,4,peopleId,null,payId);
                }else {
                    WXPay.dataBean = datasBean ;
                    WXPay.assessType = type ;
                    wxPay.pay(price,-1,4,peopleId,null,payId);
                }
                break;
            default:break;
        }
    }

    /**
     * Keeps the two radio buttons mutually exclusive by checking the one that matches isWxOrAlPay
     * and clearing the other.
     */
    private void isAlOrWx() {
        if (isWxOrAlPay){
            wxBtn.setChecked(false);
            alBtn.setChecked(true);
        }else {
            wxBtn.setChecked(true);
            alBtn.setChecked(false);
        }
    }
}
