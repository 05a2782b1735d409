// Plain stand-in for the Alipay SDK (PayTask), written from the callers in this tree.
// No payment is ever made: pay() answers at once that the user cancelled (resultStatus 6001),
// in the SDK's "resultStatus={..};memo={..};result={..}" form.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String CANCELLED_RESULT = "resultStatus={6001};memo={用户取消};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return CANCELLED_RESULT;
    }

    public String getVersion() {
        return "stand-in";
    }
}
