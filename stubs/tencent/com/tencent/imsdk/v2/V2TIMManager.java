// Plain stand-in for the Tencent IM SDK, written from the callers in this tree.
// There is no IM service: requests are dropped and their callbacks never fire.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
    }
}
