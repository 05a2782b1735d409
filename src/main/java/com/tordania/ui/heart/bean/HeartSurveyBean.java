/*
 * Wraps the list of survey options; each option has a numeric id, a group code in explainId, a
 * display name and a selection flag.
 */
package com.tordania.ui.heart.bean;

import java.util.List;

/**
 * 心电问诊选项
 */
public class HeartSurveyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private int explainId; // 1 诱发因素 2 活动
        private String name;
        /**
         * An int rather than a boolean, so an unset value is 0 (not selected) and only 1 counts as
         * selected; toggling means writing 1 or 0 back.
         */
        private int isSelect; // 1 选中

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getExplainId() {
            return explainId;
        }

        public void setExplainId(int explainId) {
            this.explainId = explainId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
    }
}
