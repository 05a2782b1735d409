// Plain stand-in for the TalkingData analytics SDK, written from the callers in this tree.
// Nothing is collected or reported.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static boolean LOG_ON = false;

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }
}
