package com.calrovia.weidong.lswebview.share;

import android.content.Context;

import com.calrovia.weidong.lswebview.share.imgLoader.LoadImgInterface;

/** Stand-in for the LX SDK's web-view share settings (plain host stand-in): holds what the app sets. */
public class ShareConfig {

    private final Context context;
    private final boolean debug;
    private final LoadImgInterface imgLoader;
    private final boolean shareSuccessIfStay;

    private ShareConfig(Builder builder) {
        context = builder.context;
        debug = builder.debug;
        imgLoader = builder.imgLoader;
        shareSuccessIfStay = builder.shareSuccessIfStay;
    }

    public LoadImgInterface getImgLoader() {
        return imgLoader;
    }

    public static class Builder {
        private final Context context;
        private boolean debug;
        private LoadImgInterface imgLoader;
        private boolean shareSuccessIfStay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder imgLoader(LoadImgInterface imgLoader) {
            this.imgLoader = imgLoader;
            return this;
        }

        public Builder shareSuccessIfStay(boolean shareSuccessIfStay) {
            this.shareSuccessIfStay = shareSuccessIfStay;
            return this;
        }

        public ShareConfig build() {
            return new ShareConfig(this);
        }
    }
}
