/*
 * Shows BMI figures passed in as extras and offers a way into the weight management service. On
 * start it quietly fetches the user's service list if logged in. A tap on the weight layout checks
 * login, then profile data, then either uses the cached list or shows a progress HUD and reloads
 * it. serviceListBean is shared between the network callback and the click handler. The HUD being
 * visible tells the callback that a tap is waiting, so it should navigate once the list arrives.
 */
package com.tordania.ui.tools.bmi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.document.activity.BasicInformationActivity;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.bean.HealthServiceListBean;
import com.tordania.ui.main.bean.RequestHealthServiceListBean;
import com.tordania.ui.weight.activity.WeightDataConfirmActivity;
import com.tordania.ui.weight.activity.WeightManagePlanActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.StringUtil;
import com.tordania.widget.DuDialog;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BMIResultActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;

    /**
     * Filled from intent extras in initData; each float falls back to 0 when its extra is missing.
     */
    private float bmi;
    private String result;
    private float bestWeight;
    private float bestMaxWeight;
    private float bestMinWeight;

    private TextView weightBmiTv;
    private TextView weightStateTv;
    private TextView weightGoodTv;
    private TextView weightRangeTv;
    private ProgressBar weightBar;

    private RelativeLayout weightManageLayout;
    /**
     * Set invisible in initView and never shown again in this class.
     */
    private TextView weightPeopleNumTv;//体重管理人数

    /**
     * Asks the user to complete their profile; confirming leads to BasicInformationActivity,
     * cancelling only closes it.
     */
    private DuDialog msgDialog;

    /**
     * Besides showing progress, whether it is showing decides if the network callback navigates or
     * only caches.
     */
    private ZProgressHUD dialog;
    /**
     * Stays null after any failed load, so the next tap on the weight layout retries the request.
     */
    private HealthServiceListBean serviceListBean;

    @Override
    protected int setContentView() {
        return R.layout.activity_bmi_result;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);

        weightManageLayout = (RelativeLayout) findViewById(R.id.weight_layout);
        weightPeopleNumTv = (TextView) findViewById(R.id.weight_people_tv);
        weightPeopleNumTv.setVisibility(View.INVISIBLE);

        actionbar = (Actionbar) findViewById(R.id.actionbar);
        weightBar = (ProgressBar) findViewById(R.id.service_weight_progress);
        // Progress is the BMI truncated to an int, so the bar spans BMI 0 to 48.
        weightBar.setMax(48);
        weightBmiTv = (TextView) findViewById(R.id.service_weight_bmi_value_tv);
        weightStateTv = (TextView) findViewById(R.id.service_weight_state_tv);
        weightGoodTv = (TextView) findViewById(R.id.service_weight_good_value_tv);
        weightRangeTv = (TextView) findViewById(R.id.service_weight_range_value_tv);
        msgDialog = new DuDialog(this);
        msgDialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                msgDialog.dismiss();
                ActivitySkipUtil.skip(BMIResultActivity.this,BasicInformationActivity.class);
            }

            @Override
            public void onDialogCancelListener() {
                msgDialog.dismiss();
            }
        });

        dialog = new ZProgressHUD(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        bmi = getIntent().getFloatExtra("bmi",0);
        result = getIntent().getStringExtra("result");
        bestWeight = getIntent().getFloatExtra("best",0);
        bestMaxWeight = getIntent().getFloatExtra("maxBest",0);
        bestMinWeight = getIntent().getFloatExtra("minBest",0);

        // The cast drops the fraction, e.g. 22.7 becomes 22.
        weightBar.setProgress((int) bmi);
        weightBmiTv.setText(StringUtil.double2String(bmi));
        weightStateTv.setText("("+result+")");
        weightGoodTv.setText(StringUtil.double2String(bestWeight)+"kg");
        // Rendered as "<min>kg-<max>kg" from the minBest and maxBest extras.
        weightRangeTv.setText(StringUtil.double2String(bestMinWeight)+"kg"+"-"+StringUtil.double2String(bestMaxWeight)+"kg");

        // Prefetch so a later tap can navigate straight away; no request is made when not logged
        // in.
        loadServiceData();
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        weightManageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: login is checked before profile, because isDocument reads stored
                // user data.
                if(!isLogin()){
                    return;
                }
                if(!isDocument()){
                    return;
                }
                // The HUD is shown before the reload so the callback sees it showing and calls
                // skipWeightMange itself on success.
                if(serviceListBean ==null || serviceListBean.getData() ==null ){
                    dialog.setMessage("加载中...");
                    dialog.show();
                    loadServiceData();
                }else {
                    skipWeightMange();
                }
            }
        });
    }

    /**
     * Callers make sure serviceListBean and its data are non-null before calling. Only the first
     * entry of type 5 is used. If there is none, nothing happens. With isService 0 the entry is
     * passed as "data" to the confirm screen; any other value opens the plan screen without
     * extras.
     */
    private void  skipWeightMange() {
        for(int i=0;i<serviceListBean.getData().size();i++){
            // type 5: weight management service
            if(5 == serviceListBean.getData().get(i).getType()){
                Bundle bundle = new Bundle();
                // The cast requires the list entry type to implement Serializable.
                bundle.putSerializable("data",(Serializable) serviceListBean.getData().get(i));
                if(serviceListBean.getData().get(i).getIsService() ==0){
                    ActivitySkipUtil.skip(BMIResultActivity.this, WeightDataConfirmActivity.class,bundle);
                }else {
                    ActivitySkipUtil.skip(BMIResultActivity.this, WeightManagePlanActivity.class);
                }
                break;
            }
        }
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void rightOnClickListener(View view) {

    }

    /**
     * Closes this screen, the same as the back button.
     */
    public void onClickAgain(View view){
        finish();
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
     * Returns false and shows the profile dialog when either the stored sex or birthday is empty;
     * the local named age holds the birthday.
     */
    private boolean isDocument() {
        boolean result = true;
        String sex = AppConfig.getInstance().getUserData().getSex();
        String age = AppConfig.getInstance().getUserData().getBirthday();
        if(TextUtils.isEmpty(sex) || TextUtils.isEmpty(age)){
            result = false;
            msgDialog.setDialogDefaultLayout("请您完善性别、年龄等基本信息才能为您定制体重管理方案哦");
            msgDialog.show();
        }
        return result;
    }

    /**
     * 是否登录
     *
     * @return
     */
    private boolean isLogin() {
        // When not logged in, opens LoginActivity with type 1 and returns false, which stops the
        // click handler before any HUD is shown.
        boolean result = true;
        if (!AppConfig.getInstance().getIsLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivitySkipUtil.skip(BMIResultActivity.this, LoginActivity.class, bundle);
            // Must follow the skip call, since it sets the animation for the transition just
            // started.
            overridePendingTransition(R.anim.activit_enter_in, R.anim.activit_exter_in);
            result = false;
        }
        return result;
    }
    private void loadServiceData(){
        // Because the click path checks login first, this guard never leaves a shown HUD without a
        // callback.
        if (AppConfig.getInstance().getIsLogin()) {
            RequestHealthServiceListBean request = new RequestHealthServiceListBean();
            request.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
            OKHttpUtil.post("https://api.service.example:9000/healthapi/v1/service/list?apikey=YOUR_API_KEY", gson.toJson(request), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // Failures during the silent prefetch show nothing; only a waiting tap sees
                    // the failure message.
                    if(dialog.isShowing()){
                        dialog.dismissWithFailure("加载失败");
                    }
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject response = new JSONObject(result);
                        // The body's code field is checked separately from the HTTP call itself;
                        // optInt gives 0 when it is absent, which counts as failure.
                        if (response.optInt("code") == 200) {
                            // The text is parsed a second time, now into the bean, after org.json
                            // was used only to read code.
                            serviceListBean = JSON.parseObject(result, HealthServiceListBean.class);
                            if(serviceListBean !=null && serviceListBean.getData() !=null){
                                // Navigation happens only when a tap is waiting; otherwise the
                                // list is just cached for the next tap.
                                if(dialog.isShowing()){
                                    dialog.dismiss();
                                    //加载成功后直接打开
                                    skipWeightMange();
                                }
                            }else {
                                if(dialog.isShowing()){
                                    dialog.dismissWithFailure("加载失败");
                                }
                            }

                        }else {
                            if(dialog.isShowing()){
                                dialog.dismissWithFailure("加载失败");
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is handled the same way as a failed request.
                        if(dialog.isShowing()){
                            dialog.dismissWithFailure("加载失败");
                        }
                        e.printStackTrace();
                    }
                }
            });
        }
    }


}
