/*
 * Builds an answer submission as two flat lists: answered questions and exam item values. Unlike
 * the questionnaire reply, questions are not grouped by category here, so answers from every
 * category go into one questionList. Each entry carries only an id and the answer data.
 */
package com.tordania.ui.question.bean;

import java.util.List;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class RequestHealthAssessmentAnswerBean {
    private List<QuestionListBean> questionList;
    private List<ExamitemListBean> examitemList;

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public List<ExamitemListBean> getExamitemList() {
        return examitemList;
    }

    public void setExamitemList(List<ExamitemListBean> examitemList) {
        this.examitemList = examitemList;
    }

    public static class QuestionListBean {
        /**
         * The spelling stands as written; getQuesitonId and setQuesitonId use it too, so renaming
         * the field means renaming both accessors.
         */
        private String quesitonId;
        private String showValueText;
        /**
         * A double that defaults to 0.0, so an answer left unscored and one scored zero look the
         * same.
         */
        private double score;
        /**
         * value and showValueText are separate strings, and nothing here keeps one in step with
         * the other.
         */
        private String value;

        public String getQuesitonId() {
            return quesitonId;
        }

        public void setQuesitonId(String quesitonId) {
            this.quesitonId = quesitonId;
        }

        public String getShowValueText() {
            return showValueText;
        }

        public void setShowValueText(String showValueText) {
            this.showValueText = showValueText;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class ExamitemListBean {
        private String examitemId;
        private String value;

        public String getExamitemId() {
            return examitemId;
        }

        public void setExamitemId(String examitemId) {
            this.examitemId = examitemId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
