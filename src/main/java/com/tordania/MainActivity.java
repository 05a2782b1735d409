/*
 * Hosts the app's four tab fragments in one frame layout and swaps them with show/hide
 * transactions as the radio group's checked button changes. At startup it asks the server for the
 * latest client version and, when that is newer, offers a download shown in a horizontal progress
 * dialog. It binds the push alias to the logged-in user's phone, or clears it, and rebinds
 * whenever an EventBus login or logout event arrives. The back key needs a second press within two
 * seconds to quit, and asks for confirmation instead while an update is running.
 */
package com.tordania;

import android.app.ProgressDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.framework.base.BaseActivity;
import com.tordania.activity.login.LoginActivity;
import com.tordania.activity.my.SettingsActivity;
import com.tordania.application.PApplication;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.VersionBean;
import com.tordania.fragment.FamilyFragment;
import com.tordania.fragment.HomeFragment;
import com.tordania.fragment.InformationFragment;
import com.tordania.fragment.MyFragment;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AppUpdateUtil;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.DuDialog;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    /**
     * Position i here matches child i of the radio group, because onCheckedChanged uses the child
     * index to pick the fragment.
     */
    private List<Fragment> list;
    private FragmentManager manager;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
     * toast.
     */
    private long exitTime;
    private AppUpdateUtil appUpdateUtil;
    private ProgressDialog progressDialog;
    /**
     * Created once and reused by every exit() call; its listener is replaced each time.
     */
    private DuDialog dialogUp;//当前正在更新-退出时

    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // 设置状态栏透明
        setWindowFiture(R.color.transparent);
        // The progress dialog must exist before AppUpdateUtil is built, because the dialog is
        // passed into it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//显示进度条并且设置样式为水平
        progressDialog.setTitle("正在更新...");
        progressDialog.setProgressNumberFormat("%1d MB/%2d MB");//设置进度条提示信息格式为下载/总大小
        appUpdateUtil=new AppUpdateUtil(progressDialog);
        dialogUp = new DuDialog(this);

        // Registration lets the @Subscriber methods receive login and logout posts; onDestroy
        // unregisters to balance it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        initFragment();
        update();
        setAlias();
    }

    //退出登录
    @Subscriber
    public void logout(SettingsActivity activity) {
        setAlias();
    }
    //登录
    @Subscriber
    public void login(UserDataBean userDataBean) {
        setAlias();
    }

    private void setAlias() {
        // A logged-in user gets their phone number as alias; otherwise an empty alias is sent.
        // Both callbacks only log the result code.
        if (AppConfig.getInstance().getIsLogin()) {
             JPushInterface.setAlias(this, AppConfig.getInstance().getUserData().getUserPhone(), new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {

                        LogUtil.d("推送别名->i:" + i+",s:"+s);
                    }
                });
        } else {
            JPushInterface.setAlias(this, "", new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                    LogUtil.e("推送别名->i:" + i+",s:"+s);
                }
            });

        }
    }

    /**
     * "My" (index 3) and "Family" (index 2) are added and hidden first, then "Home" (index 0) is
     * added visible. "Information" (index 1) is never added here, so onCheckedChanged adds it the
     * first time it is picked. commitAllowingStateLoss does not throw if the activity state was
     * already saved.
     */
    private void initFragment() {
        list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new InformationFragment());
        list.add(new FamilyFragment());
        list.add(new MyFragment());
        manager = getSupportFragmentManager();
        //加载个人Fragment- 首页Fragment- 默认显示首页
        manager.beginTransaction()
                .add(R.id.frameLayout, list.get(3))
                .commitAllowingStateLoss();
        manager.beginTransaction()
                .hide(list.get(3))
                .commitAllowingStateLoss();

        //家庭Fragment
        manager.beginTransaction()
                .add(R.id.frameLayout, list.get(2))
                .commitAllowingStateLoss();
        manager.beginTransaction()
                .hide(list.get(2))
                .commitAllowingStateLoss();

        manager.beginTransaction()
                .add(R.id.frameLayout, list.get(0))
                .commitAllowingStateLoss();
    }

    @Override
    protected void initRequestParams() {

    }

    private void update() {
        String param = "?apikey=" + "YOUR_API_KEY" + "&clientType=0";
        AsyncHttpUtil.get("https://update.example:9000/sysapi/v1/client/version" + param,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        LogUtil.d("版本更新:" + new String(bytes));
                        try {
                            JSONObject jsonObject = new JSONObject(new String(bytes));
                            // Only code 200 with a non-null "version" object counts. Example:
                            // server number 12 against local 11 sets the global flag and shows the
                            // dialog, while 11 against 11 does nothing. Failures and JSON errors
                            // are ignored, apart from the stack trace.
                            if (jsonObject.optInt("code") == 200) {
                                JSONObject versionJson = jsonObject.optJSONObject("version");
                                VersionBean bean = versionJson == null ? null : JSON.parseObject(versionJson.toString(), VersionBean.class);
                                if (bean != null) {
                                    if (bean.getNumber() > StringUtil.getVersion(MainActivity.this)) {
                                        PApplication.isNewVersion=true;
                                        updateShow(bean);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                    }
                });
    }

    // 是否更新弹窗
    private void updateShow(final VersionBean versionBean) {
        // A new dialog is built on each call; both buttons dismiss it, and only the download
        // button goes on to startUpdate.
        final DuDialog dialog = new DuDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_update_layout, null);
        Button confirmButton = (Button) inflate.findViewById(R.id.download_btn);
        Button cancelButton = (Button) inflate.findViewById(R.id.cancel_btn);
        TextView nContent = (TextView) inflate.findViewById(R.id.dialog_content_text);
        nContent.setText(versionBean.getDescription());
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startUpdate(versionBean);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setDialogLayout(inflate);
        dialog.show();
    }

    private void startUpdate(final VersionBean versionBean) {
        // The dialog is shown on the UI thread before the thread starts. The download result is
        // returned as a File, so the call blocks and runs off the main thread, and opening the
        // file happens on that same background thread.
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = appUpdateUtil.downLoadFile(versionBean.getDownloadUrl());
                if (file != null && file.exists()) {
                    appUpdateUtil.openFile(file, MainActivity.this);
                }else {
                    LogUtil.e("file=null");
                }
            }
        }).start();
    }

    // 双击退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // Back never reaches super, so the default finish does not run and exit() alone decides
        // whether to close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            b = false;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    public void exit() {
        // AppUpdateUtil.isUpdate is a static flag, so the check works no matter which code started
        // the update.
        if (AppUpdateUtil.isUpdate) {
            dialogUp.setDialogDefaultLayout("当前应用正在更新，确定要退出应用吗？");
            dialogUp.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
                @Override
                public void onDialogConfirmListener() {
                    dialogUp.dismiss();
                    MainActivity.this.finish();
                    // After finish, System.exit ends the whole process, which also stops a running
                    // download thread.
                    System.exit(0);
                }

                @Override
                public void onDialogCancelListener() {
                    dialogUp.dismiss();
                }
            });
            dialogUp.show();
        } else {
            // Example: exitTime 0 and a press at 10000 gives 10000 > 2000, so the toast shows and
            // exitTime becomes 10000. A press at 11500 gives 1500 and quits, while a press at
            // 12500 gives 2500 and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                // System.currentTimeMillis()无论何时调用，肯定大于2000
                ToastUtil.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
        }
    }

    @Override
    protected boolean setWindowDye() {
        return false;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void setListener() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One transaction collects the show and hide for every tab and is committed once at the
        // end.
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                // The family tab (index 2) needs a login. Returning before the commit drops the
                // pending hides, so the fragment already on screen stays visible while the login
                // screen opens.
                if (i==2&&!AppConfig.getInstance().getIsLogin()){
                    ActivitySkipUtil.skip(this, LoginActivity.class);
                    return;
                }
                // The fragment is added only if it was never added, which covers the lazily added
                // index 1, and is shown only if it is hidden or newly added. Every other child
                // index is hidden.
                if (list.get(i).isHidden() || !list.get(i).isAdded()) {
                    if (!list.get(i).isAdded()) {
                        transaction.add(R.id.frameLayout, list.get(i));
                    }
                    transaction.show(list.get(i));
                }
            } else {
                transaction.hide(list.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //-----------------------------极光推送------------------------//
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    String logs = "Set tag and alias success";
                    LogUtil.e(logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    LogUtil.e(logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    LogUtil.e(logs);
            }
        }
    };
}
