package com.calrovia.android.health.service;

import android.content.Context;

import com.calrovia.weidong.lswebview.share.ShareConfig;

/**
 * Stand-in for the LifeSense (LX) health SDK's entry point: plain host stand-in, not the vendor's
 * code. It keeps the configuration the app initialises it with; the band itself is the stand-in
 * in com.calrovia.device.scale.application.service.LZDeviceService.
 */
public class LZHealth {

    private static final LZHealth INSTANCE = new LZHealth();
    private Context context;
    private Config config;

    public static LZHealth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Config config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public boolean isInitialized() {
        return context != null;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private final boolean debug;
        private final String tn;
        private final ShareConfig shareConfig;

        private Config(Builder builder) {
            debug = builder.debug;
            tn = builder.tn;
            shareConfig = builder.shareConfig;
        }

        public String getTn() {
            return tn;
        }

        public static class Builder {
            private boolean debug;
            private String tn;
            private ShareConfig shareConfig;

            public Builder setDebug(boolean debug) {
                this.debug = debug;
                return this;
            }

            public Builder setTn(String tn) {
                this.tn = tn;
                return this;
            }

            public Builder setShareConfig(ShareConfig shareConfig) {
                this.shareConfig = shareConfig;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }
}
