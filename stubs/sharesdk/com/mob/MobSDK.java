// Plain stand-in for the Mob SDK (ShareSDK's core), written from the callers in this tree.
// Initialising does nothing.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
