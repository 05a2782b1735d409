/*
 * The request body that asks for the next questionnaire question and submits the answer to the
 * current one in the same call. It names the person, the category and the current question's
 * order, and nests an AnswerBean. AnswerBean repeats the person id beside its own category id and
 * holds one AnswersBean per answered item, each pairing a question id with its value text.
 */
package com.tordania.ui.assessment.bean;

import java.util.List;

/**
 * 调研问卷取下一题，同时提交当前题的答案。
 */
public class RequestInspectBean {
    private String peopleId;
    private String catePid;//问卷分类id
    /**
     * Kept as text rather than a number, so it is written into the body as a string.
     */
    private String qstOrder;//当前题序号
    /**
     * Fields stay null until their setters run, so leaving answer unset sends the first-question
     * form.
     */
    private AnswerBean answer;//当前题答案，首题为 null

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getCatePid() {
        return catePid;
    }

    public void setCatePid(String catePid) {
        this.catePid = catePid;
    }

    public String getQstOrder() {
        return qstOrder;
    }

    public void setQstOrder(String qstOrder) {
        this.qstOrder = qstOrder;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public static class AnswerBean {
        private String peopleId;
        /**
         * Spelled catetoryId as it stands. A mapper that takes keys from getter names writes this
         * spelling, so renaming it changes the JSON key.
         */
        private String catetoryId;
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
            private String id;//答案id
            private String questionId;
            /**
             * The value is itself a JSON object held in a string, so in the body it is an escaped
             * string inside the outer JSON, not a nested object.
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
}
