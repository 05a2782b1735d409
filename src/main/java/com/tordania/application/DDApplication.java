/*
 * Sets up app-wide services once per launch, but only in the main process: it repairs login state,
 * then sets up BLE, a greenDAO session, the image loader, privacy-gated location and sharing SDKs,
 * notification channels, a foreground/background listener, the health SDK and a crash handler. The
 * static image and DAO helpers depend on onCreate having finished in the main process. The
 * background listener and the handler work together: going to the background starts BleService
 * with key 100 and starts a 6-second loop that repeats this while the screen is on, and returning
 * to the foreground sends 101 and stops the loop.
 */
package com.tordania.application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.baidu.mapapi.SDKInitializer;
import com.calrovia.android.health.service.LZHealth;
import com.calrovia.utils.ImageUtil;
import com.calrovia.weidong.lswebview.share.ShareConfig;
import com.calrovia.weidong.lswebview.share.imgLoader.LoadImgInterface;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tordania.R;
import com.tordania.framework.network.AuthImageDownloader;
import com.tordania.greendao.DaoMaster;
import com.tordania.greendao.DaoSession;
import com.tordania.greendao.MyDevOpenHelper;
import com.tordania.ui.device.dd.service.BleService;
import com.tordania.ui.login.event.LogoutEvent;
import com.tordania.util.AppConfig;
import com.tordania.util.AppUtil;
import com.tordania.util.BDLocationManager;
import com.tordania.util.BleManage;
import com.tordania.util.CrashHandler;
import com.tordania.util.ForegroundCallbacks;
import com.tordania.util.LogUtil;
import com.tordania.util.NotificationChannelManager;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * <p>描述：application管理类</p>
 */
public class DDApplication extends PApplication {

