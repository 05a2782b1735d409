/*
 * Maps the assessment list response, in which datas holds one DatasBean per assessment with its
 * display fields and charge details. Only DatasBean is Serializable, so a single item, not the
 * outer wrapper, can be put into an extra.
 */
package com.tordania.ui.assessment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 测评列表（fastjson）。payIsClose 为 0 时需先支付。
 */
public class AssessListBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        /**
         * The item's own id; it is separate from payId, which identifies the charge item.
         */
        private String id;//分类id
        private String name;
        private String icoUrl;//图标
        private String identiy;//评估标识
        /**
         * A boxed Integer, so a missing value stays null and is distinct from 0, the charged case.
         * Unboxing a null here throws NullPointerException.
         */
        private Integer payIsClose;//0 为收费
        /**
         * A primitive int, so a missing payId reads as 0.
         */
        private int payId;//收费项id
        private String payName;//收费项名称
        /**
         * The price is kept as received text and is not parsed here.
         */
        private String payPrice;//价格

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

        public String getIcoUrl() {
            return icoUrl;
        }

        public void setIcoUrl(String icoUrl) {
            this.icoUrl = icoUrl;
        }

        public String getIdentiy() {
            return identiy;
        }

        public void setIdentiy(String identiy) {
            this.identiy = identiy;
        }

        public Integer getPayIsClose() {
            return payIsClose;
        }

        public void setPayIsClose(Integer payIsClose) {
            this.payIsClose = payIsClose;
        }

        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }
    }
}
