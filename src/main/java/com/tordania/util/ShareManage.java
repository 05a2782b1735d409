/*
 * Singleton that builds a bottom share popup listing two platforms and passes the chosen platform
 * name to a listener. It also has static helpers that open the OnekeyShare UI for a web page or a
 * file. The order is initPopup first (it creates the window and clears the listener), then
 * setListener, then showSharePopupAtLocation. Showing before initPopup does nothing.
 */
package com.tordania.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.ui.share.ShareBean;
import com.tordania.ui.share.ShareGvAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * <p>描述：分享管理：底部分享弹窗（平台列表）和分享到平台</p>
 */
public class ShareManage {
    //	朋友圈
    public static final String WECHAT_MOMENTS = "WechatMoments";

    private static ShareManage instance;

    private PopupWindow popupWindow;
    private OnShareClickListener listener;

    public static ShareManage getInstance() {
        if (instance == null) {
            instance = new ShareManage();
        }
        return instance;
    }

    /**
     * 创建分享弹窗，点击平台时交给监听
     */
    public void initPopup(Activity activity) {
        // The click lambda captures this final list, so position indexes the same two entries the
        // adapter shows.
        final List<ShareBean> list = new ArrayList<>();
        list.add(shareBean(ShareBean.ShareType.WECHAT, "微信"));
        list.add(shareBean(ShareBean.ShareType.WECHAT_MOMENTS, "朋友圈"));
        GridView gridView = (GridView) activity.getLayoutInflater().inflate(R.layout.popup_default_share, null);
        gridView.setAdapter(new ShareGvAdapter(activity, list));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // popupWindow is read at click time, so it refers to the window created below in this
            // call.
            popupWindow.dismiss();
            if (listener != null) {
                // WECHAT maps to Wechat.NAME, and any other type maps to the WECHAT_MOMENTS
                // constant.
                listener.onShareClick(list.get(position).shareType == ShareBean.ShareType.WECHAT ? Wechat.NAME : WECHAT_MOMENTS);
            }
        });
        popupWindow = new PopupWindow(gridView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Clears any listener set before this call, so setListener must follow each initPopup.
        listener = null;
    }

    private static ShareBean shareBean(ShareBean.ShareType type, String name) {
        ShareBean bean = new ShareBean();
        bean.shareType = type;
        bean.name = name;
        bean.image = R.mipmap.ic_share;
        return bean;
    }

    public void setListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    public void showSharePopupAtLocation(View parent, int gravity) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, 0, 0);
        }
    }

    /**
     * 分享网页到平台
     */
    public static void share(String platform, String title, String text, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        oks.setTitle(title);
        // The same url serves as both the title link and the shared link.
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        // The share UI is opened with the application-wide context, not an activity.
        oks.show(DDApplication.app);
    }

    /**
     * SOS求助分享到微信
     */
    public static void shareSoS(String title, String text, String url) {
        // Shares to WeChat directly, with no image.
        share(Wechat.NAME, title, text, null, url);
    }

    /**
     * 分享文件（如心电报告 PDF）到平台
     */
    public static void shareFile(String platform, String title, String filePath) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        oks.setTitle(title);
        oks.setText(title);
        // The text repeats the title, and the file at filePath is attached.
        oks.setFilePath(filePath);
        oks.show(DDApplication.app);
    }

    public interface OnShareClickListener {
        void onShareClick(String type);
    }
}
