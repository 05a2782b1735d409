/*
 * Builds OnekeyShare requests for a link, using the context given to the constructor. All three
 * share methods start from the same base: title, text, and the url as both title link and content
 * link. They then optionally fix the platform or add an image before showing.
 */
package com.tordania.util;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 一键分享
 */
public class ShareUtil {

    private Context context;

    public ShareUtil(Context context) {
        this.context = context;
    }

    //	分享链接，弹出分享平台列表
    public void share(String title, String text, String url) {
        OnekeyShare oks = getOnekeyShare(title, text, url);
        oks.show(context);
    }

    //	分享链接到指定平台
    public void share(String platform, String title, String text, String url) {
        OnekeyShare oks = getOnekeyShare(title, text, url);
        oks.setPlatform(platform);
        oks.show(context);
    }

    //	分享链接和图片
    public void shareOrImage(String title, String text, String url, String imageUrl) {
        OnekeyShare oks = getOnekeyShare(title, text, url);
        oks.setImageUrl(imageUrl);
        oks.show(context);
    }

    private OnekeyShare getOnekeyShare(String title, String text, String url) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setUrl(url);
        return oks;
    }
}
