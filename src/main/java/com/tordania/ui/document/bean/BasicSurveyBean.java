/*
 * Models the health-record questionnaire: a data object holding the category list and every
 * question across all categories. A question belongs to a category only through its categoryId
 * matching a category's id, so grouping or filtering by category is left to callers. QuestionsBean
 * has the same fields as BaseSurveyBean.DatasBean minus questionCode. Its nested beans add two
 * things: option-dependent follow-up question ids and a range dtype. Only QuestionsBean and its
 * nested classes implement Serializable. A single question can therefore be serialized, but the
 * whole response or a category cannot.
 */
package com.tordania.ui.document.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 健康档案问卷（fastjson）：分类列表与全部题目。
 */
public class BasicSurveyBean {

    /**
     * Null until set; both lists are reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Field name spelled as it stands; each entry's id is what a question's categoryId refers
         * to.
         */
        private List<CategorsBean> categors;//问卷分类
        /**
         * Holds questions of every category in one flat list; showing one category means filtering
         * this list by categoryId.
         */
        private List<QuestionsBean> questions;//题目

        public List<CategorsBean> getCategors() {
            return categors;
        }

        public void setCategors(List<CategorsBean> categors) {
            this.categors = categors;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * Not Serializable, unlike QuestionsBean.
         */
        public static class CategorsBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class QuestionsBean implements Serializable {
            private String dataId;//答案id
            private String questionId;//题目id
            private String question;//题目
            private String categoryId;//分类id
            /**
             * Here 3 means free entry, constrained by rangeBean; stays 0 if never set.
             */
            private int answerType;//1 单选 2 多选 3 填写
            private int order;//排序
            private String answer;//选项
            /**
             * Holds the saved answer as text; resultList is the local, parsed form of it.
             */
            private String value;//已填答案
            private List<String> resultList;//本地：已选答案
            private List<SubjectBean> subjectBeanList;//本地：选项列表
            /**
             * Null for choice questions unless set; only read when answerType is 3.
             */
            private RangeBean rangeBean;//本地：填写范围

            public String getDataId() {
                return dataId;
            }

            public void setDataId(String dataId) {
                this.dataId = dataId;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public int getAnswerType() {
                return answerType;
            }

            public void setAnswerType(int answerType) {
                this.answerType = answerType;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public List<String> getResultList() {
                return resultList;
            }

            public void setResultList(List<String> resultList) {
                this.resultList = resultList;
            }

            public List<SubjectBean> getSubjectBeanList() {
                return subjectBeanList;
            }

            public void setSubjectBeanList(List<SubjectBean> subjectBeanList) {
                this.subjectBeanList = subjectBeanList;
            }

            public RangeBean getRangeBean() {
                return rangeBean;
            }

            public void setRangeBean(RangeBean rangeBean) {
                this.rangeBean = rangeBean;
            }

            /**
             * 选项，showQuestions 为选中后要显示的子题目id
             */
            public static class SubjectBean implements Serializable {
                private String text;
                private String value;
                /**
                 * Holds questionId values of other questions in the same flat list; may be null
                 * when absent, so callers iterating it must check first.
                 */
                private List<String> showQuestions;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public List<String> getShowQuestions() {
                    return showQuestions;
                }

                public void setShowQuestions(List<String> showQuestions) {
                    this.showQuestions = showQuestions;
                }
            }

            /**
             * 填写范围，dtype 为 "int" 时在 low 与 height 之间选择
             */
            public static class RangeBean implements Serializable {
                /**
                 * Compared as text; only "int" is described as choosing between low and height.
                 */
                private String dtype;
                /**
                 * low and height are strings; building a picker from them requires parsing both to
                 * numbers and handling null.
                 */
                private String low;
                private String height;
                private String unit;

                public String getDtype() {
                    return dtype;
                }

                public void setDtype(String dtype) {
                    this.dtype = dtype;
                }

                public String getLow() {
                    return low;
                }

                public void setLow(String low) {
                    this.low = low;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }
        }
    }
}
