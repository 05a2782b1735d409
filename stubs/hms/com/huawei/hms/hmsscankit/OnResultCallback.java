// Plain stand-in for the Huawei HMS Scan Kit, written from the callers in this tree.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
