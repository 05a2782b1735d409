package com.tordania.constant;

import android.os.Environment;

/**
 * 常量：本地文件目录等
 */
public class Constants {

    //	应用根目录
    public static final String APP_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tordania";
    //	图片缓存目录
    public static final String CACHE_PATH = APP_ROOT_PATH + "/cache";
    //	头像目录
    public static final String HEAD_IMAGE_DIR = APP_ROOT_PATH + "/head";
    //	报告pdf目录
    public static final String PDF_DIR = APP_ROOT_PATH + "/pdf";
    //	软件更新目录
    public static final String APK_DIR = APP_ROOT_PATH + "/apk";
    //	截图目录
    public static final String SCREENSHOTS_DIR = APP_ROOT_PATH + "/screenshots";
    //	日志目录
    public static final String LOG_PATH = APP_ROOT_PATH + "/log";
    //	异常日志目录
    public static final String CRASH_DIR = APP_ROOT_PATH + "/crash";

    //	拍照文件名的时间戳
    public static String TIMESTAMP = "";
}
