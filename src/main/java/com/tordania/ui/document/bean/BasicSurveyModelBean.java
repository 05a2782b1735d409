/*
 * Serializable holder for a list of survey question beans, so the whole list can travel as one
 * Serializable value.
 */
package com.tordania.ui.document.bean;

import java.io.Serializable;
import java.util.List;

public class BasicSurveyModelBean implements Serializable {

    private List<BasicSurveyBean.DataBean.QuestionsBean> list;

    public List<BasicSurveyBean.DataBean.QuestionsBean> getList() {
        return list;
    }

    public void setList(List<BasicSurveyBean.DataBean.QuestionsBean> list) {
        this.list = list;
    }
}
