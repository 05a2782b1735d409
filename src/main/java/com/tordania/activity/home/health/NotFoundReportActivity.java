/*
 * Lets the user pick an image from the camera or the gallery, crops it to a square and shows it in
 * idCardImage; the submit button only closes the screen. Tapping the image shows a dim overlay and
 * a popup with three buttons, and each choice closes the popup before launching an intent.
 * onActivityResult sends both camera and gallery images to the crop intent; the crop result is
 * saved with FileUtil and decoded back into the image view. The camera file path depends on
 * Constants.TIMESTAMP, which takePhoto sets and onActivityResult reads back.
 */
package com.tordania.activity.home.health;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.constant.Constants;
import com.tordania.util.FileUtil;
import com.tordania.util.LogUtil;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;

import java.io.File;

/**
 * 没有找到报告
 */
public class NotFoundReportActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private Actionbar actionbar;
    private ImageView idCardImage;//点击弹出照相机
    private Button postBtn;//提交（目前仅关闭页面）
    /**
     * Dim overlay shown with the popup; the dismiss callback hides it, so every way of closing the
     * popup clears it.
     */
    private View viewShape;
    private PopupView popupView;
    private Button photographBtn;
    private Button photoBtn;
    private Button cancelBtn;

    /**
     * 请求码
     **/
    private static final int REQUESTCODE_PICK = 0; // 相册
    /**
     * These codes tell onActivityResult which launch a result belongs to: gallery pick, camera
     * capture or crop.
     */
    private static final int REQUESTCODE_TAKE = 1; // 拍照
    private static final int REQUESTCODE_CUTTING = 2; // 图片裁切
    /**
     * Used both as the suffix of the camera file name and as the name under which the cropped
     * bitmap is saved.
     */
    private static final String IMAGE_FILE_NAME = "hImage.png";//裁剪的图片名称
    //图片地址 
    private String urlPath;
    
    @Override
    protected int setContentView() {
        return R.layout.activity_not_found_report;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        idCardImage = (ImageView) findViewById(R.id.id_card_image);
        postBtn = (Button) findViewById(R.id.post_btn);
        viewShape = findViewById(R.id.view_shape);
        popupView = new PopupView(this);
        // The popup layout and its button listeners are set up here, before setListener wires the
        // rest of the screen.
        popupView.setCustomLayout(getPopView());
        popupView.setAnimToPop(R.style.AnimationFade);
        popupView.setOnPopDismiss(new PopupView.OnPopDismiss() {
            @Override
            public void onPopDismiss() {
                viewShape.setVisibility(View.GONE);
            }
        });
    }

    private View getPopView() {
        View popView = LayoutInflater.from(this).inflate(R.layout.personal_data_pop_layout, null);
        photographBtn = (Button) popView.findViewById(R.id.btn1);
        photoBtn = (Button) popView.findViewById(R.id.btn2);
        cancelBtn = (Button) popView.findViewById(R.id.btn3);
        photographBtn.setOnClickListener(this);
        photoBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // Tapping the popup's outer layout closes it, which also hides the overlay.
        popView.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        return popView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        idCardImage.setOnClickListener(this);
        postBtn.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_card_image:
                viewShape.setVisibility(View.VISIBLE);
                // Anchored to the bottom centre of the main layout.
                popupView.showAtLocation(findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.post_btn:
                // Only closes the screen; the chosen image is not sent anywhere.
                finish();
                break;
            case R.id.btn3://取消
                popupView.dismiss();
                break;
            case R.id.btn1://照相机
                popupView.dismiss();
                takePhoto();
                break;
            case R.id.btn2://图库
                popupView.dismiss();
                openPhoto();
                break;
        }
    }

    /**
     * 打开相册
     */
    private void openPhoto() {
        // ACTION_PICK on the external image store with an image MIME type opens a gallery chooser;
        // the chosen Uri comes back in data.
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
        // 设置文件类型
        intentFromGallery.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentFromGallery, REQUESTCODE_PICK);
    }

    /**
     * 打开相机
     */
    private void takePhoto() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Stored in a static so onActivityResult can rebuild the same path; e.g. timestamp 12345
        // gives the file 12345hImage.png in the external storage root.
        Constants.TIMESTAMP = System.currentTimeMillis()+"";
        LogUtil.d("timestamp:"+Constants.TIMESTAMP);
        intentFromCapture.putExtra(
                MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), Constants.TIMESTAMP+IMAGE_FILE_NAME)));
        // With EXTRA_OUTPUT set, the camera writes to that file, so the result branch checks the
        // file instead of the returned intent.
        startActivityForResult(intentFromCapture, REQUESTCODE_TAKE);
    }

    /**
     * 裁剪图片方法实现
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪切
        intent.putExtra("crop", true);

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪切图片的宽高
        intent.putExtra("outputX",300);
        intent.putExtra("outputY",300);
        intent.putExtra("return-data",true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            // The cropped bitmap from the crop intent's extras.
            Bitmap photo = bundle.getParcelable("data");
            // The bitmap is saved through FileUtil, then decoded again from the returned path for
            // display.
            urlPath = FileUtil.saveFile(IMAGE_FILE_NAME, photo);
            LogUtil.d("urlPath:" + urlPath);
            Bitmap newBitmap = BitmapFactory.decodeFile(urlPath);
            idCardImage.setImageBitmap(newBitmap);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read; each branch decides by whether data is present or whether the
        // camera file exists.
        switch (requestCode) {
            case REQUESTCODE_PICK:// 直接从相册获取
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case REQUESTCODE_TAKE:// 调用相机拍照
                // The path is rebuilt from the same directory, timestamp and name that takePhoto
                // used.
                if(new File(Environment.getExternalStorageDirectory()
                        + "/"+Constants.TIMESTAMP + IMAGE_FILE_NAME).exists()) {
                    File file = new File(Environment
                            .getExternalStorageDirectory()
                            + "/" + Constants.TIMESTAMP + IMAGE_FILE_NAME);
                    startPhotoZoom(Uri.fromFile(file));
                }else {
                    LogUtil.d("File is null");
                }
                break;
            case REQUESTCODE_CUTTING:// 取得裁剪后的图片
                if (data != null) {
                    setPicToView(data);
                }
                break;
        }
    }
}