    /**
     * The only message code the handler uses; the foreground callback removes pending messages by
     * this value to stop the loop.
     */
    private static final int MSG_WHAT = 0;
    /**
     * 息屏发送前台通知延迟
     */
    private static final long DELAYED_TIME = 6 * 1000L;
    /**
     * Assigned only in initImageLoad, so the static downloadImage methods throw
     * NullPointerException if called before main-process onCreate or from another process.
     */
    private static ImageLoader imageLoader;
    /**
     * Assigned only in initGreenDao; getDaoSession returns null in secondary processes, because
     * onCreate returns before initGreenDao runs there.
     */
    private static DaoSession daoSession;
    /**
     * Set before the process check, so it is non-null in every process, even those that skip the
     * rest of initialization.
     */
    public static DDApplication app;
    /**
     * Each message schedules the next one, so once started the loop repeats every DELAYED_TIME
     * until removeMessages(MSG_WHAT) cancels it.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With the screen off the service is not started, but the next check is still
            // scheduled so the loop keeps running.
            if (!AppUtil.isScreenOn(DDApplication.this)) {
                LogUtil.d("application handleMessage -> 息屏状态下，不发送前台通知");
                handler.sendEmptyMessageDelayed(MSG_WHAT, DELAYED_TIME);
                return;
            }
            Intent intent = new Intent(DDApplication.this, BleService.class);
            intent.putExtra("foreground_notification_key", 100);
            // From API 26 a service started while the app is in the background must go through
            // startForegroundService; older versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            handler.sendEmptyMessageDelayed(MSG_WHAT, DELAYED_TIME);
            LogUtil.d("application handleMessage -> 亮屏状态下，发送前台通知");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Each extra process the app runs creates its own Application; only the process named
        // after the package goes on. A null name fails equals and skips initialization.
        String pName = getProcessName(this, android.os.Process.myPid());
        if (!getPackageName().equals(pName)) {
            return;
        }
        // A login flag without stored user data counts as inconsistent, so the flag is cleared and
        // a LogoutEvent is posted.
        if (AppConfig.getInstance().getIsLogin() && AppConfig.getInstance().getUserData() == null) {
            AppConfig.getInstance().setIsLogin(false);
            EventBus.getDefault().post(new LogoutEvent());
        }
        BleManage.init(this);
        initGreenDao();
        initImageLoad();
        // These SDKs start only after the privacy policy has been accepted; if it has not, they
        // stay uninitialized for this whole process lifetime.
        if (AppConfig.getInstance().isReadPrivacyPolicy()) {
            // 在使用SDK各组件之前初始化context信息
            SDKInitializer.initialize(this);
            //初始化定位
            BDLocationManager.getInstance().init();
            //初始化分享登录
            MobSDK.init(this);
        }

        //初始化后台前台通知
        NotificationChannelManager.getInstance(this).init();

        //监听app是否在后台统一处理开始或关闭广播前台通知
        initAppBackgroundListener();

        // The health SDK's image callback goes through ImageUtil, so it does not use the static
        // imageLoader field.
        initLx();

        LogUtil.isDebug = true;
        CrashHandler.getInstance().init(this);
    }

    private void initImageLoad() {
        //初始化 ImageLoader
        imageLoader = ImageLoader.getInstance();
        // Five download threads, FIFO order, MD5 file names, disk cap 50 * 1024 * 1024 =
        // 52,428,800 bytes, memory cap 8 * 1024 * 1024 = 8,388,608 bytes; downloads go through
        // AuthImageDownloader.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .threadPoolSize(5)
                .diskCache(
                        new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(getApplicationContext(), "tintin/imageCache")))
                .diskCacheSize(50 * 1024 * 1024)
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(8 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .imageDownloader(new AuthImageDownloader(getApplicationContext()))
                .tasksProcessingOrder(QueueProcessingType.FIFO).build();

        imageLoader.init(config);
    }

    public static void downloadImage(String url, ImageView iv) {
        // One default bitmap covers empty URIs, loading and failure. RGB_565 takes 2 bytes per
        // pixel instead of 4, so a 1000x1000 image needs about 2 MB rather than 4 MB.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.ic_default_bg)
                .showImageOnLoading(R.mipmap.ic_default_bg)
                .showImageOnFail(R.mipmap.ic_default_bg) // 下载失败时显示的图片
                .resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader.displayImage(url, iv, options);
    }

    /**
     * Same options as the two-argument version; the listener also receives the loader's start,
     * failure, cancel and completion callbacks.
     */
    public static void downloadImage(String url, ImageView iv, ImageLoadingListener listener) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.ic_default_bg)
                .showImageOnLoading(R.mipmap.ic_default_bg)
                .showImageOnFail(R.mipmap.ic_default_bg) // 下载失败时显示的图片
                .resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader.displayImage(url, iv, options, listener);
    }

    /**
     * ImageLoaders  下载加载图片 （可自行定义默认图片）
     */
    public static void downloadImage(String url, ImageView iv, int defaultIv) {
        // The caller's drawable resource id replaces the shared default in all three placeholder
        // states.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defaultIv)// 设置图片uri为空或是错误的时候显示的图片
                .showImageOnLoading(defaultIv)// 在下载时显示的图片
                .showImageOnFail(defaultIv) // 下载失败时显示的图片
                .resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader.displayImage(url, iv, options);
    }

    private void initGreenDao() {
        // Opens or creates "tintin.db"; getWritableDatabase runs synchronously on the calling
        // thread, including any create or upgrade work in the helper.
        MyDevOpenHelper mHelper = new MyDevOpenHelper(this, "tintin.db");
        SQLiteDatabase db = mHelper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Searches the running processes for a matching pid; returns null if the system gives no list
     * or no entry matches.
     */
    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 初始化LZHealth
     */
    private void initLx() {
        ShareConfig mShareConfig = new ShareConfig.Builder(this)
                .debug(true)
                .imgLoader(new LoadImgInterface() {
                    @Override
                    public void loadImage(ImageView imageView, String url) {
                        ImageUtil.load(url, imageView);
                    }
                })
                .shareSuccessIfStay(true)
                .build();
        // Combines the share settings above with the health SDK's own settings before calling
        // init.
        LZHealth.Config config = new LZHealth.Config.Builder()
                .setDebug(false)
                .setTn("dingding")
                .setShareConfig(mShareConfig)
                .build();
        LZHealth.getInstance().init(this, config);
    }

    /**
     * 监听app后前台，统一调用开启和关闭广播前台通知
     */
    private void initAppBackgroundListener() {
        // The listener registered here drives both BleService start requests and the handler loop
        // below.
        ForegroundCallbacks.init(this).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                Intent intent = new Intent(DDApplication.this, BleService.class);
                intent.putExtra("foreground_notification_key", 101);
                startService(intent);
                //取消息屏发送前台通知
                handler.removeMessages(MSG_WHAT);
                LogUtil.d("application cancel send message ->APP切入前台，取消前台通知");
            }

            @Override
            public void onBecameBackground() {
                Intent intent = new Intent(DDApplication.this, BleService.class);
                intent.putExtra("foreground_notification_key", 100);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
                //延迟发送前台通知
                handler.sendEmptyMessageDelayed(MSG_WHAT, DELAYED_TIME);
                LogUtil.d("application start send message ->APP切入后台，发送前台通知");
            }
        });
    }

}
