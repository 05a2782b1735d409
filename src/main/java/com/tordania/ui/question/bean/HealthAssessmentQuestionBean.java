/*
 * Carries a questionnaire reply. Questions sit two levels deep (categoryQuestionList, then each
 * category's questionList), while exam items sit one level deep in examitemList, so collecting
 * every question means looping over both levels. Lists start null and the getters return the
 * stored lists themselves, so an edit made through a getter changes this bean.
 */
package com.tordania.ui.question.bean;

import java.util.List;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class HealthAssessmentQuestionBean {
    /**
     * Null until set; iterating it unchecked throws NullPointerException when the reply left it
     * out.
     */
    private List<CategoryQuestionListBean> categoryQuestionList;
    private List<ExamitemListBean> examitemList;

    public List<CategoryQuestionListBean> getCategoryQuestionList() {
        return categoryQuestionList;
    }

    public void setCategoryQuestionList(List<CategoryQuestionListBean> categoryQuestionList) {
        this.categoryQuestionList = categoryQuestionList;
    }

    public List<ExamitemListBean> getExamitemList() {
        return examitemList;
    }

    public void setExamitemList(List<ExamitemListBean> examitemList) {
        this.examitemList = examitemList;
    }

    public static class CategoryQuestionListBean {
        private List<QuestionListBean> questionList;

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        /**
         * A single question made of five unvalidated strings; any of them, including answer and
         * answerType, can be null or arbitrary text.
         */
        public static class QuestionListBean {
            private String id;
            private String code;
            private String topic;
            /**
             * setAnswer overwrites the value in place. Because the lists are shared rather than
             * copied, every holder of this bean sees the new answer.
             */
            private String answer;
            private String answerType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getAnswerType() {
                return answerType;
            }

            public void setAnswerType(String answerType) {
                this.answerType = answerType;
            }
        }
    }

    /**
     * An exam item whose unit and range are plain text. Any numeric check against range needs the
     * string parsed first, and this class fixes no format for it.
     */
    public static class ExamitemListBean {
        private String id;
        private String code;
        private String name;
        private String unit;
        private String range;
        /**
         * A String with no allowed values fixed in this class, so compare it with equals().
         */
        private String inputType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getInputType() {
            return inputType;
        }

        public void setInputType(String inputType) {
            this.inputType = inputType;
        }
    }
}
