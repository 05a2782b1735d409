// Plain stand-in for the Huawei HMS Scan Kit, written from the callers in this tree.
// There is no decoder: every picture decodes to no code.
package com.huawei.hms.hmsscankit;

import android.content.Context;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanFrame;
import com.huawei.hms.ml.scan.HmsScanFrameOptions;
import com.huawei.hms.ml.scan.HmsScanResult;

public class ScanUtil {
    public static HmsScanResult decode(Context context, HmsScanFrame frame, HmsScanFrameOptions options) {
        return new HmsScanResult(new HmsScan[0]);
    }
}
