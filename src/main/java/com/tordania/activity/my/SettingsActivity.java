/*
 * Shows the settings screen: the app version with a dot when a newer version is flagged, a
 * push-message switch and a login button that both mirror AppConfig, the cache size, and links to
 * the about and feedback screens. The login button's own label carries the login state: a
 * UserDataBean event on EventBus switches it to logout, and a click either logs out locally or
 * opens the login screen. Clearing the cache wipes the image caches and stored feed data, then
 * measures the size again. Checking for updates fetches the latest version from a server and
 * offers a dialog. The package is then downloaded on a worker thread and opened only when its
 * package name and signatures match the installed app.
 */
package com.tordania.activity.my;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.activity.login.LoginActivity;
import com.tordania.application.PApplication;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.VersionBean;
import com.tordania.bean.information.InformationTabBean;
import com.tordania.bean.my.UpdateInfoBean;
import com.tordania.constant.Constants;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AppUpdateUtil;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.FileSizeUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.widget.DuDialog;
import com.tordania.widget.EaseSwitchButton;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SettingsActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private EaseSwitchButton switchButton;
    private Button exit_btn;
    private TextView cacheSize_tv, versionText, dialog_version, dialog_desc;
    private Button dialog_cancel, dialog_confirm;
    /**
     * Horizontal progress dialog handed to appUpdateUtil in initView; startUpdate shows it before
     * the download thread starts.
     */
    private ProgressDialog progressDialog;
    /**
     * Overlay used only by the version check; clearCache uses the separate progressHUD field.
     */
    private ZProgressHUD dialog;
    private String downloadUrl;
    private AppUpdateUtil appUpdateUtil;
    private ImageView dotImage;
    private int nativeVersion; //本地版本号
    private ZProgressHUD progressHUD;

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
        dotImage = (ImageView) findViewById(R.id.dot_image);

        // PApplication.isNewVersion is read once here, so the dot does not change while this
        // screen stays open.
        if (PApplication.isNewVersion) { //有新版本时小圆点标示显示
            dotImage.setVisibility(View.VISIBLE);
        } else {
            dotImage.setVisibility(View.GONE);
        }


        // Registered here and unregistered in onDestroy, so login events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);

        //登录状态
        if (AppConfig.getInstance().getIsLogin()) {
            exit_btn.setText("退出登录");
            exit_btn.setBackgroundResource(R.drawable.default_logout_btn_bg);
        } else {
            exit_btn.setText("登录");
            exit_btn.setBackgroundResource(R.drawable.default_btn_bg);
        }

        // The progress counter uses the format string set below; the values it prints come from
        // appUpdateUtil.
        progressDialog = new ProgressDialog(SettingsActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在更新...");
        progressDialog.setProgressNumberFormat("%1d MB/%2d MB");

        dialog = new ZProgressHUD(this);
        // appUpdateUtil keeps progressDialog, so progressDialog must be built before this line.
        appUpdateUtil = new AppUpdateUtil(progressDialog);

        //消息推送开关
        if (AppConfig.getInstance().getMsgSwitch()) {
            switchButton.openSwitch();
        } else {
            switchButton.closeSwitch();
        }

    }

    @Override
    protected void initData() {
        cacheSize_tv.setText(getCacheSize());
        final PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, nativeVersion keeps its default of 0.
            nativeVersion = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * EventBus calls this for each posted UserDataBean; it only switches the button to its logout
     * look and does not touch AppConfig.
     */
    @Subscriber
    public void login(UserDataBean userDataBean) {
        exit_btn.setText("退出登录");
        exit_btn.setBackgroundResource(R.drawable.default_logout_btn_bg);
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label, not AppConfig, decides the branch: the logout text means logged in.
                // Logging out posts an event, clears the login flag and resets the label;
                // otherwise the login screen opens, and a later UserDataBean event switches the
                // label through login().
                if ("退出登录".equals(exit_btn.getText().toString())) {
                    EventBus.getDefault().post(new SettingsActivity());
                    AppConfig.getInstance().setIsLogin(false);
                    exit_btn.setText("登录");
                    exit_btn.setBackgroundResource(R.drawable.default_btn_bg);
                } else {
                    ActivitySkipUtil.skip(SettingsActivity.this, LoginActivity.class);
                }
            }
        });

        //推送消息开关
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch and the stored flag are flipped together, so after a click the stored
                // value matches what the switch shows.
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
     * Called with the clicked view; only the about and feedback ids open a screen, and any other
     * id does nothing.
     */
    public void skip(View view) {
        switch (view.getId()) {
            case R.id.settings_aboutus: //关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.settings_opinions: //意见反馈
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
     * Deletion runs on the UI thread before the delayed task; the 500 ms post via exit_btn only
     * delays the success message and the new size reading.
     */
    public void clearCache(View view) { //清除缓存
        progressHUD = new ZProgressHUD(this);
        progressHUD.setMessage("清除中...");
        progressHUD.show();
        deleteCache();
        exit_btn.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressHUD.dismissWithSuccess("清除成功");
                cacheSize_tv.setText(getCacheSize());
            }
        }, 500);
    }

    /**
     * Per-channel data is deleted before the channel itself, because the stored channel list
     * supplies the ids; with no stored channel, only the shared entries and the channel record are
     * removed.
     */
    private void deleteCache() {
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
        AppConfig.getInstance().deleteHomeBannerData();
        AppConfig.getInstance().deleteHomeInfoData();
        InformationTabBean tabBean = AppConfig.getInstance().getChannel();
        if (tabBean != null) {
            for (int i = 0; i < tabBean.getItems().size(); i++) {
                AppConfig.getInstance().deleteInformationData(tabBean.getItems().get(i).getId());
            }
        }
        AppConfig.getInstance().deleteChannel();
    }

    private String getCacheSize() {
        // The shown size is whatever FileSizeUtil reports for Constants.CACHE_PATH.
        return FileSizeUtil.getAutoFileOrFilesSize(Constants.CACHE_PATH);

    }

    public void update(View view) { //软件升级
        // While this static flag on AppUpdateUtil is set, tapping shows a toast instead of
        // starting another check.
        if (AppUpdateUtil.isUpdate) {
            Toast.makeText(this, "正在更新中...", Toast.LENGTH_SHORT).show();
        } else {
            update();
        }
    }

    private void update() {
        dialog.setMessage("检查中...");
        dialog.show();
        String params = "?apikey=YOUR_API_KEY&clientType=0";
        AsyncHttpUtil.get("https://api.example:9000/sysapi/v1/client/version" + params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                LogUtil.d("版本更新:" + new String(bytes));
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    // Only code 200 continues; any other code, an unparsable body or a network
                    // failure just dismisses the overlay with no message.
                    if (jsonObject.optInt("code") == 200) { // 成功
                        JSONObject versionJson = jsonObject.optJSONObject("version");
                        // A missing or null version object is treated the same as an up-to-date
                        // reply.
                        VersionBean versionBean = versionJson == null ? null : JSON.parseObject(versionJson.toString(), VersionBean.class);
                        if (versionBean != null) {
                            // A dialog is offered only when the server number is strictly greater;
                            // for example, server 12 against local 11 prompts, while 11 against 11
                            // reports that the app is already the latest version.
                            if (versionBean.getNumber() > StringUtil.getVersion(SettingsActivity.this)) {
                                updateShow(versionBean);
                            } else {
                                dialog.dismissWithSuccess("当前已为最新版本");
                            }
                        } else {
                            dialog.dismissWithSuccess("当前已为最新版本");
                        }

                    } else {
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                dialog.dismiss();
            }
        });
    }

    private void updateShow(final VersionBean versionBean) {
        // This local dialog shadows the ZProgressHUD field of the same name; finalDialog gives the
        // click listeners a final reference to it.
        DuDialog dialog = new DuDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update_layout, null);
        Button updateBtn = (Button) view.findViewById(R.id.download_btn);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        TextView contentText = (TextView) view.findViewById(R.id.dialog_content_text);
        contentText.setText(versionBean.getDescription());
        final DuDialog finalDialog = dialog;
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //确认更新
                finalDialog.dismiss();
                startUpdate(versionBean);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });
        dialog.setDialogLayout(view);
        dialog.show();
    }


    /**
     * 开始更新逻辑
     */
    private void startUpdate(final VersionBean versionBean) {
        // The download blocks, so it runs on a new thread; openFile is then called from that
        // thread, not the UI thread.
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() { //启动线程更新
                // The result is checked for null and existence before any signature check.
                File file = appUpdateUtil.downLoadFile(versionBean.getDownloadUrl());
                if (file != null && file.exists()) {
                    // An archive whose signer or package differs is deleted and not opened.
                    if (hasSameSigner(file)) {
                        appUpdateUtil.openFile(file, SettingsActivity.this);
                    } else {
                        LogUtil.e("apk signature mismatch");
                        file.delete();
                    }
                } else {
                    LogUtil.e("file=null");
                }
            }
        }).start();
    }

    /**
     * 校验下载的安装包与当前应用包名及签名一致
     */
    private boolean hasSameSigner(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Returns false when the archive cannot be parsed, has no signatures or names a different
        // package, before the installed package is read.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // A missing signature list on the installed copy fails the check.
            if (installed.signatures == null) {
                return false;
            }
            // Sets make the comparison ignore order and duplicates: archive [A, B] matches
            // installed [B, A], but [A] does not match [A, B].
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void configDialog(Window window, final AlertDialog dialog , final UpdateInfoBean bean) {
        dialog_version = (TextView) window.findViewById(R.id.custom_version);
        dialog_desc = (TextView) window.findViewById(R.id.custom_desc);
        dialog_cancel = (Button) window.findViewById(R.id.custom_cancel);
        dialog_confirm = (Button) window.findViewById(R.id.custom_confirm);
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
            public void onClick(View v) { // 开始更新
                final AppUpdateUtil appUpdateUtil = new AppUpdateUtil(new ProgressDialog(SettingsActivity.this));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File file = appUpdateUtil.downLoadFile(bean.getDownloadUrl());
                        if (file != null && file.exists() && hasSameSigner(file)) {
                            appUpdateUtil.openFile(file, getApplicationContext());
                        } else {
                            LogUtil.e("apk signature mismatch");
                        }
                    }
                }).start();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
