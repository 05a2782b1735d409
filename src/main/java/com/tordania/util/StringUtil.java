/*
 * String and device helpers: validators for mobile and ID card numbers, an MD5 hex digest, app
 * version and device ID lookups, Base64 of a JPEG-encoded bitmap, and one-decimal number formats.
 * Lookups that can fail return "" or 0 instead of throwing.
 */
package com.tordania.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        // Also true for whitespace-only strings such as "  ", since the trimmed copy is empty.
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim());
    }

    //	手机号
    public static boolean isPhone(String phone) {
        // Requires exactly 11 digits, with 1 first and 3 to 9 second; for example, "13812345678"
        // passes and "12812345678" fails on the second digit.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    //	身份证号（15位或18位）
    public static boolean personIdValidation(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        // The 18-character form is six digits starting non-zero, a year 18xx to 20xx, month 01–12,
        // day 01–31, three digits and a final digit or X/x. The 15-digit form has a two-digit year
        // with no century, then month, day and three digits.
        return Pattern.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$", idCard)
                || Pattern.matches("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$", idCard);
    }

    //	32位小写md5
    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask turns a negative byte such as -1 into ff rather than ffffffff;
                // single-digit values get a leading 0, so every byte yields two characters and the
                // result has 32.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An empty string is returned if the MD5 algorithm is unavailable.
            return "";
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for no extra package data; a NameNotFoundException gives null, which the
            // callers map to "" or 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    //	版本名
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    //	版本号
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    //	版本号
    public static int getVersion(Context context) {
        return getVersionCode(context);
    }

    //	手机识别码，取不到时用ANDROID_ID
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneIMEI(Context context) {
        String imei = null;
        // Any exception from getDeviceId, such as a missing permission, is caught, so the
        // ANDROID_ID fallback still runs.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    //	图片转Base64字符串
    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality-100 JPEG drops any transparency; Base64.DEFAULT inserts line breaks into the
        // output.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }

    //	保留一位小数
    public static String double2String(double value) {
        // DecimalFormat rounds half-even by default: 1.25 gives "1.2" and 1.75 gives "1.8".
        return new DecimalFormat("0.0").format(value);
    }

    //	保留一位小数
    public static String float2String(float value) {
        return new DecimalFormat("0.0").format(value);
    }

    //	百分比，保留一位小数
    public static String percentDouble2String(double value) {
        // The % pattern multiplies by 100, so 0.1234 gives "12.3%".
        return new DecimalFormat("0.0%").format(value);
    }
}
