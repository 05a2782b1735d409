/*
 * Base screen class that wraps each subclass's layout in a BaseFrameLayout and adds status-bar
 * tinting, a shared loading dialog and a network-change receiver. onCreate builds the frame, whose
 * hooks call back into this activity's layout and bar settings, and then installs it. It then
 * registers with AppManager, ButterKnife and EventBus and runs initView, initRequestParams,
 * initData, setListener and setBroadcastReceiver in that order. onDestroy undoes those
 * registrations. A subclass supplies the layout id and the init hooks, and overrides the boolean
 * hooks to turn bar features on.
 */
package com.tordania.framework.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.app.ProgressDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.util.AppManager;
import com.tordania.util.ConfigUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.PopupManage;
import com.tordania.widget.actionbar.SystemBarTintManager;

import org.simple.eventbus.EventBus;

/**
 * Serves as the frame layout's reload listener and as the action bar's click listener, so
 * subclasses get a back button that finishes the screen without wiring it themselves.
 */
public abstract class BaseActivity extends FragmentActivity implements BaseFrameLayout.OnAnewLoadListener, Actionbar.ActionbarOnClickListener {
    //	定义anew_layout框架布局
    public BaseFrameLayout baseFrameLayout;
    //	设置窗口沉浸式
    private void setWindowFiture(){
        // Makes the status bar translucent and tints it with actionbar_color, but only on KITKAT
        // (API 19) or later. onCreate calls this when setWindowDye() returns true.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                setTranslucentStatus(true);
                SystemBarTintManager tintManager=new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(R.color.actionbar_color);
            }
        }
    }

    /**
     * Same as the no-argument version, but with a caller-chosen color resource. onCreate passes
     * setStatusBarColor() here, and a subclass can call it again later to recolor the bar.
     */
    public void setWindowFiture(int resId){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                setTranslucentStatus(true);
                SystemBarTintManager tintManager=new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(resId);
            }
        }
    }

    /**
     * Reads the window's current attributes, sets or clears FLAG_TRANSLUCENT_STATUS, and writes
     * them back with setAttributes so the window applies the change; the other flags are left
     * untouched.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * The order matters. The frame must exist before setContentView installs it. gson is created
     * before the init hooks so they can use it. ButterKnife binds only after the content view is
     * set, so bound views exist by the time initView runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        初始化anew_layout布局
        baseFrameLayout = new BaseFrameLayout(this) {

            // Each hook of the anonymous frame forwards to an overridable method of this activity,
            // so subclasses configure the frame by overriding BaseActivity methods, not
            // BaseFrameLayout.
            @Override
            protected int setContentView() {

                return BaseActivity.this.setContentView();
            }

            @Override
            protected boolean setActionBarView() {

                return BaseActivity.this.setActionBarView();
            }

            @Override
            protected boolean setTitleBarView() {
                // A title bar is requested when either bar feature is on; for example,
                // setWindowDye() false and setStatusBarView() true gives true.
                return BaseActivity.this.setWindowDye() || BaseActivity.this.setStatusBarView();
            }
        };
//		setContentView之前的准备工作
        setContentViewBefore();
//        设置框架布局
        setContentView(baseFrameLayout);
//		为框架布局设置接口，提供anew加载功能
        baseFrameLayout.setListener(this);
//		BaseActivity提供了添加activity和结束的功能，由管理器完成
        AppManager.getAppManager().addActivity(this);
//        初始化gson解析器
        gson = new Gson();
//        设置沉浸式功能
        if(setWindowDye()){
            // setWindowDye() takes precedence. If both hooks return true, only the default
            // actionbar_color is used and setStatusBarColor() is never consulted.
            setWindowFiture();
        } else if (setStatusBarView()) {
            setWindowFiture(setStatusBarColor());
        }
        // ButterKnife screens: bind their views, and their @Subscriber methods get events
        ButterKnife.bind(this);
        // Every subclass is registered, and the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
//        初始化工作
        initView();
        // Optional step with an empty default; it runs after views are set up and before initData.
        initRequestParams();
        initData();
        setListener();
        // The receiver is registered last. CONNECTIVITY_ACTION is a sticky broadcast, so onReceive
        // can run soon after each screen opens, not only on later network changes.
        setBroadcastReceiver();
    }

    /**
     * Runs after the frame is built but before it becomes the content view; the default does
     * nothing.
     */
    public void setContentViewBefore() {
//	    提供setContentView之前要做的事情
    }
    /**
     * The layout resource id that the frame layout obtains through its own setContentView hook.
     */
    protected abstract int setContentView();
    //	Title栏
    protected abstract boolean setActionBarView();
    protected abstract void initView();
    protected void initRequestParams() {
    }
    protected abstract void initData();
    protected abstract void setListener();
    /**
     * Created in onCreate before any init hook runs, one instance per activity.
     */
    public Gson gson;
    //是否使用沉浸式
    protected boolean setWindowDye() {
        return false;
    }

    //状态栏颜色，setStatusBarView()为true时使用
    public int setStatusBarColor() {
        return R.color.actionbar_color;
    }

    //是否设置状态栏颜色
    protected boolean setStatusBarView() {
        return false;
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void rightOnClickListener(View view) {
    }

    /**
     * Created on first use and reused for the life of the activity.
     */
    private ProgressDialog progressDialog;

    //显示加载框
    public void showDialog() {
        // The dialog cannot be cancelled by the user, so it stays up until dismissDialog is
        // called. It is not shown once the activity is finishing, because showing a dialog on a
        // finishing window can fail.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("加载中...");
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    //关闭加载框
    public void showDialog(String msg) {
        // The message is set after show so it replaces the text on the visible dialog. The default
        // text is set only when the dialog is created, so a custom message stays for later plain
        // showDialog() calls.
        showDialog();
        progressDialog.setMessage(msg);
    }

    //关闭加载框
    public void dismissDialog() {
        // Does nothing if the dialog was never created or is already hidden, which lets onDestroy
        // call it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissLoading() {
        dismissDialog();
    }

    //关闭加载框并提示成功
    public void dismissDialogWithSuccess(String msg) {
        // The dialog is hidden before the toast appears.
        dismissDialog();
        ToastUtil.showShort(msg);
    }

    public void dismissDialogWithFailure() {
        dismissDialog();
    }

    //关闭加载框并提示失败
    public void dismissDialogWithFailure(String msg) {
        dismissDialog();
        ToastUtil.showShort(msg);
    }

    /**
     * 1.网络状态的广播接受器
     */

    @SuppressLint("WrongConstant")
    private final BroadcastReceiver mReceiver=new BroadcastReceiver() {

        // Every live BaseActivity has its own receiver, so one network change runs this once per
        // open screen.
        @Override
        public void onReceive(Context context, Intent intent) {


            ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

//				--》	这个判断对于之前是没有网络连接能提供作用（即networkInfo不为null）
            NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
            // The mobile and Wi-Fi results are used only for logging; the active network alone
            // decides which branch runs.
            NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (networkInfo != null && networkInfo.isConnected()) {
                if(mobNetInfo != null && mobNetInfo.isConnected()) {
                    LogUtil.d("移动网络连接");
                }
                if(wifiNetInfo != null && wifiNetInfo.isConnected()){
                    LogUtil.d("wifi网络连接");
                }
//选择当网络连接正常的时候才去重新请求一次接口
                if (PApplication.configMap.isEmpty()&& AppManager.getAppManager().currentActivity() != null) {
                    ConfigUtil.getInstance(AppManager.getAppManager().currentActivity()).getConfig();
                }
            } else {
                // Uses the application context, so the toast does not depend on this activity's
                // window.
                Toast.makeText(getApplicationContext(), "当前无法连接服务器，请检查您的网络，稍后再试", Toast.LENGTH_LONG).show();
            }




        }
    };

    /**
     * 1.自定义广播监听器接受网络连接变化
     */
    private void setBroadcastReceiver() {
        // 定义intent过滤器
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the activity context, so it must be unregistered in onDestroy, as it is
        // below.
        registerReceiver(mReceiver, filter);
    }

    /**
     * Empty default; subclasses that support reload override this to repeat their loading.
     */
    @Override
    public void onAnewLoadListener() {
        //	提供anew加载逻辑（如果有需要anew加载的话）
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed during teardown so it is not left attached to a destroyed
        // window.
        dismissDialog();
        EventBus.getDefault().unregister(this);
//        销毁网络广播
        unregisterReceiver(mReceiver);
//		AppManager管理器完成结束activity的功能
        AppManager.getAppManager().finishActivity();
        // PopupManage is told to drop this activity as the last step of teardown.
        PopupManage.getInstance().remove(this);

    }

}
