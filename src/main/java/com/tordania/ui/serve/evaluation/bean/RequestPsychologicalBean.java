/*
 * Request that submits a psychological evaluation, made of a category id and one answer per
 * question; each answer pairs a score rule with the chosen value, both as text.
 */
package com.tordania.ui.serve.evaluation.bean;

import java.util.List;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class RequestPsychologicalBean {
    /**
     * The category id is an int here, while catetoryId in
     * RequestPostHandworkReportBean.CateAnswersBean is a String.
     */
    private int catetoryId;
    private List<AnswersBean> answers;

    public int getCatetoryId() {
        return catetoryId;
    }

    public void setCatetoryId(int catetoryId) {
        this.catetoryId = catetoryId;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    public static class AnswersBean {
        private String scoreRule;
        private String value;

        public String getScoreRule() {
            return scoreRule;
        }

        public void setScoreRule(String scoreRule) {
            this.scoreRule = scoreRule;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
