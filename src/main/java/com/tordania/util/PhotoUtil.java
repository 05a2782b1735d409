/*
 * Launches gallery pick, camera capture and crop activities for a head image, each with its own
 * request code for the caller's onActivityResult, and works out where the cropped image was saved.
 * The Activity sits in a static field that each getInstance call overwrites, so every launch uses
 * the most recently passed Activity. startPhotoZoom stores a timestamp prefix in fixx that
 * savePicToView reuses, so savePicToView must follow a crop on the same instance.
 */
package com.tordania.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.tordania.constant.Constants;

import java.io.File;

/**
 * 获取照片
 */

public class PhotoUtil {

    /**
     * Distinct request codes let onActivityResult tell the three results apart.
     */
    public static final int REQUEST_CODE_PICK = 0x001;//相册
    public static final int REQUEST_CODE_TAKE = 0x002;//拍照
    public static final int REQUEST_CODE_CUTTING = 0x003;//裁剪图片
    /**
     * The camera always writes to this one name, so each capture overwrites the last; crop outputs
     * get a per-crop prefix.
     */
    public static final String IMAGE_FILE_NAME = "hImage.jpg";//头像名称
    public static final String IMAGE_CROP_FILE_NAME = "cro_hImage.jpg";//截图名

    private static Activity activity;
    private static PhotoUtil photoUtil;
    /**
     * Prefix of the form "<millis>_". Until startPhotoZoom runs it is null, and string
     * concatenation then gives "nullcro_hImage.jpg".
     */
    private String fixx;

    public static PhotoUtil getInstance(Activity act) {
        activity = act;
        if (photoUtil == null) {
            photoUtil = new PhotoUtil();
        }
        return photoUtil;
    }

    /**
     * 打开相册
     */
    public void openPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_PICK);
    }

    /**
     * 去拍照
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = new File(Constants.HEAD_IMAGE_DIR);
        if (!dir.exists()) {//创建文件夹
            dir.mkdirs();
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity, "com.tordania.fileprovider",
                    new File(Constants.HEAD_IMAGE_DIR, IMAGE_FILE_NAME));//通过FileProvider创建一个content类型的Uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(new File(Constants.HEAD_IMAGE_DIR, IMAGE_FILE_NAME));
        }
        LogUtil.d("takePhoto imageUri->" + imageUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, REQUEST_CODE_TAKE);
    }


    /**
     * 裁剪
     */
    public void startPhotoZoom(Uri inputUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        File dir = new File(Constants.HEAD_IMAGE_DIR);
        if (!dir.exists()) {//创建文件夹
            dir.mkdirs();
        }
        // The millisecond prefix gives each crop its own file name, for example
        // "<millis>_cro_hImage.jpg".
        fixx = System.currentTimeMillis() + "_";
        Uri outPutUri = Uri.fromFile(new File(Constants.HEAD_IMAGE_DIR,
                fixx + IMAGE_CROP_FILE_NAME));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        LogUtil.d("startPhotoZoom input inputUri->" + inputUri);
        LogUtil.d("startPhotoZoom output outPutUri->" + outPutUri);
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);//裁剪比例
        intent.putExtra("aspectY", 1);
        // With a 1:1 aspect ratio the crop is scaled to an 800 by 800 pixel image.
        intent.putExtra("outputX", 800);//裁剪后的像素大小
        intent.putExtra("outputY", 800);
        // With return-data false, the crop app writes to EXTRA_OUTPUT instead of returning a
        // bitmap in the extras, so savePicToView normally takes its file-path branch.
        intent.putExtra("return-data", false); //是否将数据保留在Bitmap中返回
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);//输出路径
        activity.startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    /**
     * 保存裁剪的图片
     */
    public String savePicToView(Intent intent) {
        // If the result extras hold a "data" bitmap, it is saved under the same prefixed name and
        // FileUtil's path is returned. Otherwise the path is rebuilt from HEAD_IMAGE_DIR, which is
        // where startPhotoZoom asked the crop to write. The intent must be non-null.
        String urlPath;
        Bitmap photo = null;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            photo = bundle.getParcelable("data");
        }
        if (photo != null) {
            urlPath = FileUtil.saveFile(fixx + IMAGE_CROP_FILE_NAME, photo);//把裁剪的图片在本地产生一个副本
            LogUtil.d("Bitmap urlPath:" + urlPath);
        } else {
            urlPath = Constants.HEAD_IMAGE_DIR + "/" + fixx + IMAGE_CROP_FILE_NAME;
            LogUtil.d("File urlPath:" + urlPath);
        }
        return urlPath;
    }
}
