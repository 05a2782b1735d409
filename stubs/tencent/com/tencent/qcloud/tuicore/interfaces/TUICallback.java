// Plain stand-in for Tencent TUICore (a call's result), written from the callers in this tree.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
