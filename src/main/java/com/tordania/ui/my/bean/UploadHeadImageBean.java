/*
 * Holds the single id string of an upload reply; it is null until setId runs.
 */
package com.tordania.ui.my.bean;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class UploadHeadImageBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
