/*
 * Holds one category's id and name plus a list of CompareChildBean rows. Each row keeps one item's
 * value, unit and conclusion for up to three positions, and the suffix 1, 2 or 3 ties a value to
 * its own unit and conclusion. Every field is a String and stays null until set.
 */
package com.tordania.bean;

import java.util.List;

public class CompareBean {

    private String cateId;
    private String cateName;
    /**
     * getList returns this same list object, so changes made through it show in the bean; it is
     * null until setList is called.
     */
    private List<CompareChildBean> list;

    public List<CompareChildBean> getList() {
        return list;
    }

    public void setList(List<CompareChildBean> list) {
        this.list = list;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }


    /**
     * It is a static nested class, so rows can be created without a CompareBean, and a
     * deserializer can build them through the implicit no-argument constructor.
     */
    public static class CompareChildBean {
        /**
         * id	String	指标ID
         * itemName	String	指标名称
         * itemValue_1	String	指标值l
         * itemUnit_1	String	指标单位l
         * conclusion_1	String	指标结论l
         * itemValue_2	String	指标值2
         * itemUnit_2	String	指标单位2
         * conclusion_2	String	指标结论2
         * itemValue_3	String	指标值3
         * itemUnit_3	String	指标单位3
         * conclusion_3	String	指标结论3
         */

        private String id;
        private String itemName;
        /**
         * Values are kept as text, so comparing them as numbers means parsing first, and a value
         * that is not numeric fails that parse.
         */
        private String itemValue_1;
        private String itemUnit_1;
        private String conclusion_1;
        /**
         * Position 2 has the same shape as position 1; any triple that is never set stays null.
         */
        private String itemValue_2;
        private String itemUnit_2;
        private String conclusion_2;
        private String itemValue_3;
        private String itemUnit_3;
        private String conclusion_3;

        public String getItemUnit_1() {
            return itemUnit_1;
        }

        public void setItemUnit_1(String itemUnit_1) {
            this.itemUnit_1 = itemUnit_1;
        }

        public String getItemUnit_2() {
            return itemUnit_2;
        }

        public void setItemUnit_2(String itemUnit_2) {
            this.itemUnit_2 = itemUnit_2;
        }

        public String getItemUnit_3() {
            return itemUnit_3;
        }

        public void setItemUnit_3(String itemUnit_3) {
            this.itemUnit_3 = itemUnit_3;
        }

        public String getConclusion_1() {
            return conclusion_1;
        }

        public void setConclusion_1(String conclusion_1) {
            this.conclusion_1 = conclusion_1;
        }

        public String getConclusion_2() {
            return conclusion_2;
        }

        public void setConclusion_2(String conclusion_2) {
            this.conclusion_2 = conclusion_2;
        }

        public String getConclusion_3() {
            return conclusion_3;
        }

        public void setConclusion_3(String conclusion_3) {
            this.conclusion_3 = conclusion_3;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemValue_1() {
            return itemValue_1;
        }

        public void setItemValue_1(String itemValue_1) {
            this.itemValue_1 = itemValue_1;
        }

        public String getItemValue_2() {
            return itemValue_2;
        }

        public void setItemValue_2(String itemValue_2) {
            this.itemValue_2 = itemValue_2;
        }

        public String getItemValue_3() {
            return itemValue_3;
        }

        public void setItemValue_3(String itemValue_3) {
            this.itemValue_3 = itemValue_3;
        }
    }
}
