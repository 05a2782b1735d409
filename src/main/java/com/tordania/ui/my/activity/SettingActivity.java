/*
 * Drives the settings screen. It shows the on-disk size under the app root path, the login state,
 * the version name, the push-message switch and a new-version dot, and it sends each tap through
 * onClick to a toggle, login or logout, an update check, cache clearing or another screen.
 * AppConfig is the shared state: initData reads it once, the click handlers write it, and the
 * three subscriber methods read it again when an event arrives, so the labels come from the stored
 * flags and not from event payloads. Cache clearing runs on a worker thread and reports back
 * through the handler field.
 */
package com.tordania.ui.my.activity;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tordania.R;
import com.tordania.constant.Constants;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.login.activity.CancelAccountActivity;
import com.tordania.ui.login.activity.ForgetActivity;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.bean.UserDataBean;
import com.tordania.ui.login.event.LogoutEvent;
import com.tordania.ui.my.event.NewVersionEvent;
import com.tordania.ui.my.request.RequestAppVersionApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.FileSizeUtil;
import com.tordania.util.FileUtil;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.util.StringUtil;
import com.tordania.widget.Actionbar;
import com.tordania.device.widget.DKSwitchButton;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * activity class of Setting
 */
public class SettingActivity extends BaseActivity {
    /**
     * The fields below are filled from the layout by SettingActivity_ViewBinding and set back to
     * null by its unbind().
     */
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.setting_msg_btn)
    DKSwitchButton mSettingMsgBtn;
    @BindView(R.id.setting_version_tv)
    TextView mSettingVersionTv;
    @BindView(R.id.setting_cash_tv)
    TextView mSettingCashTv;
    @BindView(R.id.setting_login_tv)
    TextView mSettingLoginTv;
    @BindView(R.id.my_setting_dot_tv)
    TextView mNewVersionDotTv;//新版本提示

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);

    }

    /**
     * Each value is derived once here; later changes reach the screen only through the click
     * handlers and the subscribers. The login label pairs red "退出登录" (log out) with logged-in and
     * black "登录" (log in) with logged-out. onLoginEvent and onLogoutEvent repeat the same rule, so
     * all three must be kept in step.
     */
    @Override
    protected void initData() {
        //设置缓存大小
        mSettingCashTv.setText(FileSizeUtil.getAutoFileOrFilesSize(Constants.APP_ROOT_PATH));
        //登录和退出
        mSettingLoginTv.setText(AppConfig.getInstance().getIsLogin() ? "退出登录" : "登录");
        mSettingLoginTv.setTextColor(AppConfig.getInstance().getIsLogin() ? getResources().getColor(R.color.red_ff4747) : getResources().getColor(R.color.black));
        //设置版本号
        mSettingVersionTv.setText("V" + StringUtil.getVersionName(this));
        //消息推送开关
        if (AppConfig.getInstance().getMsgSwitch()) {
            mSettingMsgBtn.setOpen();
        } else {
            mSettingMsgBtn.setClosed();
        }
        //显示红点
        if (AppConfig.getInstance().isNewVersion()) {
            //新版本,显示红点
            mNewVersionDotTv.setVisibility(View.VISIBLE);
        } else {
            mNewVersionDotTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // Registers this activity as the action bar's listener, which is how leftOnClickListener
        // is reached; the left action just closes the screen.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    /**
     * One handler serves all six clickable ids; the binding class attaches it to each view, and
     * view.getId() picks the action, with any other id falling to default and doing nothing.
     */
    @OnClick({R.id.setting_msg_btn, R.id.setting_login_tv, R.id.setting_version_update_layout, R.id.setting_clear_cash_layout,
            R.id.setting_alert_pwd_layout, R.id.write_off_user_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_msg_btn:
                setMsgNotify();
                break;
            case R.id.setting_login_tv:
                loginOrLogout();
                break;
            case R.id.setting_version_update_layout:
                //检查更新
                RequestAppVersionApi.getInstance().init(this).getAppVersion(true);
                break;
            case R.id.setting_clear_cash_layout:
                deleteCache();
                break;
            // The password change entry opens ForgetActivity rather than a separate
            // change-password screen.
            case R.id.setting_alert_pwd_layout:
                ActivitySkipUtil.skip(this, ForgetActivity.class);
                break;
            case R.id.write_off_user_layout:
                ActivitySkipUtil.skip(this,CancelAccountActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Decides the new state from the button's current visual state, not from AppConfig, then
     * stores it with setMsgWitch. If the two ever disagree, the stored flag is brought into line
     * with the button.
     */
    private void setMsgNotify() {
        if (!mSettingMsgBtn.isOpen()) {
            mSettingMsgBtn.setOpen();
            AppConfig.getInstance().setMsgWitch(true);
        } else {
            AppConfig.getInstance().setMsgWitch(false);
            mSettingMsgBtn.setClosed();
        }
    }

    /**
     * Logout clears the stored flag before anything else, so the label rule and any subscriber
     * that reads AppConfig, including onLogoutEvent here, see the logged-out state. Login only
     * opens LoginActivity; the label changes later, when a UserDataBean event arrives.
     */
    private void loginOrLogout() {
        if (AppConfig.getInstance().getIsLogin()) {
            //退出界面，并清除登录信息
            AppConfig.getInstance().setIsLogin(false);
            //退出乐心平台
            if (LeXinDeviceManager.getInstance().isLoginLx()) {
                LeXinDeviceManager.getInstance().logout();
            }
            mSettingLoginTv.setText("登录");
            mSettingLoginTv.setTextColor(getResources().getColor(R.color.black));
            // onLogoutEvent sets the same text and colour again. The direct update above is what
            // the screen shows whether or not the event reaches this activity.
            EventBus.getDefault().post(new LogoutEvent());
        } else {
            ActivitySkipUtil.skip(this, LoginActivity.class);
        }
    }

    /**
     * Shows a progress dialog, then does the deletions on a new thread so the file I/O stays off
     * the UI thread. The dialog is dismissed only from the handler, after every deletion step has
     * returned.
     */
    private void deleteCache() {
        showDialog("清除中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                /**清除缓存**/
                ImageLoader.getInstance().clearDiskCache();
                ImageLoader.getInstance().clearMemoryCache();
                /**清除内部和外部私有目录文件**/
                // 缓存目录
                FileUtil.deleteAllFile(Constants.CACHE_PATH);
                //清除pdf
                FileUtil.deleteAllFile(Constants.PDF_DIR);
                // 软件更新目录
                FileUtil.deleteAllFile(Constants.APK_DIR);
                //头像目录
                FileUtil.deleteAllFile(Constants.HEAD_IMAGE_DIR);
                // 异常日志目录
                FileUtil.deleteAllFile(Constants.CRASH_DIR);
                // 日志目录
                FileUtil.deleteAllFile(Constants.LOG_PATH);
                // Passes completion back to the handler on the main thread; the value 10 is not
                // inspected there.
                handler.sendEmptyMessage(10);
            }
        }).start();

    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it is
     * tied to the main looper and handleMessage may touch views. Any message it receives dismisses
     * the dialog and recomputes the size of APP_ROOT_PATH, showing the figure after deletion.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissDialogWithSuccess("清除完成");
            mSettingCashTv.setText(FileSizeUtil.getAutoFileOrFilesSize(Constants.APP_ROOT_PATH));
        }
    };

    /**
     * NewVersionEvent has no fields, so the dot is driven by AppConfig.isNewVersion(), the same
     * test initData uses.
     */
    @Subscriber
    public void onNewVersionEvent(NewVersionEvent event) {
        if (AppConfig.getInstance().isNewVersion()) {
            //显示红点
            mNewVersionDotTv.setVisibility(View.VISIBLE);
        } else {
            //隐藏红点
            mNewVersionDotTv.setVisibility(View.GONE);
        }
    }

    /**
     * Called for posted UserDataBean objects by parameter type. The bean itself is unused, and the
     * label is rebuilt from getIsLogin().
     */
    @Subscriber
    public void onLoginEvent(UserDataBean event) {
        //当登录后 显示退出登录
        mSettingLoginTv.setText(AppConfig.getInstance().getIsLogin() ? "退出登录" : "登录");
        mSettingLoginTv.setTextColor(AppConfig.getInstance().getIsLogin() ? getResources().getColor(R.color.red_ff4747) : getResources().getColor(R.color.black));
    }

    /**
     * Same rule as onLoginEvent. After loginOrLogout it leaves the text and colour that were
     * already set unchanged.
     */
    @Subscriber
    public void onLogoutEvent(LogoutEvent event) {
        //当登录后 显示退出登录
        mSettingLoginTv.setText(AppConfig.getInstance().getIsLogin() ? "退出登录" : "登录");
        mSettingLoginTv.setTextColor(AppConfig.getInstance().getIsLogin() ? getResources().getColor(R.color.red_ff4747) : getResources().getColor(R.color.black));
    }
}
