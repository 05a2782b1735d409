/*
 * Request to enter a physical exam report by hand, carrying the person, a mobile number, the exam
 * institution and date, and answers grouped by category. Each category group repeats peopleId and
 * holds its own answers. Each answer links a question id to a JSON answer string. Nothing here
 * checks that the inner peopleId matches the outer one.
 */
package com.tordania.ui.report.bean;

import java.util.List;

/**
 * 手工录入体检报告
 */
public class RequestPostHandworkReportBean {
    private String peopleId;
    private String mobile;
    private String peCenterName;//体检机构
    private long peDate;//体检日期
    /**
     * This list is null until it is set, and it holds one group for each question category.
     */
    private List<CateAnswersBean> cateAnswers;

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPeCenterName() {
        return peCenterName;
    }

    public void setPeCenterName(String peCenterName) {
        this.peCenterName = peCenterName;
    }

    public long getPeDate() {
        return peDate;
    }

    public void setPeDate(long peDate) {
        this.peDate = peDate;
    }

    public List<CateAnswersBean> getCateAnswers() {
        return cateAnswers;
    }

    public void setCateAnswers(List<CateAnswersBean> cateAnswers) {
        this.cateAnswers = cateAnswers;
    }

    public static class CateAnswersBean {
        /**
         * This repeats the outer peopleId; the two are set on their own, so a caller must fill
         * both.
         */
        private String peopleId;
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
            private String id;//答案id
            private String questionId;
            /**
             * The answer JSON is held as one already-encoded string, so it must be serialized
             * before it is stored here.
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
