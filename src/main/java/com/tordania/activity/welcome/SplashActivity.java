/*
 * Shows a full-screen splash, waits for the shared configuration loader to report, then after a
 * fixed delay opens either the guide or the main screen. onCreate creates the Handler, registers a
 * ConfigUtil listener whose success and no-network callbacks both call initData, and starts the
 * load. initData posts a delayed navigation task. click navigates at once and sets isClickBtn so
 * that task does nothing when it fires. onDestroy clears the Handler queue.
 */
package com.tordania.activity.welcome;

import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.ui.welcome.GuideActivity;
import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.ConfigBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.ConfigUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set by click so that a delayed task already posted by initData skips navigating after the
     * user has moved on.
     */
    private boolean isClickBtn = false;
    /**
     * Delay in milliseconds before the automatic jump, so 5000 is five seconds.
     */
    private static final long DELAY_TIME = 5000;

    /**
     * Created in initView. It posts the delayed navigation and cancels it in onDestroy, so it must
     * exist before either runs.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Must run before the config load starts, because the listener calls initData, which posts
        // on mHandler.
        initView();

        ConfigUtil configUtil = ConfigUtil.getInstance(this);
        configUtil.setOnConfigListener(new ConfigUtil.OnConfigListener() {
            @Override
            public void onConfigSuccessListener() {
                initData();
            }

            @Override
            public void onConfigNotNetworkListener() {
                initData();
            }
        });
        // Both listener outcomes lead to initData, so navigation is scheduled whether or not the
        // config arrives over the network.
        configUtil.getConfig();
    }

    /**
     * 获取配置参数
     */
    private void getConfig() {
        // Without a connection the request is skipped and navigation is scheduled straight away.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("当前无网络连接");
            initData();
        } else {
            String params = "?apikey=YOUR_API_KEY";
            AsyncHttpUtil.get("http://config-server.example:9000/sysapi/v1/configs" + params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    try {
                        LogUtil.d("配置参数:" + new String(bytes));
                        JSONObject jsonObject = new JSONObject(new String(bytes));

                        // optInt yields 0 when code is absent, so only an explicit 200 with a
                        // non-null configs list goes on to setConfigData and, through it, to
                        // initData.
                        if (jsonObject.optInt("code") == 200) {
                            ConfigBean configBean = JSON.parseObject(new String(bytes), ConfigBean.class);

                            if (configBean != null && configBean.getConfigs() != null)
                                setConfigData(configBean.getConfigs());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    LogUtil.d("获取配置参数失败");
                    // A failed request is sent again through this same method, which checks the
                    // connection again first.
                    getConfig();
                }
            });
        }
    }

    /**
     * 设置配置参数
     */
    private void setConfigData(List<ConfigBean.ConfigsBean> configDatas) {
        // Each entry is written under its key into the application-wide configMap, where later
        // screens can read it. Navigation is scheduled only after the whole list has been copied.
        for (int i = 0; i < configDatas.size(); i++) {
            PApplication.configMap.put(configDatas.get(i).getKey(), configDatas.get(i).getValue());
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending navigation task so it cannot start an activity after this one is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // the delayed task runs on the UI thread.
        mHandler = new Handler();
        ImageView splashImage = (ImageView) findViewById(R.id.imageView);
    }

    /**
     * 延迟5秒，然后跳转界面
     */
    private void initData() {

        // Both values are read when the task is posted, not when it fires.
        final boolean isFirst = AppConfig.getInstance().getIsFirst();
        final int version = AppConfig.getInstance().getCurrVersion();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isClickBtn) {
                    // The guide is chosen on first launch or when the installed version differs
                    // from the stored one, for example stored 3 and installed 4. The stored values
                    // then become false and 4, so the next launch goes straight to MainActivity.
                    if (isFirst || StringUtil.getVersion(SplashActivity.this) != version) {
                        AppConfig.getInstance().setIsFirst(false);
                        AppConfig.getInstance().setCurrVersion(StringUtil.getVersion(SplashActivity.this));
                        ActivitySkipUtil.skip(SplashActivity.this, GuideActivity.class);
                        SplashActivity.this.finish();
                    } else {
                        ActivitySkipUtil.skip(SplashActivity.this, MainActivity.class);
                        SplashActivity.this.finish();
                    }
                }
            }
        }, DELAY_TIME);

    }

    public void click(View view) {
        // Set before navigating so a task already posted by initData finds it true and does
        // nothing.
        isClickBtn = true;
        final boolean isFirst = AppConfig.getInstance().getIsFirst();
        final int version = AppConfig.getInstance().getCurrVersion();

        // Same guide-or-main choice and stored-value updates as the delayed task in initData.
        if (isFirst || StringUtil.getVersion(SplashActivity.this) != version) {
            AppConfig.getInstance().setIsFirst(false);
            AppConfig.getInstance().setCurrVersion(StringUtil.getVersion(SplashActivity.this));
            ActivitySkipUtil.skip(SplashActivity.this, GuideActivity.class);
            this.finish();
        } else {
            ActivitySkipUtil.skip(SplashActivity.this, MainActivity.class);
            this.finish();
        }
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back closes the activity, ends the whole process with System.exit and returns false.
        // Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            this.finish();
            System.exit(0);
        } else {

            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
