/*
 * A Serializable bean for a published app version: its number, description text and download URL,
 * with plain getters and setters.
 */
package com.tordania.bean;

import java.io.Serializable;

/**
 * 应用版本信息
 */
public class VersionBean implements Serializable {
    //版本号
    private int number;
    private String description;
    private String downloadUrl;

    /**
     * Same type as the Int that VersionUtils.versionCode() returns; stays 0 if never set.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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
