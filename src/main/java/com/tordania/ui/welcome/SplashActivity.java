/*
 * Shows a splash screen, loads app configuration, then routes to a guide screen on first launch or
 * after an app version change, and to the main screen otherwise. onCreate starts the config fetch,
 * and either config callback calls initData, which posts a delayed navigation on mHandler. A tap
 * handled by click navigates at once and sets isClickBtn, so the delayed task does nothing when it
 * fires. onDestroy drops any pending task, and onStart reapplies the full-screen system UI flags
 * each time the activity becomes visible.
 */
package com.tordania.ui.welcome;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.ConfigUtil;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;

/**
 * 欢迎页
 */

public class SplashActivity extends FragmentActivity {
    /**
     * Created in initView before the config fetch starts, because onDestroy calls it without a
     * null check.
     */
    private Handler mHandler;
    /**
     * Delay in milliseconds, counted from the config callback rather than from onCreate.
     */
    private static final long DELAY_TIME = 5000;
    /**
     * Set by click and checked by the delayed task, so only one of the two navigation paths runs.
     */
    private boolean isClickBtn = false;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();
        ConfigUtil configUtil = ConfigUtil.getInstance(this);
        configUtil.setOnConfigListener(new ConfigUtil.OnConfigListener() {
            @Override
            public void onConfigSuccessListener() {
                // isDestroyed needs API 17, which the NewApi suppression on onCreate covers. A
                // callback that arrives after the activity is gone is ignored, so no navigation is
                // posted.
                if (isDestroyed()) {
                    LogUtil.d("SplashActivity 已经销毁 回调不处理");
                } else {
                    initData();
                }
            }

            @Override
            public void onConfigNotNetworkListener() {
                if (isDestroyed()) {
                    LogUtil.d("SplashActivity 已经销毁 回调不处理");
                } else {
                    initData();
                }
            }
        });
        configUtil.getConfig();//获取并加载系统的一些环境参数
    }

    @Override
    protected void onStart() {
        super.onStart();
        setSystemUiVisibility();
    }

    @Override
    protected void onDestroy() {
        // Clears the pending delayed navigation so it cannot start another activity after this one
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        mHandler = new Handler();
        ImageView imageView = findViewById(R.id.imageView);
    }

    private void setSystemUiVisibility() {
        int uiFlags = 0x00001000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean hasNavigationBar = DisplayUtil.checkDeviceHasNavigationBar(this);
            // The flags are applied only on devices reported to have a navigation bar; elsewhere
            // the window keeps its default system UI. Inside the KitKat branch each nested version
            // check passes, so all the OR'd flags are set together.
            if (hasNavigationBar) {
                uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                }
                getWindow().getDecorView().setSystemUiVisibility(uiFlags);
            }
        }
    }

    private void initData() {
        // Both values are read once, when the task is posted, not when it runs five seconds later.
        final boolean isFirst = AppConfig.getInstance().getIsFirst();
        final int version = AppConfig.getInstance().getCurrVersion();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isClickBtn) {

                } else {
                    // A first launch, or a stored version different from the current one, leads to
                    // the guide. Both stored values are then updated so the next launch goes to
                    // the main screen. For example, a stored -1 (never saved) against a current 12
                    // chooses the guide.
                    if (isFirst || StringUtil.getVersion(SplashActivity.this) != version) {
                        AppConfig.getInstance().setIsFirst(false);
                        AppConfig.getInstance().setCurrVersion(StringUtil.getVersion(SplashActivity.this));
                        // An incoming "bundle" extra is passed on to the next screen when present.
                        if (getIntent().getBundleExtra("bundle") != null) {
                            LogUtil.d(SplashActivity.this.getClass().getSimpleName() + "-->bundle no is null");
                            ActivitySkipUtil.skip(SplashActivity.this, GuideActivity.class, getIntent().getBundleExtra
                                    ("bundle"));
                        } else {
                            LogUtil.d(SplashActivity.this.getClass().getSimpleName() + "-->bundle is null");
                            ActivitySkipUtil.skip(SplashActivity.this, GuideActivity.class);

                        }
                        finish();
                    } else {
                        if (getIntent().getBundleExtra("bundle") != null) {
                            LogUtil.d(SplashActivity.this.getClass().getSimpleName() + "-->bundle no is null");
                            ActivitySkipUtil.skip(SplashActivity.this, MainActivity.class, getIntent().getBundleExtra
                                    ("bundle"));
                        } else {
                            LogUtil.d(SplashActivity.this.getClass().getSimpleName() + "-->bundle is null");
                            ActivitySkipUtil.skip(SplashActivity.this, MainActivity.class);
                        }
                        finish();
                    }
                }
            }
        }, DELAY_TIME);
    }

    public void click(View view) {
        // Setting the flag first makes the still-pending delayed task do nothing. The same
        // first-launch and version check is made here, but no bundle extra is passed on.
        isClickBtn = true;
        boolean isFirst = AppConfig.getInstance().getIsFirst();
        int version = AppConfig.getInstance().getCurrVersion();
        if (isFirst || StringUtil.getVersion(this) != version) {
            AppConfig.getInstance().setIsFirst(false);
            AppConfig.getInstance().setCurrVersion(StringUtil.getVersion(this));
            ActivitySkipUtil.skip(this, GuideActivity.class);
            finish();
        } else {
            ActivitySkipUtil.skip(this, MainActivity.class);
            finish();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            // Back ends the whole process instead of only closing this screen; other keys get the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                this.finish();//返回
                System.exit(0);
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

}
