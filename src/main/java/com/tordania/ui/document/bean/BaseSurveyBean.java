/*
 * Carries a list of survey questions together with the user's saved answers. Each DatasBean keeps
 * the fields as received. Three extra fields (resultList, subjectBeanList and rangeBean) are
 * filled by other code after it parses the JSON text, and they stay null until then. answerType
 * decides which of those fields matter. Choice questions (1 or 2) use the option list and the
 * chosen answers, while numeric questions (3) use the range. The outer class and all nested
 * classes implement Serializable, so a whole list can go through Java serialization.
 */
package com.tordania.ui.document.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问卷题目列表（fastjson）。answer 与 value 为服务端返回的 JSON 文本，解析后分别放入
 * subjectBeanList / rangeBean 与 resultList。
 */
public class BaseSurveyBean implements Serializable {

    /**
     * Null until set; items keep the order they were set in, and nothing here sorts them by order.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        private String dataId;//答案id
        private String questionId;//题目id
        /**
         * Unlike the other ids, this is a readable code identifying the question, usable to find a
         * specific question without knowing its id.
         */
        private String questionCode;//题目编码，如 job、height
        private String question;//题目
        private String categoryId;//分类id
        /**
         * Stays 0 when never set, which matches none of the three kinds.
         */
        private int answerType;//1 单选 2 多选 3 数值
        /**
         * Only a sort key; this class never sorts by it.
         */
        private int order;//排序
        private String answer;//选项
        private String value;//已填答案
        /**
         * Null until filled locally; it is not part of the received text itself.
         */
        private List<String> resultList;//本地：已选答案
        private List<SubjectBean> subjectBeanList;//本地：选项列表
        /**
         * Only meaningful when answerType is 3; null for choice questions unless set.
         */
        private RangeBean rangeBean;//本地：数值范围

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

        public String getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(String questionCode) {
            this.questionCode = questionCode;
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
         * 选择题的一个选项
         */
        public static class SubjectBean implements Serializable {
            /**
             * Both text and value are plain strings held as given.
             */
            private String text;
            private String value;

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
        }

        /**
         * 数值题的范围，low、height 为上下限
         */
        public static class RangeBean implements Serializable {
            /**
             * Bounds are strings, so checking an entered number against them means parsing both
             * and handling null.
             */
            private String low;
            private String height;
            /**
             * Unit text shown with the numeric answer.
             */
            private String unit;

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
