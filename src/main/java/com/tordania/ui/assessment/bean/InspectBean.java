/*
 * Wraps one questionnaire question, reusing BaseSurveyBean.DatasBean so it reads like the
 * questions of the other questionnaires.
 */
package com.tordania.ui.assessment.bean;

import com.tordania.ui.document.bean.BaseSurveyBean;

/**
 * 调研问卷的下一题（fastjson），答完时 data 为 null。
 */
public class InspectBean {
    private BaseSurveyBean.DatasBean data;

    public BaseSurveyBean.DatasBean getData() {
        return data;
    }

    public void setData(BaseSurveyBean.DatasBean data) {
        this.data = data;
    }
}
