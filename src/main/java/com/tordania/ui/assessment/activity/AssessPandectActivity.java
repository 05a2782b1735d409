/*
 * Shows how complete three assessment sections are (base document, health survey, health
 * indicators) and lets the user submit the overall assessment once all three read "100%". loadData
 * fires three independent requests whose callbacks fill the progress labels, set one success flag
 * each and call isSuccess, which picks the page state only after the third reply. On commit, a
 * user-data state other than 20 opens a name, phone and SMS-code verification dialog; a successful
 * verification sets isAuth, refreshes the stored user info through getUserInfo and then calls
 * postAllAssess, which opens the result screen. EventBus events reload the sections or refresh the
 * user info first.
 */
package com.tordania.ui.assessment.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.UserDataBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.assessment.bean.AssessAllResultBean;
import com.tordania.ui.assessment.bean.AssessPandectBean;
import com.tordania.ui.document.activity.BaseDataActivity;
import com.tordania.ui.document.bean.RequestAuthBean;
import com.tordania.ui.event.EventAlterDocument;
import com.tordania.ui.event.EventAssess;
import com.tordania.ui.event.EventFamily;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.DuDialog;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Serves as both the action bar listener and the click listener for the three section rows and the
 * commit button, dispatching in onClick by view id.
 */
public class AssessPandectActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener,View.OnClickListener{

    private Actionbar actionbar;
    private LinearLayout baseDocumentLayout;
    private LinearLayout healthSurveyLayout;
    private LinearLayout healthIndicatorLayout;
    private TextView baseDocumentProgressTv;
    private TextView healthSurveyProgressTv;
    private TextView healthIndicatorProgressTv;
    private Button commitBtn;
    /**
     * The "0%" pattern multiplies a fraction by 100 and rounds to a whole percent, so 0.5 shows
     * "50%"; completion is later judged by comparing label text with exactly "100%", so this
     * format and those checks must agree.
     */
    private DecimalFormat format = new DecimalFormat("0%");
    private ZProgressHUD loadDialog;

