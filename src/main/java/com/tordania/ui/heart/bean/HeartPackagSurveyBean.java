/*
 * Groups HeartSurveyBean.DataBean options under one title. setDataBeans keeps the given list
 * itself, so changing isSelect on an item changes the same option object the caller holds.
 */
package com.tordania.ui.heart.bean;

import java.util.List;

/**
 * 心电问诊分组：标题和该组选项
 */
public class HeartPackagSurveyBean {
    private String title;
    private List<HeartSurveyBean.DataBean> dataBeans;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HeartSurveyBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<HeartSurveyBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }
}
