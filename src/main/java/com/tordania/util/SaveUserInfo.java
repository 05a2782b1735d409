/*
 * Stores the logged-in user as one Gson JSON string under a single preferences key and reads it
 * back. Saving null removes the key. Reading returns null when the key is missing or empty, so
 * saving null and then reading gives null.
 */
package com.tordania.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tordania.bean.UserDataBean;

/**
 * 登录用户信息的保存与读取
 */
public class SaveUserInfo {

    private static final String KEY_USER_DATA = "user_data";

    //	保存登录信息
    public static void saveUserDataBean(SharedPreferences preferences, UserDataBean userDataBean) {
        SharedPreferences.Editor editor = preferences.edit();
        if (userDataBean == null) {
            editor.remove(KEY_USER_DATA);
        } else {
            editor.putString(KEY_USER_DATA, new Gson().toJson(userDataBean));
        }
        // commit writes synchronously before returning.
        editor.commit();
    }

    //	读取登录信息，没有时返回null
    public static UserDataBean getUserData(SharedPreferences preferences) {
        String data = preferences.getString(KEY_USER_DATA, "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return new Gson().fromJson(data, UserDataBean.class);
    }
}
