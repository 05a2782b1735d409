// Plain stand-in for ShareSDK's one-key share dialog, written from the callers in this tree.
// The stand-in keeps nothing and show() opens no dialog.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setPlatform(String platform) {
    }

    public void show(Context context) {
    }
}
