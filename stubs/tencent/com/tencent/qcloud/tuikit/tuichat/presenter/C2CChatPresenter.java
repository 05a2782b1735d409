// Plain stand-in for Tencent TUIChat (one-to-one chat presenter), written from the callers in this tree.
// There is no IM service, so no listener is registered anywhere.
package com.tencent.qcloud.tuikit.tuichat.presenter;

public class C2CChatPresenter {
    public void initListener() {
    }

    public void removeC2CChatEventListener() {
    }
}
