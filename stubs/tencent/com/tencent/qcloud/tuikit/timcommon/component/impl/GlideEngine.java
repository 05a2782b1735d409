// Plain stand-in for Tencent TUIKit's image loader, written from the callers in this tree.
// Loads nothing: the view keeps the picture it has.
package com.tencent.qcloud.tuikit.timcommon.component.impl;

import android.widget.ImageView;

public class GlideEngine {
    public static void loadImage(ImageView imageView, String url) {
    }
}
