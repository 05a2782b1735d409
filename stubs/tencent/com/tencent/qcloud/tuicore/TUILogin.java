// Plain stand-in for Tencent TUICore (login state), written from the callers in this tree.
// Nobody is ever logged in to IM.
package com.tencent.qcloud.tuicore;

public class TUILogin {
    public static boolean isUserLogined() {
        return false;
    }
}
