/*
 * Holds a weight summary as text: weight, weithtComment and weithtType strings, a list of
 * LabelListBean rows and a list of risk strings. Each row pairs a label with a value, a unit, a
 * level name and an int trend. A row's values are set together through its constructor and can be
 * changed later through setters.
 */
package com.tordania.health.bean;

import java.io.Serializable;
import java.util.List;

public class WeightDetailBean implements Serializable {

    /**
     * A string here, while WeightDataBean stores weight as a double. Any number formatting must
     * happen before this field is set.
     */
    private String weight;
    private String weithtComment;
    private String weithtType;
    /**
     * Both lists start null and are stored by reference. For this bean to serialize, the list
     * implementation and its elements must be serializable as well.
     */
    private List<LabelListBean> labelList;
    private List<String> riskList;

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public List<String> getRiskList() {
        return riskList;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeithtComment() {
        return weithtComment;
    }

    public String getWeithtType() {
        return weithtType;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    public void setRiskList(List<String> riskList) {
        this.riskList = riskList;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeithtComment(String weithtComment) {
        this.weithtComment = weithtComment;
    }

    public void setWeithtType(String weithtType) {
        this.weithtType = weithtType;
    }

    /**
     * Serializable like the outer bean, so labelList elements can be written along with it. The
     * only constructor takes all five values, so a row cannot be created without them.
     */
    public static class LabelListBean implements Serializable{

        private String label;
        private String levelName;
        private int trend;
        private String unit;
        private String value;

        /**
         * The argument order is label, value, unit, levelName, trend, which differs from the field
         * declaration order. Swapping value and unit still compiles because both are strings, so
         * check the order at each call site.
         */
        public LabelListBean(String label, String value, String unit,String levelName, int trend) {
            this.label = label;
            this.value = value;
            this.unit = unit;
            this.levelName = levelName;
            this.trend = trend;
        }

        public String getLabel() {
            return label;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getTrend() {
            return trend;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setTrend(int trend) {
            this.trend = trend;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
