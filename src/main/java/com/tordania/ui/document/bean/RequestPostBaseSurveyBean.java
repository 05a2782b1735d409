/*
 * Request body for submitting questionnaire answers for one person and one category. Submitting
 * several categories means building one object per category, each with its own answers list. Each
 * answer pairs the saved answer id and question id with the answer encoded as JSON text.
 */
package com.tordania.ui.document.bean;

import java.util.List;

/**
 * 提交问卷答案：一个分类一个对象，answers 为该分类下的答案。
 */
public class RequestPostBaseSurveyBean {
    private String peopleId;
    /**
     * Name spelled as it stands; with a JSON mapper that works from getters, renaming the field
     * and getter also renames the key sent.
     */
    private String catetoryId;//分类id
    private List<AnswersBean> answers;

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getCatetoryId() {
        return catetoryId;
    }

    public void setCatetoryId(String catetoryId) {
        this.catetoryId = catetoryId;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    public static class AnswersBean {
        /**
         * Answer id from the received question data; may be null for a question not answered
         * before.
         */
        private String id;//答案id
        private String questionId;//题目id
        /**
         * A string holding JSON, nested inside the outer object, not a JSON array itself; callers
         * serialize the chosen values into it before setting.
         */
        private String value;//{"answer":[...]}

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
