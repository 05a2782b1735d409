/*
 * Full-screen viewer that takes an image URL from the intent extra "data" and loads it into two
 * stacked PhotoViews. The shade view shows at once, while the main view stays hidden until 500 ms
 * after loading starts. On Lollipop and later the shared-element enter transition is a 250 ms
 * ChangeBounds. Before the exit transition runs, the main view is hidden again so only the shade
 * takes part.
 */
package com.tordania.ui.queue.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.view.View;
import android.view.WindowManager;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.framework.base.BaseActivity;
import com.tordania.widget.photoview.PhotoView;

/**
 * 图片查看
 */
public class LookQueueMapImageActivity extends BaseActivity {

    private PhotoView photoView;
    private PhotoView photoViewShade;

    @Override
    public void setContentViewBefore() {
        super.setContentViewBefore();
        // Sets the full-screen flag in the hook the base class runs before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_look_head_image;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        // Set before any data is read; initData moves to state 2 if no URL was passed.
        baseFrameLayout.setState(3);
        photoView = (PhotoView) findViewById(R.id.photo_view);
        photoView.setAdjustViewBounds(true);
        photoView.setShare(true);
        // Stays hidden until the delayed runnable in initData shows it.
        photoView.setVisibility(View.GONE);
        photoViewShade = (PhotoView) findViewById(R.id.photo_view_shade);
        photoViewShade.setAdjustViewBounds(true);
        // The runtime check guards the API 21 window calls on older devices; @TargetApi only
        // silences lint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(250);
            getWindow().setSharedElementEnterTransition(changeBounds);
        }

    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(url)) {
            PApplication.downloadImage(url, photoViewShade);
            PApplication.downloadImage(url, photoView);
            // The 500 ms delay is twice the 250 ms enter transition set in initView.
            baseFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    photoView.setVisibility(View.VISIBLE);
                }
            }, 500);
        } else {
            // Reached when the "data" extra is missing or empty; neither view gets an image.
            baseFrameLayout.setState(2);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    public void finishAfterTransition() {
        // Hiding the main view first leaves only the shade view visible while the exit transition
        // plays.
        photoView.setVisibility(View.GONE);
        super.finishAfterTransition();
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
