/*
 * Runs the app's main screen: four tab fragments in one container, switched by a bottom navigation
 * bar, plus startup work. initData builds the fragments and then the navigation bar whose listener
 * indexes them. It then sets the push aliases from the login state, checks the server for a newer
 * version, and starts and binds the queue service. Finally it handles a pending notification.
 * Login and logout events from the EventBus re-run the alias step. The bus is registered in
 * initView and unregistered, together with the service unbind, in onDestroy.
 */
package com.tordania.ui.main.activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.VersionBean;
import com.tordania.bean.home.message.PushBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.receiver.MyReceiver;
import com.tordania.receiver.NotificationReceiver;
import com.tordania.ui.event.EventLogin;
import com.tordania.ui.event.EventLogout;
import com.tordania.ui.event.EventQueueErr;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.fragment.FamilyFragment;
import com.tordania.ui.main.fragment.HealthFragment;
import com.tordania.ui.main.fragment.HomeFragment;
import com.tordania.ui.main.fragment.MyFragment;
import com.tordania.ui.queue.service.QueueService;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AppUpdateUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.QueueUtil;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.AlignTextView;
import com.tordania.widget.BottomNavigationView;
import com.tordania.widget.DuDialog;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 应用程序入口界面
 */
public class MainActivity extends BaseActivity {



    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always differs by more than 2000 ms and only shows the toast.
     */
    private long exitTime;//提示退出的时间

    private BottomNavigationView navigationView;
    private int index=0;
    /**
     * Order fixes the tab position: 0 Home, 1 Health, 2 Family, 3 My. The navigation lists and the
     * click listener rely on this order.
     */
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Shared with appUpdateUtil through its constructor. startUpdate shows it before the download
     * thread starts.
     */
    private ProgressDialog progressDialog;
    //App更新
    private AppUpdateUtil appUpdateUtil;
    /**
     * Reused by exit for the "updating, really quit?" confirmation.
     */
    private DuDialog dialogUp;

    @Override
    protected int setContentView() {
        return R.layout.activity_main_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        navigationView=(BottomNavigationView)findViewById(R.id.bottom_view);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在更新...");
        progressDialog.setProgressNumberFormat("%1d MB/%2d MB");
        appUpdateUtil =new AppUpdateUtil(progressDialog);
        dialogUp=new DuDialog(this);

        // Enables the @Subscriber methods below. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {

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
        return false;
    }




