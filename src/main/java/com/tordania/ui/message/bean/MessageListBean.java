/*
 * Carries the extension part of a push message, a nested ExtJsonBean with a url. Both classes are
 * Serializable, so the whole message can be written with Java serialization. Check extJson for
 * null before calling getUrl().
 */
package com.tordania.ui.message.bean;

import java.io.Serializable;

/**
 * 推送消息
 */
public class MessageListBean implements Serializable {
    private ExtJsonBean extJson; // 扩展内容

    public ExtJsonBean getExtJson() {
        return extJson;
    }

    public void setExtJson(ExtJsonBean extJson) {
        this.extJson = extJson;
    }

    public static class ExtJsonBean implements Serializable {
        private String url; // 点击后打开的网页

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
