/*
 * Wraps a list of job type entries, each pairing an int number with a name string.
 */
package com.tordania.ui.weight.bean;

import java.util.List;

/**
 * 工作类型列表
 */
public class JobBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Accessors are getFNo and getFText; an unset number reads zero.
         */
        private int FNo;//类型编号
        private String FText;//类型名称

        public int getFNo() {
            return FNo;
        }

        public void setFNo(int FNo) {
            this.FNo = FNo;
        }

        public String getFText() {
            return FText;
        }

        public void setFText(String FText) {
            this.FText = FText;
        }
    }
}
