// Plain stand-in for Tencent TUICore (IM login state), written from the callers in this tree.
// Logs in to the stand-in IM service (V2TIMManager's server): the user signature is checked there.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static String loginUser;
    private static String loginSig;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, new TUICallback() {
            @Override
            public void onSuccess() {
                loginUser = userId;
                loginSig = userSig;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (callback != null) callback.onError(errorCode, errorMessage);
            }
        });
    }

    public static void logout(TUICallback callback) {
        loginUser = null;
        loginSig = null;
        V2TIMManager.getInstance().logout();
        if (callback != null) callback.onSuccess();
    }

    public static boolean isUserLogined() {
        return loginUser != null;
    }

    public static String getLoginUser() {
        return loginUser;
    }

    public static String getUserSig() {
        return loginSig;
    }
}
