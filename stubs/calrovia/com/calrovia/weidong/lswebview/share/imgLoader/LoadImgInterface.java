package com.calrovia.weidong.lswebview.share.imgLoader;

import android.widget.ImageView;

/** Stand-in for the LX SDK's web-view share module: the image loader the app hands in. */
public interface LoadImgInterface {
    void loadImage(ImageView imageView, String url);
}
