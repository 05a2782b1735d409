/*
 * Carries a feedback request: client type, content text and version, all strings stored as given.
 * Nothing here trims or limits the content, so empty or very long text passes through unchanged.
 */
package com.tordania.bean.my;

import java.io.Serializable;

/**
 * 意见反馈请求
 */
public class MyOpinionBean implements Serializable {
    private String clientType;
    private String content;
    private String version;

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