    private DuDialog dialog;
    /**
     * Each flag is true only when its section's last request returned code 200 and parsed to a
     * non-null bean; isSuccess reads the three flags only after all three requests have reported.
     */
    private boolean isDocument=false;
    private boolean isSurvey=false;
    private boolean isIndicator=false;
    /**
     * Counts section requests finished since the last loadData, which resets it to zero; isSuccess
     * acts when it reaches 3, so each load method's callback must call isSuccess once per request,
     * on failure and on success.
     */
    private int isCount =0;
    //验证弹窗
    private DuDialog authDialog;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeTv;
    private TimeCount timeCount;
    /**
     * name, phone and code are written by isName, isPhone and isCode as a side effect of
     * validation, and getAuthCode and authDocument read whatever those checks last stored.
     */
    private String name;
    private String phone;
    private String code;
    /**
     * Set true when the user asks for a code; isCode refuses confirmation while it is false.
     */
    private boolean isCode = false;
    /**
     * Links verification to submission: authDocument sets it on success, and getUserInfo clears it
     * and calls postAllAssess once the refreshed user data is stored, or clears it with a failure
     * toast on a network error.
     */
    private boolean isAuth = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_assess_pandect_v2;
    }

    @Override
    protected void initView() {
        actionbar = findViewById(R.id.actionbar);
        baseDocumentLayout = findViewById(R.id.base_document_layout);
        healthSurveyLayout = findViewById(R.id.health_survey_layout);
        healthIndicatorLayout = findViewById(R.id.health_indicator_layout);
        baseDocumentProgressTv = findViewById(R.id.base_document_progress_tv);
        healthSurveyProgressTv = findViewById(R.id.health_survey_progress_tv);
        healthIndicatorProgressTv = findViewById(R.id.health_indicator_progress_tv);
        commitBtn = findViewById(R.id.commit_btn);
        // Prompt shown when commit is pressed before all three labels read "100%"; confirming
        // opens the first incomplete section, checked in the order base document, survey,
        // indicators.
        dialog = new DuDialog(this);
        dialog.setDialogDefaultLayout("请完善您的所有信息，系统才能给您出精准的评估报告哦");
        dialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                dialog.dismiss();
                //基础文档
                if (!"100%".equals(baseDocumentProgressTv.getText().toString())) {
                    ActivitySkipUtil.skip(AssessPandectActivity.this, BaseDataActivity.class);
                }
                //问卷，大问卷
                else if (!"100%".equals(healthSurveyProgressTv.getText().toString())) {
                    // The survey screen serves both remaining sections, told apart only by the
                    // "type" extra: 2 for the survey here, 4 for the indicators below.
                    Bundle bundle  = new Bundle();
                    bundle.putInt("type",2);
                    ActivitySkipUtil.skip(AssessPandectActivity.this,AssessSurveyActivity.class,bundle);
                }
                //体检指标
                else if (!"100%".equals(healthIndicatorProgressTv.getText().toString())) {
                    Bundle bundle  = new Bundle();
                    bundle.putInt("type",4);
                    ActivitySkipUtil.skip(AssessPandectActivity.this,AssessSurveyActivity.class,bundle);
                }
            }

            @Override
            public void onDialogCancelListener() {
                dialog.dismiss();
            }
        });
        //验证倒计时
        timeCount = new TimeCount(60000, 1000);
        //authDialog
        authDialog = new DuDialog(this);
        // getAuthView binds the edit fields and the code button that the dismiss listener, the
        // countdown and the validators use, so it has to run before any of them fire.
        authDialog.setDialogLayout(getAuthView());
        // Touches outside the verification dialog do not close it.
        authDialog.getDialog().setCanceledOnTouchOutside(false);
        // However the dialog closes, this unlocks the name and phone fields and the code button,
        // restores the button label and stops the countdown, so a reopened dialog starts unlocked.
        authDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                nameEdit.setEnabled(true);
                phoneEdit.setEnabled(true);
                getCodeTv.setEnabled(true);
                getCodeTv.setText("获取验证码");
                timeCount.cancel();
            }
        });
        loadDialog = new ZProgressHUD(this);
        // Registered here and unregistered in onDestroy, so onEventAssess receives events only
        // while this activity exists.
        EventBus.getDefault().register(this);
    }
    // 验证dialog
    private View getAuthView(){
        // Inflated with a null parent because the dialog supplies the container; the child views
        // are kept in fields for validation and the countdown.
        View view = LayoutInflater.from(this).inflate(R.layout.v2_auth_dialog_view,null);
        nameEdit = view.findViewById(R.id.name_edit);
        phoneEdit = view.findViewById(R.id.phone_edit);
        codeEdit = view.findViewById(R.id.code_edit);
        getCodeTv = view.findViewById(R.id.get_code_tv);
        getCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks refresh name and phone from the fields; only when both pass are the
                // fields locked, so the number the code goes to can't change before confirmation.
                if(isName()&&isPhone()){
                    isCode = true;
                    //倒计时
                    nameEdit.setEnabled(false);
                    phoneEdit.setEnabled(false);
                    getCodeTv.setEnabled(false);
                    // timeCount is one shared timer: starting it relabels the button once a second
                    // for 60 seconds, and each failure path in getAuthCode cancels it.
                    timeCount.start();
                    //获取验证码
                    getAuthCode();
                }
            }
        });

        view.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All checks rerun and refresh name, phone and code from the fields just before
                // authDocument sends them; the && chain stops at the first failing check, so only
                // its toast shows.
                if(isName()&&isPhone()&&isCode()){
                    authDialog.dismiss();
                    //认证
                    authDocument();
                }
            }
        });

        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same reset as the dismiss listener; dismissing below runs that listener too,
                // so the reset happens twice.
                nameEdit.setEnabled(true);
                phoneEdit.setEnabled(true);
                getCodeTv.setEnabled(true);
                getCodeTv.setText("获取验证码");
                timeCount.cancel();
                authDialog.dismiss();
            }
        });
        return view;
    }

    //获取信息验证码
    private void getAuthCode() {
        // realname and mobile pass through Uri.encode because typed input can hold spaces or
        // non-ASCII characters; the ID number is appended from the stored user data as it is.
        String userUrl = "https://api.example:9000/userapi/v2.0.1/people/authSendVerifycode";
        String userParams = "?apikey=YOUR_API_KEY"+
                "&realname="+Uri.encode(name)+
                "&mobile="+Uri.encode(phone)+
                "&idcardno="+AppConfig.getInstance().getUserData().getIdcardno();
        userUrl += userParams;
        // Only failures get a visible response: a network error, a code other than 200 and an
        // unparsable body each show a toast and unlock the form, while a code-200 reply leaves the
        // countdown running and the form locked.
        OKHttpUtil.get(userUrl, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.showShort("获取验证码失败");
                nameEdit.setEnabled(true);
                phoneEdit.setEnabled(true);
                getCodeTv.setEnabled(true);
                getCodeTv.setText("获取验证码");
                timeCount.cancel();
            }

            @Override
            public void onSuccess(String responseInfo) {
                try {
                    // A body that is not a JSON object lands in the catch and is handled like a
                    // rejected request.
                    JSONObject object = new JSONObject(responseInfo);
                    int code = object.optInt("code");
                    if(code!=200){
                        ToastUtil.showShort("获取验证码失败");
                        nameEdit.setEnabled(true);
                        phoneEdit.setEnabled(true);
                        getCodeTv.setEnabled(true);
                        getCodeTv.setText("获取验证码");
                        timeCount.cancel();
                    }
                } catch (JSONException e) {
                    ToastUtil.showShort("获取验证码失败");
                    nameEdit.setEnabled(true);
                    phoneEdit.setEnabled(true);
                    getCodeTv.setEnabled(true);
                    getCodeTv.setText("获取验证码");
                    timeCount.cancel();
                    e.printStackTrace();
                }
            }
        });
    }

    //信息认证
    private void authDocument() {
        //网络状态
        boolean isConn = NetUtils.isConnected(this);
        // Offline, nothing is sent and the loading dialog never shows.
        if (!isConn) {
            ToastUtil.showShort("无网络连接");
        } else {
            loadDialog.setMessage("加载中...");
            loadDialog.show();
            // The request combines identity fields from the stored user data with the name, phone
            // and code captured by the last successful validation.
            RequestAuthBean authBean = new RequestAuthBean();
            authBean.setIdcardno(AppConfig.getInstance().getUserData().getIdcardno());
            authBean.setMemberId(AppConfig.getInstance().getUserData().getId());
            authBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
            authBean.setMobile(phone);
            authBean.setRealname(name);
            authBean.setVerifycode(code);
            //进行请求
            OKHttpUtil.put("https://api.example:9000/userapi/v2.0.1/people/auth", gson.toJson(authBean), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    loadDialog.dismissWithFailure("认证失败");
                }

                @Override
                public void onSuccess(String responseInfo) {
                    try {
                        JSONObject object = new JSONObject(responseInfo);
                        int code = object.optInt("code");
                        // isAuth is set before refreshing the user info so that getUserInfo, once
                        // the new data is stored, goes on to submit the assessment.
                        if (code == 200) {
                            loadDialog.dismiss();
                            isAuth = true;
                            getUserInfo(AppConfig.getInstance().getUserData());
                        }else {
                            loadDialog.dismissWithFailure("认证失败");
                        }
                    } catch (JSONException e) {
                        loadDialog.dismissWithFailure("认证失败");
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    @Override
    protected void initData() {
        loadData();
    }

    /**
     * The three requests run independently and their replies can arrive in any order; resetting
     * the counter first makes isSuccess wait for three fresh replies.
     */
    private void loadData(){
        isCount = 0;
        loadDocument();
        loadSurvey();
        loadIndicator();
    }

    private void loadDocument() {
        // Cleared up front so a true left from an earlier load can't survive a failed request.
        isDocument = false;
        String strURL = "https://api.example:9000/surveyapi/v2.0.1/cates/alreadyCount";
        String params = "?apikey=YOUR_API_KEY"+
                "&basCategoryId="+PApplication.getBaseDocumentCategoryId()+
                "&peopleId="+AppConfig.getInstance().getUserData().getPeopleId();
        strURL += params;
        OKHttpUtil.get(strURL, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                isDocument = false;
                isSuccess();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    if (code == 200) {
                        AssessPandectBean bean = JSON.parseObject(response,AssessPandectBean.class);
                        if(bean!=null){
                            isDocument = true;
                            //本地四个字段
                            String name = AppConfig.getInstance().getUserData().getName();
                            String sex = AppConfig.getInstance().getUserData().getSex();
                            String birthday = AppConfig.getInstance().getUserData().getBirthday();
                            String idcard = AppConfig.getInstance().getUserData().getIdcardno();
                            //基础文档计算
                            float sum = bean.getSumSize()+4;//基础文档总个数
                            float already = bean.getAlreadyCount();//基础文档已填写个数
                            if(!TextUtils.isEmpty(name)){
                                already+=1;
                            }
                            if(!TextUtils.isEmpty(sex)){
                                already+=1;
                            }
                            if(!TextUtils.isEmpty(birthday)){
                                already+=1;
                            }
                            if(!TextUtils.isEmpty(idcard)){
                                already+=1;
                            }
                            float temp =already/sum;
                            // The "0%" pattern multiplies by 100 and rounds to a whole percent, so
                            // a fraction below one that would round up to "100%" is shown as "99%".
                            String value = format.format(temp);
                            if (temp < 1 && "100%".equals(value)) {
                                value = "99%";
                            }
                            // Example: 249 of 250 gives 0.996, which formats as "100%" and is
                            // rewritten to "99%", so onClick's exact "100%" check still sends the
                            // user to this section.
                            baseDocumentProgressTv.setText(value);
                        }else {
                            isDocument = false;
                        }
                    }else {
                        isDocument = false;
                    }
                } catch (JSONException e) {
                    isDocument = false;
                    e.printStackTrace();
                }
                isSuccess();
            }
        });
    }

    private void loadSurvey() {
        isSurvey = false;
        String strURL = "https://api.example:9000/surveyapi/v2.0.1/cates/alreadyCount";
        String params = "?apikey=YOUR_API_KEY"+
                "&basCategoryId="+PApplication.getSurveyCategoryId()+
                "&peopleId="+AppConfig.getInstance().getUserData().getPeopleId();
        strURL += params;
        OKHttpUtil.get(strURL, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                isSurvey = false;
                isSuccess();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    if (code == 200) {
                        AssessPandectBean bean = JSON.parseObject(response,AssessPandectBean.class);
                        if(bean!=null){
                            isSurvey = true;
                            String rate = bean.getRate();
                            // The survey uses the server's rate string instead of counting items;
                            // it is read as a fraction, so "0.75" shows "75%", and a missing or
                            // empty rate counts as zero.
                            float value = Float.parseFloat(TextUtils.isEmpty(rate)?"0":rate);
                            String temp = format.format(value);
                            healthSurveyProgressTv.setText(temp);
                            LogUtil.d("survey->"+value+","+temp);
                        }else {
                            isSurvey = false;
                        }
                    }else {
                        isSurvey = false;
                    }
                } catch (JSONException e) {
                    isSurvey = false;
                    e.printStackTrace();
                }
                isSuccess();
            }
        });
    }

    private void loadIndicator() {
        isIndicator = false;
        String strURL = "https://api.example:9000/surveyapi/v2.0.1/cates/alreadyCount";
        String params = "?apikey=YOUR_API_KEY"+
                "&basCategoryId="+PApplication.getIndicatorCategoryId()+
                "&peopleId="+AppConfig.getInstance().getUserData().getPeopleId();
        strURL += params;
        OKHttpUtil.get(strURL, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                isIndicator = false;
                isSuccess();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    if (code == 200) {
                        AssessPandectBean bean = JSON.parseObject(response,AssessPandectBean.class);
                        if(bean!=null){
                            isIndicator = true;
                            String rate = bean.getRate();
                            // Same handling as the survey: an empty rate becomes 0 and a rate of
                            // "1" shows "100%".
                            float value = Float.parseFloat(TextUtils.isEmpty(rate)?"0":rate);
                            String temp = format.format(value);
                            healthIndicatorProgressTv.setText(temp);
                            LogUtil.d("indicator->"+value+","+temp);
                        }else {
                            isIndicator = false;
                        }
                    }else {
                        isIndicator = false;
                    }
                } catch (JSONException e) {
                    isIndicator = false;
                    e.printStackTrace();
                }
                isSuccess();
            }
        });
    }

    //三个都返回才会进行
    private void isSuccess(){
        // Runs once per section reply; on the third the page state becomes 3 if all three flags
        // are true, otherwise 1, whichever order the replies came in.
        isCount ++;
        if(isCount ==3){
            int state = 3;
            if(!isDocument||!isSurvey||!isIndicator){
                state = 1;
            }
            baseFrameLayout.setState(state);
        }
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        baseDocumentLayout.setOnClickListener(this);
        healthSurveyLayout.setOnClickListener(this);
        healthIndicatorLayout.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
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
        // A fresh bundle per click; only the two survey cases fill it with a "type" extra.
        Bundle bundle = new Bundle();
        switch (v.getId()){
            //基础文档认证
            case R.id.base_document_layout:
                //跳转基础文档
                ActivitySkipUtil.skip(this,BaseDataActivity.class);
                break;
            case R.id.health_survey_layout:
                //健康调查
                bundle.putInt("type",2);
                ActivitySkipUtil.skip(this,AssessSurveyActivity.class,bundle);
                break;
            case R.id.health_indicator_layout:
                //体检指标
                bundle.putInt("type",4);
                ActivitySkipUtil.skip(this,AssessSurveyActivity.class,bundle);
                break;
            // Completion comes from the label text alone, so whatever each label currently shows
            // must be exactly "100%" for submission to go ahead.
            case R.id.commit_btn:
                //如果都是100%
                if("100%".equals(baseDocumentProgressTv.getText().toString())
                    &&"100%".equals(healthSurveyProgressTv.getText().toString())
                     &&"100%".equals(healthIndicatorProgressTv.getText().toString())){
                    //判断是否已经认证
                    if(AppConfig.getInstance().getUserData().getState() != 20){
                        // A user-data state other than 20 sends the user through phone
                        // verification first; with 20 the assessment is submitted directly.
                        authDialog.show();
                    }else {
                        //认证过
                        postAllAssess();
                    }
                }else {
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    //提交全部评估
    private void postAllAssess() {
        // Same connectivity guard as authDocument: offline, no request is made and no loading
        // dialog shows.
        boolean isConn = NetUtils.isConnected(this);
        if (!isConn) {
            ToastUtil.showShort("无网络连接");
        } else {
            loadDialog.setMessage("加载中...");
            loadDialog.show();
            //进行请求
            String strUrl = String.format("https://api.example:9000/peisapi/v2/evalute/overall/%s", AppConfig.getInstance().getUserData().getPeopleId());
            String params = "?apikey=YOUR_API_KEY";
            strUrl += params;
            OKHttpUtil.get(strUrl, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    loadDialog.dismissWithFailure("提交失败");
                }

                @Override
                public void onSuccess(String responseInfo) {
                    try {
                        JSONObject object = new JSONObject(responseInfo);
                        int code = object.optInt("code");
                        if (code == 200) {
                            AssessAllResultBean allResultBean = JSON.parseObject(responseInfo, AssessAllResultBean.class);
                            // A code-200 reply still counts as a failure unless it parses to a
                            // bean whose data is non-null and non-empty.
                            if (allResultBean == null||allResultBean.getData()==null||allResultBean.getData().isEmpty()) {
                                loadDialog.dismissWithFailure("提交失败");
                            } else {
                                loadDialog.dismiss();
                                //跳转
                                Bundle bundle = new Bundle();
                                // The whole result bean travels to the result screen as a
                                // Serializable extra, and finishing here keeps this screen out of
                                // the back stack.
                                bundle.putSerializable("data", allResultBean);
                                bundle.putInt("type", 2);
                                ActivitySkipUtil.skip(AssessPandectActivity.this, AssessResultActivity.class, bundle);
                                finish();
                            }
                        } else if(code==405){
                            // Code 405 gets its own message, saying this ID number's information
                            // already exists; other codes share the generic failure.
                            loadDialog.dismissWithFailure("该身份号信息已存在");
                        }else {
                            loadDialog.dismissWithFailure("提交失败");
                        }
                    } catch (JSONException e) {
                        loadDialog.dismissWithFailure("提交失败");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onAnewLoadListener() {
        // The base class's reload hook; it reruns all three section loads with a fresh counter.
        super.onAnewLoadListener();
        loadData();
    }

    @Subscriber
    public void onEventAssess(EventAssess event){
        //state改变情况
        if(event.alterBaseData!=0){
            //重新获取个人信息
            getUserInfo(AppConfig.getInstance().getUserData());
        }else {
            loadData();
        }
    }
    //倒计时
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {// 计时完毕时触发
            nameEdit.setEnabled(true);
            phoneEdit.setEnabled(true);
            getCodeTv.setEnabled(true);
            getCodeTv.setText("获取验证码");
        }
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Whole seconds by integer division: 59,999 ms left shows "还剩59S".
            getCodeTv.setText("还剩" + millisUntilFinished / 1000 + "S");
        }
    }
    /**
     * The field text is stored in name before checking, so even a failed check overwrites it; one
     * toast names the problem.
     */
    private boolean isName() {
        name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入您的真实姓名");
            return false;
        }
        return true;
    }

    /**
     * Empty input and a number StringUtil.isPhone rejects get different toasts; phone keeps the
     * text either way.
     */
    private boolean isPhone() {
        phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return false;
        }else if (!StringUtil.isPhone(phone)) {
            ToastUtil.showShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * A typed code is still refused until a code request has been started.
     */
    private boolean isCode() {
        code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort("请输入验证码");
            return false;
        }
        else if(!isCode){
            ToastUtil.showShort("请先获取验证码");
            return false;
        }
        return true;
    }

    //获取个人信息
    private void getUserInfo(UserDataBean userDataBean) {
        String strURL = "https://api.example:9000/userapi/v1/user/%s";
        String params = "?token="+userDataBean.getToken()+"&apikey=YOUR_API_KEY";
        strURL = String.format(strURL,userDataBean.getUid())+params;
        OKHttpUtil.get(strURL, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A network error reports a failed submission only during the verification flow,
                // and clears the flag so a later refresh won't submit.
                if(isAuth){
                    isAuth=false;
                    ToastUtil.showShort("提交失败");
                }
            }
            @Override
            public void onSuccess(String responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo);
                    int code = object.optInt("code");
                    if (code == 200) {
                        // Only the userInfo object of the reply is mapped to UserDataBean.
                        UserDataBean bean = JSON.parseObject(new String(new JSONObject(responseInfo).optJSONObject("userInfo").toString()), UserDataBean.class);
                        if(bean!=null){
                            bean.setUid(userDataBean.getUid());
                            bean.setToken(userDataBean.getToken());
                            // The new bean is stored before the events go out and loadData runs,
                            // so listeners and the section requests read the refreshed user data.
                            AppConfig.getInstance().setUserData(bean);
                            //通知个人健康档案
                            EventBus.getDefault().post(new EventAlterDocument());
                            //通知家庭成员
                            EventBus.getDefault().post(new EventFamily());
                            //重新加载数据
                            loadData();
                            //判断是否提交
                            if(isAuth){
                                // Cleared before submitting so a later event-driven refresh does
                                // not submit a second time.
                                isAuth=false;
                                postAllAssess();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
