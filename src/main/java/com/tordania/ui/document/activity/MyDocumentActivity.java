/*
 * Shows the signed-in user's profile header (name and avatar) and routes taps to sub-screens, an
 * avatar change flow and a real-name verification gate in front of the report screen. For the
 * avatar, a popup offers camera or gallery, and the chosen image goes to a system crop activity at
 * 300x300. The cropped bitmap is saved, uploaded, and the user profile is fetched again. For
 * reports, a missing ID number opens a hint dialog, and an unverified state opens a dialog that
 * collects name, phone and an SMS code behind a 60-second countdown. Each profile refetch replaces
 * the cached user data in AppConfig and posts events, one of which this activity itself subscribes
 * to so it can redraw its header.
 */
package com.tordania.ui.document.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.UserDataBean;
import com.tordania.constant.Constants;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.document.bean.RequestAuthBean;
import com.tordania.ui.event.EventAlterDocument;
import com.tordania.ui.event.EventFamily;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.BitmapUtil;
import com.tordania.util.FileUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.DuDialog;
import com.tordania.widget.PopupView;
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**

 * 我的档案
 */
public class MyDocumentActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    private Actionbar actionbar;
    private LinearLayout headImageLayout;//头像
    private LinearLayout baseDocumentLayout;//基础档案
    private LinearLayout importIndicatorLayout;//导入指标
    private LinearLayout reportLayout;//报告均入
    private RoundedImageView headImage;//头像图片
    private TextView nameTv;
    private PopupView popupView;
    private Button photographBtn;
    private Button photoBtn;
    private Button cancelBtn;


    /**
     * Request codes for the three startActivityForResult flows handled in onActivityResult; pick
     * and take both lead to crop, and crop leads to the upload.
     */
    private static final int REQUEST_CODE_PICK = 0;
    private static final int REQUEST_CODE_TAKE = 1;
    private static final int REQUEST_CODE_CUTTING = 2;
    /**
     * Used as the suffix of the camera output name (after the timestamp), and also as the name for
     * the saved crop result and the rotated copy.
     */
    private static final String IMAGE_FILE_NAME = "hImage.png";
    /**
     * FileProvider authority; it must match a provider declared for the app, or getUriForFile
     * throws IllegalArgumentException.
     */
    private static final String FILE_PROVIDER = "com.tordania.fileprovider";
    /**
     * Path returned by FileUtil.saveFile for the cropped avatar, then passed straight to
     * postHeadImage.
     */
    private String urlPath;
    /**
     * One progress HUD shared by verification submit and avatar upload; each flow sets its own
     * message before show().
     */
    private ZProgressHUD dialog;
    private DuDialog authDialog;//实名认证
    private DuDialog hintDialog;//提示用户去完善基本资料


    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeTv;

    /**
     * name, phone and code are filled as a side effect of isName, isPhone and isCode; getAuthCode
     * and authDocument read these fields, so the validators must run first.
     */
    private String name;
    private String phone;
    private String code;

    /**
     * Set once a code has been requested; isCode() refuses submission while it is false.
     */
    private boolean isCode=false;//是否获取验证码
    private TimeCount timeCount;//获取验证码的倒计时


    /**
     * Set when verification succeeds so that the following getUserInfo success opens the report
     * screen; cleared after navigating or when the refetch fails.
     */
    private boolean isAuth = false;//是否认证之后跳转到报告界面

    @Override
    protected int setContentView() {
        return R.layout.activity_my_document_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        headImageLayout = (LinearLayout) findViewById(R.id.head_layout);
        baseDocumentLayout = (LinearLayout) findViewById(R.id.base_document_layout);
        importIndicatorLayout = (LinearLayout) findViewById(R.id.import_indicator_layout);
        reportLayout = (LinearLayout) findViewById(R.id.report_layout);

        headImage = (RoundedImageView) findViewById(R.id.head_image);
        nameTv = (TextView) findViewById(R.id.name_tv);

        popupView = new PopupView(this);
        popupView.setCustomLayout(getPopView());
        popupView.setAnimToPop(R.style.AnimationFade);
        popupView.setMask(true);

        dialog = new ZProgressHUD(this);
        // 60-second countdown ticking every second; it drives the label of the get-code button
        // while a code request is pending.
        timeCount=new TimeCount(60000,1000);
        authDialog = new DuDialog(this);
        authDialog.setDialogLayout(getAuthView());
        // Outside touches can't close the dialog, so it closes only through its own buttons or
        // back.
        authDialog.getDialog().setCanceledOnTouchOutside(false);

        // Runs on every close, including the dismiss done before submitting, so the inputs are
        // unlocked and the countdown stopped whichever way the dialog goes away.
        authDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                nameEdit.setEnabled(true);
                phoneEdit.setEnabled(true);
                getCodeTv.setEnabled(true);
                getCodeTv.setText("获取验证码");
                timeCount.cancel();
            }
        });

        hintDialog=new DuDialog(this);
        hintDialog.setDialogDefaultLayout("请完善您的基本信息，系统才能根据您的信息查找您的报告数据");
        hintDialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                // Confirm sends the user to fill in basic data, the place where the missing ID
                // number is entered.
                ActivitySkipUtil.skip(MyDocumentActivity.this,BaseDataActivity.class);
                hintDialog.dismiss();
            }

            @Override
            public void onDialogCancelListener() {
                hintDialog.dismiss();
            }
        });

        // Registers the @Subscriber method below; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the avatar popup; its three buttons share this activity's onClick, which tells them
     * apart by the ids btn1 to btn3.
     */
    private View getPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.personal_data_pop_layout, null);
        photographBtn = (Button) view.findViewById(R.id.btn1);
        photoBtn = (Button) view.findViewById(R.id.btn2);
        cancelBtn = (Button) view.findViewById(R.id.btn3);
        photographBtn.setOnClickListener(this);
        photoBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        return view;
    }

    /**
     * Builds the verification dialog and keeps its inputs in fields, which the dismiss listener,
     * TimeCount and the validators use; it has to run before any of them.
     */
    private View getAuthView() {
        View view = LayoutInflater.from(this).inflate(R.layout.v2_auth_dialog_view, null);
        nameEdit = (EditText) view.findViewById(R.id.name_edit);
        phoneEdit = (EditText) view.findViewById(R.id.phone_edit);
        codeEdit = (EditText) view.findViewById(R.id.code_edit);
        getCodeTv = (TextView) view.findViewById(R.id.get_code_tv);

        getCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && short-circuits, so an empty name shows one toast and skips the phone
                // check; passing both also stores name and phone for getAuthCode.
                if (isName()&&isPhone()){
                    // Marked as requested before the server answers, so a later failure still
                    // leaves isCode true.
                    isCode=true;
                    // Locks name and phone while a code is pending, so the values submitted later
                    // with the code are the same ones the code was sent for.
                    nameEdit.setEnabled(false);
                    phoneEdit.setEnabled(false);
                    getCodeTv.setEnabled(false);
                    timeCount.start();
                    getAuthCode();
                }
            }
        });

        view.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same short-circuit order; isCode also stores the typed code for authDocument.
                if (isName()&&isPhone()&&isCode()){
                    // Dismissing first triggers the dismiss listener, which unlocks the fields and
                    // cancels the countdown before the request goes out.
                    authDialog.dismiss();
                    authDocument();
                }
            }
        });

        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


    //获取验证码
    private void getAuthCode() {
        // The query is built from the validated name and phone plus the ID number from the cached
        // user data.
        String params="?apikey=YOUR_API_KEY&realname="+name+"&mobile="+phone+"&idcardno="+AppConfig.getInstance().getUserData().getIdcardno();
        OKHttpUtil.get("https://api.health.example:9000/userapi/v2.0.1/people/authSendVerifycode" + params, new OKHttpUtil.AsyncCallBack() {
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
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int errorCode = jsonObject.optInt("code");
                    // Only a non-200 code resets the dialog; on 200 the countdown keeps running
                    // while the user types the code.
                    if (errorCode != 200) {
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

    //认证
    private void authDocument() {
        // Connectivity is checked before the HUD is shown, so an offline tap only shows a toast.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            dialog.setMessage("加载中...");
            dialog.show();
            // The request body combines the cached profile identifiers (ID number, member id,
            // people id) with the three dialog inputs, serialized with the gson instance available
            // to this class.
            RequestAuthBean authBean = new RequestAuthBean();
            authBean.setIdcardno(AppConfig.getInstance().getUserData().getIdcardno());
            authBean.setMemberId(AppConfig.getInstance().getUserData().getId());
            authBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
            authBean.setMobile(phone);
            authBean.setRealname(name);
            authBean.setVerifycode(code);
            OKHttpUtil.put("https://api.health.example:9000/userapi/v2.0.1/people/auth", gson.toJson(authBean), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    dialog.dismissWithFailure("认证失败");
                }

                @Override
                public void onSuccess(String response) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int errorCode = jsonObject.optInt("code");
                        // 200 triggers a profile refresh, 405 means the ID number is already
                        // registered, and any other code or an unparsable body shows a generic
                        // failure.
                        if (errorCode == 200) {
                            dialog.dismiss();
                            // Must be set before getUserInfo is called, because that request's
                            // success branch reads it to decide whether to open the report screen.
                            isAuth = true;
                            //认证成功，再更新用户信息
                            getUserInfo(AppConfig.getInstance().getUserData());
                        } else if (errorCode == 405) {
                            dialog.dismissWithFailure("该身份号信息已存在");
                        } else {
                            dialog.dismissWithFailure("认证失败");
                        }
                    } catch (JSONException e) {
                        dialog.dismissWithFailure("认证失败");
                        e.printStackTrace();
                    }
                }
            });
        }

    }


    @Override
    protected void initData() {
        setHead();
    }

    //设置头部显示
    private void setHead() {
        // TextUtils.isEmpty covers both null and "", so either case shows the "not filled" text.
        nameTv.setText(TextUtils.isEmpty(AppConfig.getInstance().getUserData().getName()) ? "未填写" : AppConfig.getInstance().getUserData().getName());
        PApplication.downloadImage(AppConfig.getInstance().getUserData().getPhotoUrl() + "?apikey=YOUR_API_KEY", headImage, R.mipmap.ic_default_head);
    }

    @Override
    protected void setListener() {

        actionbar.setListener(this);
        headImageLayout.setOnClickListener(this);
        headImage.setOnClickListener(this);
        baseDocumentLayout.setOnClickListener(this);
        importIndicatorLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);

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
    public void onClick(View view) {
        // Single click dispatcher for the header rows, the avatar and the popup buttons, all
        // registered in setListener or getPopView.
        switch (view.getId()) {
            case R.id.base_document_layout://基础资料
                ActivitySkipUtil.skip(this, BasicInformationActivity.class);
                break;
            case R.id.btn1:
                //相机
                takePhoto();
                popupView.dismiss();
                break;
            case R.id.btn2:
                //图库
                openPhoto();
                popupView.dismiss();
                break;
            case R.id.btn3:
                //取消
                popupView.dismiss();
                break;
            case R.id.head_image://查看头像大图
                ActivitySkipUtil.skip(this, LookHeadImageActivity.class);
                break;
            case R.id.head_layout://打开头像选取
                // Shows the camera/gallery popup anchored to the bottom centre of the base frame.
                popupView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.import_indicator_layout://导入指标
                ActivitySkipUtil.skip(this, BaseIndicatorActivity.class);
                break;
            case R.id.report_layout:
                //判断是否有填写身份证，没有提示先去完善基本资料，有的话再看是否已经认证，认证了就跳转报告界面，没有就直接认证
                if (TextUtils.isEmpty(AppConfig.getInstance().getUserData().getIdcardno())) {
                    hintDialog.show();
                }else {
                    // The state is read from the cached user data, which changes only when
                    // getUserInfo replaces the cached bean.
                    if (AppConfig.getInstance().getUserData().getState()!=20){
                        authDialog.show();
                    }else {
                        ActivitySkipUtil.skip(this,BaseReportActivity.class);
                    }
                }

                break;
        }
    }

    /**
     * 从相册中取图片
     */
    private void openPhoto() {
        // Opens an image picker; the chosen image's Uri comes back in data.getData() under
        // REQUEST_CODE_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK);
    }

    /**
     * 照相获取图片
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 存储照片文件
        Constants.TIMESTAMP = "" + System.currentTimeMillis();
        LogUtil.e("timestamp:" + Constants.TIMESTAMP);
        // A file:// Uri may not leave the app (targetSdk 24+), so the camera writes through DKFileProvider.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, FILE_PROVIDER,
                new File(Environment.getExternalStorageDirectory(), Constants.TIMESTAMP + IMAGE_FILE_NAME)));
        // Lets the camera app write to the content Uri handed over in EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_TAKE);
    }

    /**
     * 裁剪图片
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The source may be a FileProvider Uri from the camera flow, so the crop app needs read
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Requests a 1:1 crop scaled to 300x300; with return-data the bitmap comes back in the
        // result extras under "data", which setPicToView reads.
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Intent picData) {
        // With no extras, nothing is saved or uploaded.
        Bundle extras = picData.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            urlPath = FileUtil.saveFile(IMAGE_FILE_NAME, photo);
            LogUtil.e("urlPath:" + urlPath);
            postHeadImage(urlPath, AppConfig.getInstance().getUserData().getId());
        }

    }

    private void postHeadImage(String urlPath, String memId) {
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            dialog.setMessage("修改中...");
            dialog.show();
            // The upload is tied to the member id as modelId with the avatar key, so the server
            // stores the file as this member's avatar.
            String param = "?apikey=YOUR_API_KEY&serviceName=userapi&modelName=com.ddyk.platform.user.model.UserFamilyMember&modelId=" + memId + "&key=avatar";
            OKHttpUtil.postFile("https://api.health.example:9000/fileapi/v1/upload" + param, "file", urlPath, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    dialog.dismissWithFailure("修改失败");
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int errorCode = jsonObject.optInt("code");
                        if (errorCode == 200) {
                            dialog.dismiss();
                            // After a successful upload the profile is fetched again so the header
                            // picks up the new photo URL.
                            getUserInfo(AppConfig.getInstance().getUserData());
                        } else {
                            dialog.dismissWithFailure("修改失败");
                        }
                    } catch (JSONException e) {
                        dialog.dismissWithFailure("修改失败");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //重新获取用户信息
    private void getUserInfo(final UserDataBean dataBean) {
        // Uses the uid and token of the passed bean; the refreshed bean gets both copied back
        // further down.
        String params = "?apikey=YOUR_API_KEY&token=" + dataBean.getToken();
        String url = String.format("https://api.health.example:9000/userapi/v1/user/%s", dataBean.getUid());
        OKHttpUtil.get(url + params, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                isAuth = false;
                ToastUtil.showShort("获取用户信息失败");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    int errorCode = jsonObject.optInt("code");
                    if (errorCode == 200) {
                        // Parses the "userInfo" object with fastjson, while the outer code check
                        // uses org.json.
                        UserDataBean bean1 = JSON.parseObject(new JSONObject(result).optJSONObject("userInfo").toString(), UserDataBean.class);
                        if (bean1 != null) {
                            // uid and token are carried over from the previous bean, so the cached
                            // session keeps them whatever userInfo contains.
                            bean1.setUid(dataBean.getUid());
                            bean1.setToken(dataBean.getToken());
                            // Replaces the cached user data that every AppConfig read in this
                            // class uses, including the state checked before reports.
                            AppConfig.getInstance().setUserData(bean1);
                            // This activity subscribes to EventAlterDocument too, so its header is
                            // redrawn once by the event and again by the setHead call below.
                            EventBus.getDefault().post(new EventAlterDocument());
                            //更新成功后，更新成员列表(刷新本人资料)
                            EventBus.getDefault().post(new EventFamily());
                            setHead();
                            // Only a refresh started by a successful verification navigates; the
                            // flag is cleared first so a later avatar refresh does not open
                            // reports again.
                            if (isAuth){
                                isAuth = false;
                                ActivitySkipUtil.skip(MyDocumentActivity.this,BaseReportActivity.class);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK:// 图库
                // A null result, for example from a cancelled pick, skips the crop.
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case REQUEST_CODE_TAKE:


                // Rebuilds the path from the same timestamp set in takePhoto; if no file exists,
                // as when the capture was cancelled, the flow stops here.
                String path = Environment.getExternalStorageDirectory()
                        + "/" + Constants.TIMESTAMP + IMAGE_FILE_NAME;
                File temp = new File(path);

                if (!temp.exists()) {
                    LogUtil.e("File is null");
                    return;
                }
                File file = new File(path);
                // Reads the EXIF rotation; a non-zero degree, such as 90, means a rotated copy is
                // made and that copy is cropped instead.
                int degree = BitmapUtil.readPictureDegree(path);
                if (degree != 0) {
                    String rotatePath = BitmapUtil.rotatingImageView(degree, path, IMAGE_FILE_NAME);
                    file = new File(rotatePath);
                }


                // The crop app receives a FileProvider Uri, so the file must sit under a path that
                // the provider exposes.
                startPhotoZoom(FileProvider.getUriForFile(this, FILE_PROVIDER, file));
                break;
            case REQUEST_CODE_CUTTING:// 取得裁剪后的图片
                // A null result, for example from a cancelled crop, skips the save and upload.
                if (data != null) {
                    setPicToView(data);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Stores the typed name in the field as well as checking it, so later requests use exactly
     * what was validated.
     */
    private boolean isName() {
        name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入您的真实姓名");
            return false;
        }
        return true;
    }


    private boolean isPhone() {
        phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return false;
        } else if (!StringUtil.isPhone(phone)) {
            ToastUtil.showShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    private boolean isCode() {
        code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort("请输入验证码");
            return false;
        } else if (!isCode) {
            ToastUtil.showShort("请先获取验证码");
            return false;
        }
        return true;
    }



    /**
     * Called for every EventAlterDocument posted while registered, including the one this activity
     * posts after a profile refresh.
     */
    @Subscriber
    public void onEventAlterDocument(EventAlterDocument eventAlterDocument) {
        LogUtil.d("修改用户信息，重新获取数据");
        setHead();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Inner, non-static class, so its callbacks can reach the activity's dialog views directly.
     */
    public class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture,long countDownInterval){
            super(millisInFuture,countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45500 ms left shows as "还剩45S".
            getCodeTv.setText("还剩"+millisUntilFinished/1000+"S");
        }

        @Override
        public void onFinish() {
            // When the countdown ends on its own, the inputs are unlocked so a new code can be
            // requested; isCode stays true.
            nameEdit.setEnabled(true);
            phoneEdit.setEnabled(true);
            getCodeTv.setEnabled(true);
            getCodeTv.setText("获取验证码");
        }
    }
}
