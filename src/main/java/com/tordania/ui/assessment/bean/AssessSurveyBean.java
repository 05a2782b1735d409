/*
 * Maps the multi-category questionnaire. data holds the category list and, next to it, every
 * question in one flat list of BaseSurveyBean.DatasBean. Unlike the result beans, these classes
 * are not Serializable.
 */
package com.tordania.ui.assessment.bean;

import com.tordania.ui.document.bean.BaseSurveyBean;
import java.util.List;

/**
 * 多分类问卷（fastjson）：分类列表与全部题目。
 */
public class AssessSurveyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CategorsBean> categors;//问卷分类
        private List<BaseSurveyBean.DatasBean> questions;//题目

        public List<CategorsBean> getCategors() {
            return categors;
        }

        public void setCategors(List<CategorsBean> categors) {
            this.categors = categors;
        }

        public List<BaseSurveyBean.DatasBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<BaseSurveyBean.DatasBean> questions) {
            this.questions = questions;
        }

        /**
         * A category carries only its id; which questions belong to it is not recorded in these
         * beans.
         */
        public static class CategorsBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
