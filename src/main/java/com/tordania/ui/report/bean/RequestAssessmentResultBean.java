/*
 * Holder for the basic assessment submission; the outer class has no fields, and only the nested
 * QuestionsBean carries data, with one instance per answered question.
 */
package com.tordania.ui.report.bean;

/**
 * 基础评估提交：每题一个 QuestionsBean，以列表提交。
 */
public class RequestAssessmentResultBean {

    public static class QuestionsBean {
        private String questionId;
        private int answerType;
        /**
         * The JSON object is carried as one string, so it stays encoded text inside the request
         * rather than becoming a nested object.
         */
        private String value;//{"answer":[...]}

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public int getAnswerType() {
            return answerType;
        }

        public void setAnswerType(int answerType) {
            this.answerType = answerType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
