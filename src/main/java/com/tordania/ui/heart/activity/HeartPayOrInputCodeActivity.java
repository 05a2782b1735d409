/*
 * Lets the user either buy the heart service or redeem a code for it. Tapping the pay row opens
 * PayHeartActivity, and tapping the code row shows a bottom popup with an input field. The popup's
 * confirm image calls isEmpty, which trims the input into the code field. If the input is not
 * empty, postCode sends that code as JSON together with the user's peopleId and uid. On a 200
 * response the popup closes, an EventHeart is posted on the default EventBus, and after 400 ms the
 * screen opens HeartManageActivity and finishes; each other status shows its own failure message
 * on the progress dialog.
 */
package com.tordania.ui.heart.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventHeart;
import com.tordania.ui.heart.bean.RequestConsumptionCodeBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 心电付款还是获取购买码
 */
public class HeartPayOrInputCodeActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    private Actionbar actionbar;
    private LinearLayout payLayout, codeLayout;
    private ImageView okImage;


    private Button closeBtn; //关闭按钮
    /**
     * Built once in initView; its content comes from getPopView.
     */
    private PopupView popupView; //弹出view
    private ClearEditText codeEdit; //输入框

    private ZProgressHUD dialog; //加载对话框
    /**
     * Written by isEmpty just before postCode reads it, so it holds the trimmed text from the
     * latest confirm tap that passed the check.
     */
    private String code; //兑换码

    @Override
    protected int setContentView() {
        return R.layout.activity_heart_pay_or_input_code;
    }

    @Override
    protected void initView() {
        // No request runs when this screen opens, so the frame is set straight to state 3, the
        // same value the other screens here set after a successful load.
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        payLayout = (LinearLayout) findViewById(R.id.pay_layout);
        codeLayout = (LinearLayout) findViewById(R.id.code_layout);

        popupView = new PopupView(this);
        // getPopView also assigns codeEdit, okImage and closeBtn and wires their listeners, so
        // those fields stay null until this line runs.
        popupView.setCustomLayout(getPopView());
        popupView.setWindowInputMode(true);
        popupView.setAnimToPop(R.style.AnimationFade);
        popupView.setMask(true);

        dialog = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {

    }

    private View getPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.heart_input_code_pop, null);
        codeEdit = (ClearEditText) view.findViewById(R.id.code_edit);
        okImage = (ImageView) view.findViewById(R.id.ok_image);
        okImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty has a side effect: it stores the trimmed text in code, which postCode
                // then sends. An empty or whitespace-only entry shows a toast and sends nothing.
                if (!isEmpty()) {
                    postCode(); //提交输入的兑换码
                }
            }
        });
        closeBtn = (Button) view.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the popup; no request is made.
                popupView.dismiss();
            }
        });
        return view;
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        payLayout.setOnClickListener(this);
        codeLayout.setOnClickListener(this);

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
        switch (v.getId()) {
            case R.id.pay_layout: //点击跳转至支付页面
                ActivitySkipUtil.skip(this, PayHeartActivity.class);
                break;
            case R.id.code_layout: //点击弹出输入兑换码框
                // Anchored on baseFrameLayout and placed at the bottom, centred horizontally.
                popupView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
        }
    }

    /**
     * eidttext 是否为空
     */
    private boolean isEmpty() {
        // Trimming means " AB12 " is sent as "AB12", while "   " becomes empty and is rejected
        // below.
        code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort("请输入心电服务兑换码");
            return true;
        }
        return false;
    }

    /**
     * 提交兑换码
     */
    private void postCode() {
        //判断网络
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
            return;
        }
        // The dialog is shown only after the network check passes, so the offline path leaves no
        // dialog that needs dismissing.
        dialog.setMessage("加载中...");
        dialog.show();

        RequestConsumptionCodeBean bean = new RequestConsumptionCodeBean();
        bean.setConsumeNo(code);
        // Both ids come from the user data held by AppConfig and are sent with the code.
        bean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
        bean.setUserId(AppConfig.getInstance().getUserData().getUid());

        OKHttpUtil.post("https://api.service.example:9000/peisapi/v2.0.4/magicConsumes/consume?apikey=YOUR_API_KEY", gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Every outcome of the request ends by dismissing the dialog, with either a
                // success or a failure message.
                dialog.dismissWithFailure("加载失败");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This local int shadows the String field code; it is the status in the JSON
                    // body, and optInt yields 0 when it is missing, which falls through to the
                    // final else.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        popupView.dismiss();
                        dialog.dismissWithSuccess("兑换成功");
                        // Posted before the jump so that listeners for EventHeart can reload their
                        // data.
                        EventBus.getDefault().post(new EventHeart()); //管理页面更新数据
                        // The jump runs 400 ms later on the actionbar's handler, so the success
                        // message is visible first. Calling finish afterwards removes this screen,
                        // so going back from the management page does not return here.
                        actionbar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivitySkipUtil.skip(HeartPayOrInputCodeActivity.this, HeartManageActivity.class);
                                finish();
                            }
                        }, 400);
                    } else if (code == 404) {
                        dialog.dismissWithFailure("兑换码未找到");
                    } else if (code == 405) {
                        dialog.dismissWithFailure("兑换码已经被使用");
                    } else if (code == 406) {
                        dialog.dismissWithFailure("调用添加服务失败");
                    } else {
                        dialog.dismissWithFailure("加载失败");
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object is reported with the same generic failure
                    // text.
                    dialog.dismissWithFailure("加载失败");
                    e.printStackTrace();
                }
            }
        });

    }
}
