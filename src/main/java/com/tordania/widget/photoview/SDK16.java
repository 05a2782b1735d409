package com.tordania.widget.photoview;

import android.annotation.TargetApi;
import android.view.View;

/**
 * Class containing some static utility methods.
 */
@TargetApi(16)
class SDK16 {

    /**
     * Posts the runnable on the next animation frame.
     */
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
