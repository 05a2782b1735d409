/*
 * Holds one day's diet data as a unit, a single value1 and a list of OptionsBean items, each
 * stored exactly as set.
 */
package com.tordania.health.bean;

import java.util.List;

/**
 * 每日饮食实体类
 */
public class DayDietDataBean {

    private String unit;
    private double value1;
    private List<OptionsBean> options;

    public String getUnit() {
        return unit;
    }

    public double getValue1() {
        return value1;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue1(double value1) {
        this.value1 = value1;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    /**
     * Each option carries two separate codes: type, stored as set, and viewType, whose named
     * values TYPE_TITLE and TYPE_CONTENT mark a title row or a content row.
     */
    public static class OptionsBean {
        public final static int TYPE_TITLE = 1;
        public final static int TYPE_CONTENT = 2;

        /**
         * Defaults to 0, which equals neither TYPE_TITLE nor TYPE_CONTENT, until setViewType is
         * called.
         */
        private int viewType;

        private String optionName;
        /**
         * size and value are independent fields; the class does not derive one from the other.
         */
        private int size;
        private int type;
        private double value;

        public String getOptionName() {
            return optionName;
        }

        public int getSize() {
            return size;
        }

        public int getType() {
            return type;
        }

        public double getValue() {
            return value;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }

}
