// Plain stand-in for ShareSDK (Mob), written from the callers in this tree. Initialising does nothing.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
