/*
 * Holds the latest reading of five health indicators, wrapped in a single data object. DataBean
 * keeps one nested bean per indicator. Three of them share one shape: systolic pressure,
 * cholesterol and weight each carry date, goal, range and value. Fasting sugar adds a unit, and
 * diastolic pressure carries only a value. Every reading and date is kept as a string exactly as
 * set. A caller that compares or plots them must parse the text itself and handle null, because a
 * field stays null until its setter runs.
 */
package com.tordania.ui.document.bean;

/**
 * 各项指标最近一次测量值（fastjson）。range 为参考范围，goal 为进度条最大值。
 */
public class BaseIndicatorBean {

    /**
     * Null until set; each indicator is reached only through it, so callers check it before
     * reading any reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the five indicators; each may be null on its own, so one missing indicator does not
     * affect reading the others.
     */
    public static class DataBean {
        private HighPressBean highPress;
        /**
         * Diastolic pressure has no date, goal or range of its own; only its value is available
         * here.
         */
        private LowPressBean lowPress;
        /**
         * Fasting sugar is the only indicator here that carries a unit.
         */
        private LowSugarBean lowSugar;
        private TchoBean tcho;
        private WeightBean weight;

        public HighPressBean getHighPress() {
            return highPress;
        }

        public void setHighPress(HighPressBean highPress) {
            this.highPress = highPress;
        }

        public LowPressBean getLowPress() {
            return lowPress;
        }

        public void setLowPress(LowPressBean lowPress) {
            this.lowPress = lowPress;
        }

        public LowSugarBean getLowSugar() {
            return lowSugar;
        }

        public void setLowSugar(LowSugarBean lowSugar) {
            this.lowSugar = lowSugar;
        }

        public TchoBean getTcho() {
            return tcho;
        }

        public void setTcho(TchoBean tcho) {
            this.tcho = tcho;
        }

        public WeightBean getWeight() {
            return weight;
        }

        public void setWeight(WeightBean weight) {
            this.weight = weight;
        }

        /**
         * 收缩压
         */
        public static class HighPressBean {
            /**
             * Kept as received; nothing here parses or checks the date format.
             */
            private String date;
            /**
             * Text, not a number; sizing a progress bar from it needs parsing, with null or
             * non-numeric text handled by the caller.
             */
            private String goal;
            private String range;
            /**
             * Latest measured value as text; comparing it with range needs both parsed by the
             * caller.
             */
            private String value;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getGoal() {
                return goal;
            }

            public void setGoal(String goal) {
                this.goal = goal;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * 舒张压
         */
        public static class LowPressBean {
            /**
             * Sole field of the diastolic reading.
             */
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * 空腹血糖
         */
        public static class LowSugarBean {
            private String date;
            private String goal;
            private String range;
            /**
             * Unit text meant to sit beside value; the other indicator beans have no such field.
             */
            private String unit;
            private String value;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getGoal() {
                return goal;
            }

            public void setGoal(String goal) {
                this.goal = goal;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * 总胆固醇
         */
        public static class TchoBean {
            private String date;
            private String goal;
            private String range;
            private String value;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getGoal() {
                return goal;
            }

            public void setGoal(String goal) {
                this.goal = goal;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * 体重
         */
        public static class WeightBean {
            private String date;
            private String goal;
            private String range;
            private String value;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getGoal() {
                return goal;
            }

            public void setGoal(String goal) {
                this.goal = goal;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