    /**
     * 更新极光别名
     */
    private void setAlias() {
        // When logged in, binds the username as alias on both JPush and MiPush so pushes can
        // target this user. Otherwise it passes an empty alias to JPush and unsets the MiPush
        // alias. The login and logout events both call this one method, since it reads the current
        // state itself.
        if (AppConfig.getInstance().getIsLogin()) {
            JPushInterface.setAlias(MainActivity.this, AppConfig.getInstance().getMyUsername(), new TagAliasCallback() {

                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    LogUtil.d("极光推送别名->"+"i:"+i+",s:"+s);
                }
            });
            MiPushClient.setAlias(MainActivity.this,AppConfig.getInstance().getMyUsername(), null);
        }else{
            JPushInterface.setAlias(MainActivity.this, "",new TagAliasCallback() {

                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    LogUtil.e("取消极光推送别名->"+"i:"+i+",s:"+s);
                }
            });
            MiPushClient.unsetAlias(MainActivity.this,AppConfig.getInstance().getMyUsername(), null);
        }
    }


    @Override
    protected void initData() {
        LogUtil.d("手机铭牌->"+ Build.BRAND);

        // The fragments must exist before initNavigation, because its click listener reads the
        // fragments list by position.
        initFragment();
        initNavigation();

        setAlias();

        update();

        startBindService();


        //小米返回弹窗只提示一次
        if (MyReceiver.isSingle){
            MyReceiver.isSingle=false;
            NotificationReceiver.showSingleDialog();
        }

        //通知跳转
        baseFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                notificationSkipActivity();
            }
        },500);
    }

    //通知跳转
    private void notificationSkipActivity() {
        // Launch intents without a "pushBean" extra give null, and then nothing happens.
        PushBean pushBean=(PushBean)getIntent().getSerializableExtra("pushBean");
        if (pushBean!=null){
            NotificationReceiver.notificationSkip(pushBean,MainActivity.this,new Intent());
        }
    }


    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new HealthFragment());
        fragments.add(new FamilyFragment());
        fragments.add(new MyFragment());

        fragmentManager =getSupportFragmentManager();
       // At startup only My (3) and Home (0) are added. My is hidden at once, so Home is the
       // visible tab. Health and Family are added lazily the first time they are selected.
       fragmentManager.beginTransaction().add(R.id.frameLayout, fragments.get(3)).commit();
       fragmentManager.beginTransaction().hide(fragments.get(3)).commit();

        fragmentManager.beginTransaction().add(R.id.frameLayout, fragments.get(0)).commit();
    }

    private void initNavigation() {
        // The image, text and badge lists are parallel. Each needs four entries in the same order
        // as fragments.
        List<Integer> selectedImages = new ArrayList<>();
        selectedImages.add(R.mipmap.ic_home_no_normal);
        selectedImages.add(R.mipmap.ic_service_no_normal);
        selectedImages.add(R.mipmap.ic_family_no_normal);
        selectedImages.add(R.mipmap.ic_my_no_normal);

        List<Integer> noSelectedImages = new ArrayList<>();
        noSelectedImages.add(R.mipmap.ic_home_normal);
        noSelectedImages.add(R.mipmap.ic_service_normal);
        noSelectedImages.add(R.mipmap.ic_family_normal);
        noSelectedImages.add(R.mipmap.ic_my_normal);

        List<String> txts = new ArrayList<>();
        txts.add("首页");
        txts.add("健康");
        txts.add("家人");
        txts.add("我的");

        // Badge counts start at zero on every tab. setUnMsg later replaces them.
        List<Integer> unMsgs = new ArrayList<>();
        unMsgs.add(0);
        unMsgs.add(0);
        unMsgs.add(0);
        unMsgs.add(0);

        navigationView.init(selectedImages, noSelectedImages, txts, unMsgs,
                getResources().getColor(R.color.actionbar_color), getResources().getColor(R.color.v2_default_font_color),
                11, 0,R.color.white, 22);

        navigationView.setOnNavigationClickListener(new BottomNavigationView.OnNavigationClickListener() {
            @Override
            public boolean onNavigationChangeClickListener(int position) {
                //健康、家人
                 if (position==1||position==2){
                    if (!AppConfig.getInstance().getIsLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        ActivitySkipUtil.skip(MainActivity.this, LoginActivity.class, bundle);
                        MainActivity.this.overridePendingTransition(R.anim.activit_enter_in, R.anim.activit_exter_in);
                        return false;//取消跳转
                    }
                }
                return true;//允许跳转
            }

            @Override
            public void onNavigationClickListener(boolean isRepeatClick,int position) {
                // Tapping the current tab again does nothing. Otherwise one transaction adds the
                // chosen fragment if it was never added and shows it if hidden. It hides every
                // other fragment, so only one tab is visible after the commit.
                if (!isRepeatClick) {
                    FragmentTransaction transaction=fragmentManager.beginTransaction();
                    for (int i = 0; i < fragments.size(); i++) {
                        if (i == position) {
                            if (fragments.get(i).isHidden()||!fragments.get(i).isAdded()) {
                                if (!fragments.get(i).isAdded()) {
                                    transaction.add(R.id.frameLayout, fragments.get(i));
                                }
                                transaction.show(fragments.get(i));
                            }
                        } else {
                            transaction.hide(fragments.get(i));
                        }
                    }
                    transaction.commit();
                }
            }
        });
    }

    private void update() {
        String params="?apikey=YOUR_API_KEY&clientType=0";
        OKHttpUtil.get("https://api.app.example:9000/sysapi/v1/client/version"+params, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // Only code 200 with a parseable "version" object is acted on. Other codes,
                    // network failures and a missing version are ignored without notice.
                    int code=jsonObject.optInt("code");
                    switch (code) {
                        case 200:
                            JSONObject versionJson=jsonObject.optJSONObject("version");
                            VersionBean versionBean=versionJson==null?null:JSON.parseObject(versionJson.toString(),VersionBean.class);
                            if (versionBean!=null){
                                //是否出现更新
                                if (versionBean.getNumber()>StringUtil.getVersion(MainActivity.this)) {
                                    PApplication.isNewVersion = true;
                                    updateShow(versionBean);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void updateShow(final VersionBean versionBean) {
        // A fresh dialog is built for each call, separate from dialogUp.
        final DuDialog dialog = new DuDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update_layout, null);
        Button update = (Button) view.findViewById(R.id.download_btn);
        Button cancel = (Button) view.findViewById(R.id.cancel_btn);
        AlignTextView contentTextView = (AlignTextView) view.findViewById(R.id.dialog_content_text);
        contentTextView.setText(versionBean.getDescription());
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The choice dialog closes first, so the progress dialog shown by startUpdate
                // takes over.
                startUpdate(versionBean);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setDialogLayout(view);
        dialog.show();
    }

    private void startUpdate(final VersionBean versionBean) {
        progressDialog.show();
        // downLoadFile returns the finished File, so it runs on its own thread rather than the UI
        // thread. The file is opened only if it exists; otherwise the failure is just logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = appUpdateUtil.downLoadFile(versionBean.getDownloadUrl());
                if(file!=null&&file.exists()){
                    appUpdateUtil.openFile(file,MainActivity.this);
                }else{
                    LogUtil.e("file=null");
                }

            }
        }).start();
    }



    /**
     * 监听手机按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for the back key, so its default back handling does not run
        // here and exit decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void exit() {
        // While AppUpdateUtil.isUpdate is set, exit asks for confirmation. Confirm finishes the
        // activity and ends the process with System.exit(0). Cancel only closes the dialog.
        if (AppUpdateUtil.isUpdate){
            dialogUp.setDialogDefaultLayout("当前应用正在更新，确定要退出应用吗？");
            dialogUp.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
                @Override
                public void onDialogConfirmListener() {
                    dialogUp.dismiss();
                    finish();
                    System.exit(0);
                }

                @Override
                public void onDialogCancelListener() {
                    dialogUp.dismiss();
                }
            });
            dialogUp.show();
        }else{
            // Two presses within 2000 ms quit. For example, a press at t=10000 shows the toast and
            // stores 10000. A press at 11500 differs by 1500 and exits. A press at 12500 instead
            // differs by 2500, which shows the toast again and resets the timer.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
        }
    }

    /**
     * 设置未读消息
     */
    public void setUnMsg(int num){
        // Only the Home tab (position 0) gets the count. The whole list is replaced, so the other
        // badges are reset to 0.
        List<Integer> unMsgs = new ArrayList<>();
        unMsgs.add(num);
        unMsgs.add(0);
        unMsgs.add(0);
        unMsgs.add(0);
        navigationView.setUnMsgs(unMsgs);
    }

    /**
     * 登录成功更新别名
     * @param eventLogin
     */
    @Subscriber
    public void onEventLogin(EventLogin eventLogin){
        // Re-runs setAlias, which now sees the logged-in state and binds the username.
        setAlias();

    }

    /**
     * 退出登录取消别名
     * @param eventLogout
     */
    @Subscriber
    public void onEventLogout(EventLogout eventLogout){
        // Re-runs setAlias, which sees the logged-out state and drops the aliases.
        setAlias();
    }


    /**
     * Static so other classes can reach the queue service binder. It is null until
     * onServiceConnected has run.
     */
    public static QueueService.QueueBind queueBind;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            queueBind=(QueueService.QueueBind)iBinder;
            //绑定成功请求数据
            QueueUtil.getInstance().getCurrentQueueNum(MainActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * 参数错误
     * @param eventQueueErr
     */
    @Subscriber
    public void onEventQueueErr(EventQueueErr eventQueueErr){
        LogUtil.d("onEventQueueErr");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery to the destroyed activity. The unbind then releases the connection
        // made in startBindService.
        EventBus.getDefault().unregister(this);
        unBindService();
    }

    /**
     * 绑定服务
     */
    private void startBindService() {
        Intent intent=new Intent(this, QueueService.class);
        startService(intent);
        // The service is both started and bound. A started service keeps running after
        // unbindService until it is stopped. BIND_AUTO_CREATE creates it if it is not running yet.
        bindService(intent,connection,BIND_AUTO_CREATE);
    }

    /**
     * 解绑
     */
    private void unBindService() {
        unbindService(connection);
    }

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
    private void registerHuawei(){
    }

    private void unRegisterHuawei(){
    }
}
