package com.tordania.util;

import android.os.Build;

/**
 * <p>描述：推送管理</p>
 */
public class PushManage {

    /**
     * 手机厂商（大写），按厂商选择推送通道和定位检查
     */
    public static final String brand = Build.BRAND == null ? "" : Build.BRAND.toUpperCase();
}
