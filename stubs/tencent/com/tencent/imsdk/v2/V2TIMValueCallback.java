// Plain stand-in for the Tencent IM SDK, written from the callers in this tree.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
