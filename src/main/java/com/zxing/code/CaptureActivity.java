/*
 * Opens the camera whenever the page is resumed with camera permission, sends each preview frame
 * to a shared ZXing reader, and on the first decoded frame stops the camera and finishes with the
 * text. Without a camera or permission only the hint changes, and the page waits for the
 * input-code button or back. onPause releases the camera and onResume opens it again. A result
 * returned by any page started from here is passed through as this page's own result.
 */
package com.zxing.code;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * 扫码页：相机预览的每一帧交给 ZXing 解码，解出的内容以 RESULT_OK 和 "result" 返回
 * 也可"输入编码"；从本页打开的页面返回的结果原样交给打开本页的页面
 */
public class CaptureActivity extends Activity {

    //	当前的扫码页，供外部从扫码页打开其他页面
    public static Activity activity;
    /**
     * Static, so it outlives each page instance; clicking the input button does nothing while it
     * is null.
     */
    private static OnInputCodeListener onInputCodeListener;

    private Camera camera;
    private TextView hint;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * An off-screen target for the preview: frames are only read through the preview callback and
     * never drawn.
     */
    private final SurfaceTexture previewTexture = new SurfaceTexture(0);

    public static void setOnInputCodeListener(OnInputCodeListener listener) {
        onInputCodeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.BLACK);
        // 24 dp converted to pixels; at density 2.0 this gives 48 px on each side.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);

        hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        // Height 0 with weight 1 lets the hint fill whatever height the two buttons leave.
        layout.addView(hint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        Button inputBtn = new Button(this);
        inputBtn.setText("输入编码");
        inputBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInputCodeListener != null) {
                    onInputCodeListener.onInputCodeListener();
                }
            }
        });
        layout.addView(inputBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button backBtn = new Button(this);
        backBtn.setText("返回");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(backBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without permission the camera is not opened here; onRequestPermissionsResult starts it
        // once the user grants.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            return;
        }
        startCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            hint.setText("没有相机权限，请输入编码");
        }
    }

    private void startCamera() {
        // startCamera is reachable from both onResume and the permission result, so an already
        // open camera is kept rather than opened twice.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            // Camera.open throws when the camera is in use or unavailable; that case and a null
            // return both fall into the check below.
            camera = null;
        }
        if (camera == null) {
            hint.setText("相机不可用，请输入编码");
            return;
        }
        try {
            camera.setPreviewTexture(previewTexture);
        } catch (IOException e) {
            // Releases the opened camera so a failed setup does not keep holding it.
            stopCamera();
            hint.setText("相机不可用，请输入编码");
            return;
        }
        // Read once and captured by the callback, so every frame is decoded with this width and
        // height.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera c) {
                decode(data, size.width, size.height);
            }
        });
        camera.startPreview();
    }

    //	一帧 NV21 预览图的亮度部分交给 ZXing，解不出则等下一帧
    private void decode(byte[] data, int width, int height) {
        // Only the Y plane is used, the first width*height bytes of an NV21 frame; for 640x480
        // that is 307200 of the 460800 bytes.
        if (data == null || data.length < width * height) {
            return;
        }
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
            // Stopping first removes the preview callback, so no later frame can decode again
            // after the result is set.
            stopCamera();
            Intent intent = new Intent();
            intent.putExtra("result", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (NotFoundException e) {
            // 这一帧里没有码
        } finally {
            // Clears the reader's state after each attempt, successful or not, because the same
            // reader is reused for every frame.
            reader.reset();
        }
    }

    private void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        // Frees the camera for other apps while this page is not in front.
        stopCamera();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result code and data unchanged to whoever opened the scan page, then closes
        // it.
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The texture belongs to the whole activity lifetime and is reused across pause and
        // resume, so it is released only here.
        previewTexture.release();
        // Clears the static reference only if no newer scan page has already replaced it.
        if (activity == this) {
            activity = null;
        }
    }

    public interface OnInputCodeListener {
        void onInputCodeListener();
    }
}
