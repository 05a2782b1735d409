/*
 * Holds a multi-day diet summary: a maximum pair, a minimum pair, named ranges with counts, a
 * concise record list, and one unit string shared by all values. Each record and each extreme
 * carries two numbers, value1 and value2, so any reader must take both. MaxValueBean and
 * MinValueBean have identical members but are separate types, so one cannot be assigned where the
 * other is expected. Everything is plain storage; lists and nested objects stay null until their
 * setters run.
 */
package com.tordania.health.bean;

import java.util.List;

public class MultiDayDietDataBean {

    private MaxValueBean maxValue;
    private MinValueBean minValue;
    private List<RangesBean> ranges;
    private List<RecordConciseBean> recordConcise;
    /**
     * A single unit for the whole bean; neither the records nor the extremes carry a unit of their
     * own.
     */
    private String unit;

    public MaxValueBean getMaxValue() {
        return maxValue;
    }

    public MinValueBean getMinValue() {
        return minValue;
    }

    public List<RangesBean> getRanges() {
        return ranges;
    }

    public List<RecordConciseBean> getRecordConcise() {
        return recordConcise;
    }

    public String getUnit() {
        return unit;
    }

    public void setMaxValue(MaxValueBean maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(MinValueBean minValue) {
        this.minValue = minValue;
    }

    public void setRanges(List<RangesBean> ranges) {
        this.ranges = ranges;
    }

    public void setRecordConcise(List<RecordConciseBean> recordConcise) {
        this.recordConcise = recordConcise;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public static class MaxValueBean {

        private double value1;
        private double value2;

        public double getValue1() {
            return value1;
        }

        public double getValue2() {
            return value2;
        }

        public void setValue1(double value1) {
            this.value1 = value1;
        }

        public void setValue2(double value2) {
            this.value2 = value2;
        }
    }

    public static class MinValueBean {

        private double value1;
        private double value2;

        public double getValue1() {
            return value1;
        }

        public double getValue2() {
            return value2;
        }

        public void setValue1(double value1) {
            this.value1 = value1;
        }

        public void setValue2(double value2) {
            this.value2 = value2;
        }
    }

    /**
     * A named bucket with an int count; the name is free text, and nothing here ties a bucket to
     * specific records.
     */
    public static class RangesBean {

        private String name;
        private int size;

        public String getName() {
            return name;
        }

        public int getSize() {
            return size;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * One record with a creation time as text and two doubles. month is typed Object, so it holds
     * whatever was set, and callers must check its runtime type before casting it.
     */
    public static class RecordConciseBean {

        private String createTime;
        private double value2;
        private double value1;
        private Object month;

        public String getCreateTime() {
            return createTime;
        }

        public double getValue2() {
            return value2;
        }

        public double getValue1() {
            return value1;
        }

        public Object getMonth() {
            return month;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setValue2(double value2) {
            this.value2 = value2;
        }

        public void setValue1(double value1) {
            this.value1 = value1;
        }

        public void setMonth(Object month) {
            this.month = month;
        }
    }
}
