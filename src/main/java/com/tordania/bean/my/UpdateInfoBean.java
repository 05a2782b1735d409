/*
 * Carries update information as strings: version, description and download URL. version is not
 * parsed here, so comparing it with the installed version is up to the caller. Compared as text,
 * "1.10" sorts before "1.9".
 */
package com.tordania.bean.my;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class UpdateInfoBean implements Serializable {
    private String version;
    private String description;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
