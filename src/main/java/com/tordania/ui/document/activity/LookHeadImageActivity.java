/*
 * Shows the signed-in user's profile photo full screen in a zoomable PhotoView, loading it from
 * the photo URL in the stored user data. There is no action bar or window dye, and it sets the
 * fullscreen window flag before the content view.
 */
package com.tordania.ui.document.activity;

import android.view.WindowManager;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.framework.base.BaseActivity;
import com.tordania.util.AppConfig;
import com.tordania.widget.photoview.PhotoView;

public class LookHeadImageActivity extends BaseActivity {

    private PhotoView photoView;

    @Override
    public void setContentViewBefore() {
        super.setContentViewBefore();
        // Set before the content view is applied.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_look_head_image;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        photoView = (PhotoView) findViewById(R.id.photo_view);
        photoView.setAdjustViewBounds(true);
    }

    @Override
    protected void initData() {
        // Appends an apikey query parameter to the stored photo URL.
        PApplication.downloadImage(AppConfig.getInstance().getUserData().getPhotoUrl() + "?apikey=API_KEY", photoView);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return false;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

}
