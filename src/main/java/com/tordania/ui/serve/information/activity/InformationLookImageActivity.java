/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching intent, with
 * page-indicator dots and a bottom popup for saving the current picture. The window is made full
 * screen before content is set, initView builds the save/cancel popup, and initData fills the list
 * that the pager adapter reads and then jumps to the requested page. A long press on any page
 * opens the popup, and its save action works on the pager's current item rather than the pressed
 * position.
 */
package com.tordania.ui.serve.information.activity;

import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.serve.information.adapter.InformationImagePagerAdapter;
import com.tordania.util.SavePictureAlbum;
import com.tordania.widget.PopupManage;
import com.tordania.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看健康资讯大图页面
 */
public class InformationLookImageActivity extends BaseActivity {
    @BindView(R.id.information_vpf)
    ViewPagerFixed mViewPager;
    @BindView(R.id.dot_layout)
    LinearLayout mDotLayut;
    // 图片地址列表
    private List<String> imageList;
    /**
     * Holds a reference to imageList itself, so editing that list and then calling
     * notifyDataSetChanged updates the pages.
     */
    private InformationImagePagerAdapter pagerAdapter;
    /**
     * Assigned by getPopupView and read by both button handlers and by the long-press handler.
     */
    private View popupView;
    /**
     * Requested start page taken from the intent; defaults to 0.
     */
    private int index;

    @Override
    public void setContentViewBefore() {
        super.setContentViewBefore();

        //隐藏标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        //定义全屏参数
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        //获得窗口对象
        Window myWindow = this.getWindow();
        //设置Flag标识
        myWindow.setFlags(flag, flag);

        View decorView = getWindow().getDecorView();
        // FULLSCREEN hides the status bar, while LAYOUT_FULLSCREEN lays content out as if the bar
        // were already hidden, so the image does not shift when the bar toggles.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(option);

        // 9.0 及以上允许内容延伸到刘海区域
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode=WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected boolean setStatusBarView() {
        return false;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_information_look_image;
    }

    @Override
    protected void initView() {
        // getPopupView() is evaluated first and assigns popupView, so the later setAnimationStyle
        // call receives the inflated view and not null.
        PopupManage.getInstance().createPopup(getPopupView())
                .setMask(true).setAnimationStyle(R.style.PopupBottomToTopAnim, popupView);
    }

    /**
     * 保存图片到相册按钮弹框
     */
    private View getPopupView() {
        popupView = LayoutInflater.from(this)
                .inflate(R.layout.popup_default_save_picture_view, null);
        TextView saveTv = popupView.findViewById(R.id.popup_save_tv);
        TextView cancelTv = popupView.findViewById(R.id.popup_cancel_tv);
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupManage.getInstance().dismiss(popupView);
                // Dismisses first, then saves the URL at the pager's current index, e.g. the third
                // URL when the user is on page 2.
                SavePictureAlbum.getInstance().savePicture2Album(imageList.get(mViewPager.getCurrentItem()), InformationLookImageActivity.this);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupManage.getInstance().dismiss(popupView);
            }
        });
        return popupView;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Must run first, because it creates imageList and pagerAdapter, which the rest of this
        // method uses.
        initPager();
        // Reads the URL list under key "data" and the start page under "position".
        List<String> data = getIntent().getStringArrayListExtra("data");
        index = getIntent().getIntExtra("position", 0);
        // A null or empty list leaves the pager empty and puts the base layout into a different
        // state than the filled case.
        if ((data != null && !data.isEmpty())) {
            // Clearing before addAll keeps a repeated call from appending the same URLs twice.
            if (!imageList.isEmpty()) {
                imageList.clear();
            }
            imageList.addAll(data);
            pagerAdapter.notifyDataSetChanged();
            // ViewPager clamps an out-of-range index to the nearest valid page, so a position of 9
            // with 4 images opens page 3.
            mViewPager.setCurrentItem(index);
            baseFrameLayout.setState(3);
        } else {
            baseFrameLayout.setState(2);
        }
    }

    private void initPager() {
        imageList = new ArrayList<>();
        pagerAdapter = new InformationImagePagerAdapter(imageList, this, mDotLayut);
        mViewPager.setAdapter(pagerAdapter);
        // The adapter also listens for page changes so it can move the highlighted dot.
        mViewPager.setOnPageChangeListener(pagerAdapter);
        pagerAdapter.setListener(new InformationImagePagerAdapter.OnLongClickListener() {
            @Override
            public boolean onLongClick(int position) {
                // The pressed position is not used; saving always takes the pager's current item.
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupView, Gravity.BOTTOM);
                return true;
            }
        });
    }
}
