/*
 * Drives the settings screen: it shows the app version, a new-version dot, the cached data size, a
 * message switch and a button that either logs out or opens login. Views are bound in initView,
 * the cache size and installed versionCode are read in initData, and click handlers are attached
 * in setListener. Clearing cache wipes the image caches and stored news data, then refreshes the
 * size after a short delay. The update path asks the version endpoint for the latest build and
 * offers a dialog when its number is higher. It downloads the APK off the main thread and opens it
 * only after its package name and signatures match the installed app.
 */
package com.tordania.ui.my.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.VersionBean;
import com.tordania.bean.information.InformationTabBean;
import com.tordania.bean.my.UpdateInfoBean;
import com.tordania.constant.Constants;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventLogin;
import com.tordania.ui.event.EventLogout;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AppUpdateUtil;
import com.tordania.util.FileSizeUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.widget.AlignTextView;
import com.tordania.widget.DuDialog;
import com.tordania.widget.EaseSwitchButton;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 设置页面
 */
public class SettingsV2Activity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    //退出/登录
    private Button exit_btn;
    //消息开关
    private EaseSwitchButton switchButton;
    //版本名
    private TextView versionText;
    //缓存大小
    private TextView cacheSize_tv;
    //是否有新版本的小圆点
    private ImageView dotImage;


    @Override
    protected int setContentView() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        cacheSize_tv = (TextView) findViewById(R.id.settings_cachesize);
        exit_btn = (Button) findViewById(R.id.settings_exit);
        switchButton = (EaseSwitchButton) findViewById(R.id.settings_alarm);
        versionText = (TextView) findViewById(R.id.version_name);
        versionText.setText("V" + StringUtil.getVersionName(this));

        dotImage = (ImageView)findViewById(R.id.dot_image);
        // The dot reflects PApplication.isNewVersion only when the views are built; nothing in
        // this activity refreshes it after an update check.
        if(PApplication.isNewVersion){
            dotImage.setVisibility(View.VISIBLE);
        }else{
            dotImage.setVisibility(View.GONE);
        }
        //注册,接收登录事件
        EventBus.getDefault().register(this);

        // The button's text is set from the stored login flag and later doubles as the login
        // state: the click handler compares the label with the log-out text to choose between
        // logging out and opening the login screen.
        if (AppConfig.getInstance().getIsLogin()) {
            exit_btn.setText("退出登录");
            exit_btn.setBackgroundResource(R.drawable.default_logout_btn_bg);
        } else {
            exit_btn.setText("登录");
            exit_btn.setBackgroundResource(R.drawable.default_btn_bg);
        }

        // One progress dialog is built here and handed to appUpdateUtil, and startUpdate shows it
        // before downloading. The %2d field pads to two characters, so progress 3 of max 5 reads
        // "3 MB/ 5 MB".
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在更新...");

        progressDialog.setProgressNumberFormat("%1d MB/%2d MB");
        dialog = new ZProgressHUD(this);
        appUpdateUtil = new AppUpdateUtil(progressDialog);

        // The switch is restored from the persisted message setting; its click handler writes
        // changes back.
        if (AppConfig.getInstance().getMsgSwitch()) {
            switchButton.openSwitch();
        } else {
            switchButton.closeSwitch();
        }


    }

    @Override
    protected void initData() {
        // The cache size is measured on the calling thread. If the package lookup fails, the
        // exception is only printed and nativeVersion keeps its default of 0.
        cacheSize_tv.setText(getCacheSize());
        //版本更新用
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            nativeVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when an EventLogin is posted on the default bus, switching the button to its log-out
     * label and background so the label-based check in the click handler treats the user as logged
     * in.
     */
    @Subscriber
    public void eventLogin(EventLogin eventLogin) {
        exit_btn.setText("退出登录");
        exit_btn.setBackgroundResource(R.drawable.default_logout_btn_bg);
    }

    @Override
    protected void initRequestParams() {

    }


    @Override
    protected void setListener() {
        actionbar.setListener(this);
        exit_btn.setOnClickListener(new View.OnClickListener() {//退出登录
            @Override
            public void onClick(View v) {
                // Matching on the visible label means these strings must stay identical in
                // initView, eventLogin and here.
                String ok_string = "退出登录";
                String exit_string = exit_btn.getText().toString();
                if (ok_string.equals(exit_string)) {
                    //发送退出登录的事件
                    EventBus.getDefault().post(new EventLogout());
                    // Subscribers run later on the main thread, so they see the flag already cleared.
                    AppConfig.getInstance().setIsLogin(false);
                    // Resetting the label and background makes the next click open the login
                    // screen instead.
                    exit_btn.setText("登录");
                    exit_btn.setBackgroundResource(R.drawable.default_btn_bg);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    ActivitySkipUtil.skip(SettingsV2Activity.this, LoginActivity.class, bundle);
                    overridePendingTransition(R.anim.activit_enter_in, R.anim.activit_exter_in);
                }
            }
        });

        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the switch and persists the new state, so the view and the
                // stored setting stay in step.
                if (switchButton.isSwitchOpen()) {
                    switchButton.closeSwitch();
                    AppConfig.getInstance().setMsgWitch(false);
                } else {
                    switchButton.openSwitch();
                    AppConfig.getInstance().setMsgWitch(true);
                }
            }
        });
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
     * Dispatches on the clicked view's id; any id other than about-us or feedback does nothing.
     */
    public void skip(View view) {
        switch (view.getId()) {
            case R.id.settings_aboutus://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.settings_opinions://意见反馈
                startActivity(new Intent(this, OpinionActivity.class));
                break;
        }
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        this.finish();
    }

    /**
     * 清除缓存
     */
    private ZProgressHUD progressHUD;

    /**
     * A new HUD is made on every call and stored in progressHUD so the delayed runnable can
     * dismiss it. The deletion itself runs synchronously before the delay is scheduled.
     */
    public void clearCache(View view) {
        progressHUD = new ZProgressHUD(this);
        progressHUD.setMessage("清除中...");
        progressHUD.show();
        deleteCache();
        // The button only lends its message queue: the runnable runs on the UI thread 500 ms
        // later, then the cache size is measured again and shown.
        exit_btn.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressHUD.dismissWithSuccess("清除成功");
                cacheSize_tv.setText(getCacheSize());
            }
        }, 500);
    }

    /**
     * 删除缓存
     */
    private void deleteCache() {
        // Image caches are cleared first. The channel list must be read before deleteChannel
        // removes it, since its item ids name the per-channel news data to delete.
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();

        //以下清除新闻缓存
        InformationTabBean tabBean = AppConfig.getInstance().getChannel();
        // With no saved channel, per-channel deletion is skipped but deleteChannel still runs.
        if(tabBean!=null) {
            for (int i = 0; i < tabBean.getItems().size(); i++) {
                AppConfig.getInstance().deleteInformationData(tabBean.getItems().get(i).getId());
            }
        }
        AppConfig.getInstance().deleteChannel();
    }

    /**
     * 获取缓存大小
     */
    private String getCacheSize() {
        // Returns the size string FileSizeUtil builds for the cache directory; initData and
        // clearCache both display it as is.
        return FileSizeUtil.getAutoFileOrFilesSize(Constants.CACHE_PATH);
    }

    /**
     * 版本更新
     */
    private ZProgressHUD dialog;
    private String downloadUrl;
    /**
     * Holds the installed versionCode from initData; stays 0 if the lookup failed.
     */
    private int nativeVersion;
    private AppUpdateUtil appUpdateUtil;
    private ProgressDialog progressDialog;

    public void update(View view) {
        // The static AppUpdateUtil.isUpdate flag blocks a second check while an update is in
        // progress; a toast is shown instead.
        if (AppUpdateUtil.isUpdate) {
            Toast.makeText(this, "正在更新中...", Toast.LENGTH_SHORT).show();
        } else {
            update();
        }
    }

    private void update() {
        // Shows the checking HUD before the request; a network failure just dismisses the HUD
        // without any message.
        dialog.setMessage("检查中...");
        dialog.show();

        String params = "?apikey=YOUR_API_KEY&clientType=0";
        OKHttpUtil.get("https://api.example:9000/sysapi/v1/client/version" + params, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // A non-200 code, a missing version object and a version that is not newer all
                    // end with the same up-to-date message.
                    if (code == 200) {
                        JSONObject versionJson = jsonObject.optJSONObject("version");
                        final VersionBean versionBean = versionJson == null ? null : JSON.parseObject(versionJson.toString(), VersionBean.class);
                        if (versionBean != null) {
                            // Compares the server build number with StringUtil.getVersion: server
                            // 12 against local 11 dismisses the HUD and opens the update dialog,
                            // while 11 against 11 reports up to date.
                            if (versionBean.getNumber() > StringUtil.getVersion(SettingsV2Activity.this)) {
                                dialog.dismiss();
                                updateShow(versionBean);
                            } else {
                                dialog.dismissWithSuccess("当前已为最新版本");
                            }
                        } else {
                            dialog.dismissWithSuccess("当前已为最新版本");
                        }
                    } else {
                        dialog.dismissWithSuccess("当前已为最新版本");
                    }
                } catch (JSONException e) {
                    // Malformed JSON dismisses the HUD with no message.
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateShow(final VersionBean versionBean) {
        // Builds the update prompt from dialog_update_layout with the server's description.
        // Download closes the prompt and starts the update, while cancel only closes it.
        final DuDialog ddialog = new DuDialog(SettingsV2Activity.this);
        View view = LayoutInflater.from(SettingsV2Activity.this).inflate(R.layout.dialog_update_layout, null);
        Button updateBtn = (Button) view.findViewById(R.id.download_btn);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        AlignTextView contentText = (AlignTextView) view.findViewById(R.id.dialog_content_text);
        contentText.setText(versionBean.getDescription());
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ddialog.dismiss();
                startUpdate(versionBean);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ddialog.dismiss();
            }
        });
        ddialog.setDialogLayout(view);
        ddialog.show();
    }

    private void startUpdate(final VersionBean versionBean) {
        // The shared progress dialog is shown from the calling thread, then the download runs on a
        // new thread because it does network and file work.
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = appUpdateUtil.downLoadFile(versionBean.getDownloadUrl());
                if (file != null && file.exists()) {
                    // A downloaded file is opened for install only after the signature check
                    // passes; otherwise it is deleted and the mismatch logged, and a null or
                    // missing file is only logged.
                    if (isSameSignedPackage(file)) {
                        appUpdateUtil.openFile(file, SettingsV2Activity.this);
                    } else {
                        file.delete();
                        LogUtil.e("apk signature mismatch");
                    }
                } else {
                    LogUtil.e("file=null");
                }
            }
        }).start();
    }

    /**
     * Reads the archive's package info with signatures and compares it with the installed package.
     * Returns false when the archive cannot be parsed, its package name differs, the installed
     * package is not found, either signature array is null, or the archive has none.
     */
    private boolean isSameSignedPackage(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element in order, so archive signatures [A, B]
            // match installed [A, B] but not [B, A] or [A].
            return installed.signatures != null && archive.signatures != null
                    && archive.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    private TextView dialog_version, dialog_desc;

    private Button dialog_cancel, dialog_confirm;

    /**
     * Fills a window's version and description views from an UpdateInfoBean and wires its buttons:
     * cancel dismisses the given dialog, and confirm starts a download of the bean's URL on a new
     * thread.
     */
    private void configDialog(Window window, final AlertDialog dialog, final UpdateInfoBean bean) {
        dialog_version = (TextView) window.findViewById(R.id.custom_version);
        dialog_desc = (TextView) window.findViewById(R.id.custom_desc);
        dialog_cancel = (Button) window.findViewById(R.id.custom_cancel);
        dialog_confirm = (Button) window.findViewById(R.id.custom_confirm);


        //set value
        dialog_version.setText(bean.getVersion());
        dialog_desc.setText(bean.getDescription());

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始下载新版apk
                final AppUpdateUtil appUpdateUtil = new AppUpdateUtil(new ProgressDialog(SettingsV2Activity.this));
                // Confirm builds its own AppUpdateUtil with a fresh ProgressDialog that nothing
                // here shows, rather than reusing the shared one, and opens the file with the
                // application context.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //直接下载app
                        File file = appUpdateUtil.downLoadFile(bean.getDownloadUrl());
                        // All three conditions must hold to open the file; on any failure an
                        // existing file is deleted and the same message is logged.
                        if (file != null && file.exists() && isSameSignedPackage(file)) {
                            appUpdateUtil.openFile(file, SettingsV2Activity.this.getApplicationContext());
                        } else {
                            if (file != null) {
                                file.delete();
                            }
                            LogUtil.e("apk signature mismatch");
                        }
                    }
                }).start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in initView so the bus stops delivering
        // EventLogin to this destroyed activity.
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }
}
