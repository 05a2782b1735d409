/*
 * Holds food categories as a list of id/name pairs in data. Only DataBean is Serializable, so one
 * category can be serialized alone, but the wrapper cannot be.
 */
package com.tordania.ui.record.food.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 食物分类
 */
public class FoodTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The capitalised names carry through to getFId, setFId, getFName and setFName as they
         * stand; FId reads 0 when unset.
         */
        private int FId;
        private String FName;

        public int getFId() {
            return FId;
        }

        public void setFId(int FId) {
            this.FId = FId;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }
    }
}
