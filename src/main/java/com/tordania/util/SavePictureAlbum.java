/*
 * Downloads an image on a new thread, decodes it and inserts it into the system gallery through
 * MediaStore. It then posts a success or failure toast back to the main looper. The thread
 * captures the application context, not the caller's.
 */
package com.tordania.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.InputStream;
import java.net.URL;

/**
 * <p>描述：把网络图片保存到相册</p>
 */
public class SavePictureAlbum {
    private static SavePictureAlbum instance;

    public static SavePictureAlbum getInstance() {
        if (instance == null) {
            instance = new SavePictureAlbum();
        }
        return instance;
    }

    /**
     * 下载图片并存入系统相册，结果以提示告知
     */
    public void savePicture2Album(final String url, final Context context) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String saved = null;
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it cannot decode, which counts as a failure
                // without throwing.
                if (bitmap != null) {
                    saved = MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap,
                            "IMG_" + System.currentTimeMillis(), null);
                }
            } catch (Exception e) {
                LogUtil.d("savePicture2Album->" + e);
            }
            // insertImage returns null on failure, so a null saved value covers download, decode
            // and insert failures alike.
            final boolean ok = saved != null;
            main.post(() -> ToastUtil.showShort(ok ? "已保存到相册" : "保存失败"));
        }).start();
    }
}
