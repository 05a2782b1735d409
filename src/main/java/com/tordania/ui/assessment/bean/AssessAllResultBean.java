/*
 * Its data list reuses AssessResultBean.DataBean, so each entry's id, name, level and guide read
 * the same way as a single result.
 */
package com.tordania.ui.assessment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 综合评估结果（fastjson），每项同基础评估结果。
 */
public class AssessAllResultBean implements Serializable {
    private List<AssessResultBean.DataBean> data;

    public List<AssessResultBean.DataBean> getData() {
        return data;
    }

    public void setData(List<AssessResultBean.DataBean> data) {
        this.data = data;
    }
}
