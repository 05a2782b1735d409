/*
 * ImageLoader downloader that takes all fetching behaviour from BaseImageDownloader and passes
 * only the context to it.
 */
package com.tordania.framework.network;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * ImageLoader的图片下载器
 */
public class AuthImageDownloader extends BaseImageDownloader {

    public AuthImageDownloader(Context context) {
        super(context);
    }
}
