/*
 * Sets up the app once per process at startup: the map, push, analytics and sharing libraries,
 * then a single shared image loader, and MiPush registration only in the main process. The results
 * are exposed through static members: app for the instance, imageLoader through the downloadImage
 * overloads, and configMap through getters that each look up one fixed key. These statics are
 * assigned in onCreate, so downloadImage and the getters work only after it has run; before then
 * imageLoader is still null.
 */
package com.tordania.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.multidex.MultiDex;
import android.util.Log;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tendcloud.tenddata.TCAgent;
import com.tordania.R;
import com.tordania.constant.Constants;
import com.tordania.framework.network.AuthImageDownloader;
import com.tordania.util.LogUtil;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PApplication extends Application {

    /**
     * Assigned in configureImageLoad; every downloadImage overload calls displayImage on it.
     */
    public static ImageLoader imageLoader;
    /**
     * Holds the running instance from onCreate on; it is null before then.
     */
    public static PApplication app;
    /**
     * Created empty in onCreate; the getters below read fixed keys from it, so each returns null
     * until its key has been put.
     */
    public static Map<String, String> configMap;
    public static boolean isNewVersion = false;


    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        configMap = new HashMap<>();
        MultiDex.install(this);

        LogUtil.isDebug = true;
        //百度地图
        SDKInitializer.initialize(this);
        //Jpush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //TalkingData
        TCAgent.LOG_ON = true;
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);
        //sharesdk
        ShareSDK.initSDK(this);
        //初始化imagloader
        configureImageLoad();
        //MI
        if (shouldInit()) {
            // Runs only when shouldInit finds this is the main process. Application.onCreate runs
            // again in every extra process the app starts, so without the check each of those
            // would register too.
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }

        // Sends MiPush SDK logging to logcat at debug level under the tag "mi"; any tag passed to
        // setTag is dropped.
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d("mi", content, t);
            }

            @Override
            public void log(String content) {
                Log.d("mi", content);
            }
        };
        Logger.setLogger(this, newLogger);
    }

    /**
     * Returns true only when the running-process entry with this pid has the package name as its
     * process name, which is the default name of the main process. A component given its own
     * process name in the manifest runs under a different name, so the check returns false there.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the one configuration that downloadImage relies on. At most five loader threads run
     * at once and requests are served first in, first out. Bitmaps are held through weak
     * references in memory, and files are named by an MD5 of the URI in the cache folder given by
     * Constants.CACHE_PATH. AuthImageDownloader fetches each image.
     */
    private void configureImageLoad() {
        imageLoader = ImageLoader.getInstance();
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.CACHE_PATH);
        DiskCache diskCache;
        try {
            // Caps the disk cache at 50 * 1024 * 1024 = 52,428,800 bytes and evicts least recently
            // used files. If opening the LRU cache throws IOException, the same folder is used
            // with no size limit.
            diskCache = new LruDiskCache(cacheDir, new Md5FileNameGenerator(), 50 * 1024 * 1024);
        } catch (IOException e) {
            diskCache = new UnlimitedDiskCache(cacheDir);
        }
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(5) //线程池内加载的数量
                .diskCache(diskCache) //自定义缓存路径
                .diskCacheSize(50 * 1024 * 1024)
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(8 * 1024 * 1024) //内存缓存的最大值
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()) //将保存的时候的URI名称用MD5 加密
                .imageDownloader(new AuthImageDownloader(getApplicationContext())) //自定义ImageDownloader
                .tasksProcessingOrder(QueueProcessingType.FIFO)//图片下载顺序，也可以LIFO
                .build();
        // ImageLoader refuses display calls until init has stored this configuration.
        imageLoader.init(config);
    }

    /**
     * Shows ic_default_bg while loading and for an empty URI or a failed load. The view is cleared
     * first so a reused ImageView does not keep its previous bitmap. Images are cached in memory
     * and on disk and decoded as RGB_565, which takes 2 bytes per pixel instead of 4 and drops
     * alpha, so transparent areas are lost.
     */
    public static void downloadImage(String url, ImageView imageView) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.ic_default_bg)
                .showImageOnLoading(R.mipmap.ic_default_bg)
                .showImageOnFail(R.mipmap.ic_default_bg)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader.displayImage(url, imageView, options);
    }

    /**
     * Uses the same options as the two-argument form, but the drawable resource id defaultImage
     * replaces ic_default_bg for the loading, empty and failed cases.
     */
    public static void downloadImage(String url, ImageView imageView,int defaultImage) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defaultImage)
                .showImageOnLoading(defaultImage)
                .showImageOnFail(defaultImage)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader.displayImage(url, imageView, options);
    }


    /**
     * Same as the two-argument form except that isDefault alone decides memory caching; with false
     * the image is still cached on disk, so a repeated load reads the file again instead of a held
     * bitmap.
     */
    public static void downloadImage(String url, ImageView imageView, boolean isDefault) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.ic_default_bg)
                .showImageOnLoading(R.mipmap.ic_default_bg)
                .showImageOnFail(R.mipmap.ic_default_bg)
                .resetViewBeforeLoading(true)
                .cacheInMemory(isDefault)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader.displayImage(url, imageView, options);
    }


    /**
     * Returns the value under discovery.cate.init.channelId, or null when that key has not been
     * put.
     */
    public static String getHomeBannerConfig() {
        return configMap.get("discovery.cate.init.channelId");
    }


    public static String getHomeInformationConfig() {
        return configMap.get("discovery.home.content.channelId");
    }

    public static String getInformationChannelConfig() {
        return configMap.get("discovery.channel.content.channelId");
    }

    public static String getGuidanceConfig() {
        return configMap.get("discovery.check.before.guide.contentId");
    }

    public static String getSurveyConfig() {
        return configMap.get("survey.epidemic.survey.categoryId");
    }


    public static String getCategoryId() {
        return configMap.get("food.cate.init.categoryId");
    }

    public static String getBaseDocumentCategoryId() {
        return configMap.get("survey.person.baseinfo.categoryId");
    }

    public static String getSurveyCategoryId() {
        return configMap.get("survey.synthesis.problem.categoryId");
    }

    public static String getLowRiskSurveyCategoryId() {
        return configMap.get("survey.allSingleDisease.temp.categoryId");
    }

    public static String getIndicatorCategoryId() {
        return configMap.get("survey.examination.item.categoryId");
    }

    public static String getLifeCategoryId() {
        return configMap.get("survey.other.live.categoryId");
    }

    public static String getHeartCategoryId() {
        return configMap.get("survey.mental.stress.categoryId");
    }

    public static String getInspectCategoryId() {
        return configMap.get("survey.single.question.get.categoryId");
    }

    public static String getArchivesCategoryId(){
        return configMap.get("survey.person.archives.categoryId");
    }

    public static String getPDFTemplateId(){
        return configMap.get("peis.report.assess.templateId.default");
    }
}
