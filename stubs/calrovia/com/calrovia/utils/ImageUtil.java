package com.calrovia.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Stand-in for the LX SDK's image helper: hands the load to Universal Image Loader, which the app sets up. */
public class ImageUtil {
    public static void load(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
