/*
 * Holds one page of ECG records. data wraps the items list, and each item carries a report id, a
 * finish flag and its measure start time. Every level implements Serializable, so the whole object
 * or any single item can go through Java serialization.
 */
package com.tordania.ui.heart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 心电记录列表
 */
public class HeartManageListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean implements Serializable {
            private String id; // 报告id
            /**
             * Because isFinish is an int, an item whose setter was never called holds 0, and a
             * check against 1 treats it as not finished.
             */
            private int isFinish; // 1 问诊完成
            private DataInfoBean dataInfo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsFinish() {
                return isFinish;
            }

            public void setIsFinish(int isFinish) {
                this.isFinish = isFinish;
            }

            public DataInfoBean getDataInfo() {
                return dataInfo;
            }

            public void setDataInfo(DataInfoBean dataInfo) {
                this.dataInfo = dataInfo;
            }

            /**
             * Separate from HeartInfoBean's DataInfoBean despite the same shape, so a value of one
             * type cannot be assigned to the other.
             */
            public static class DataInfoBean implements Serializable {
                private String measureStartTime; // 测量开始时间

                public String getMeasureStartTime() {
                    return measureStartTime;
                }

                public void setMeasureStartTime(String measureStartTime) {
                    this.measureStartTime = measureStartTime;
                }
            }
        }
    }
}
