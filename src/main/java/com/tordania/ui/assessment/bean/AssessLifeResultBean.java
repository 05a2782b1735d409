/*
 * Carries only the result text, and is Serializable, so it can go whole into an Intent or Bundle
 * extra.
 */
package com.tordania.ui.assessment.bean;

import java.io.Serializable;

/**
 * 生活方式、心理测评结果（fastjson）
 */
public class AssessLifeResultBean implements Serializable {
    private String desc;//结果描述

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
