/*
 * Reads a photo's EXIF orientation as a rotation in degrees and writes a rotated copy of the image
 * as a JPEG through FileUtil. The value readPictureDegree returns fits the degree argument of
 * rotatingImageView.
 */
package com.tordania.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * 图片工具
 */
public class BitmapUtil {

    //	读取照片的旋转角度
    public static int readPictureDegree(String path) {
        // degree stays 0 when the orientation is normal, missing or any mirrored or transposed
        // value, and also when the file cannot be read, so the caller then applies no rotation.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    //	旋转图片并保存为fileName，返回保存路径
    public static String rotatingImageView(int degree, String path, String fileName) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The rotation matrix is applied with filtering, which makes a new bitmap; at 90 or 270
        // degrees width and height swap, so a 4000x3000 image becomes 3000x4000.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The one-argument directory overload saves into the head image directory and returns the
        // file's absolute path.
        return FileUtil.saveFile(fileName, rotated);
    }
}
