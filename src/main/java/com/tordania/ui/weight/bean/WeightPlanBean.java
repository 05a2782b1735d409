/*
 * Carries a weight plan as nested holders: a wrapper with one DataBean that splits into a weight
 * section, a diet section and a sport section. The weight section mixes number types, with start,
 * goal, bmi and ideal as doubles but current weight and healthy range as strings. Diet and sport
 * repeat the single-string wrapper pattern, and diet adds a list of named values whose value may
 * be one number or a range. Every member is a plain private field with a getter and setter, so
 * unset objects are null and unset numbers are zero.
 */
package com.tordania.ui.weight.bean;

import java.util.List;

/**
 * 体重管理方案
 */
public class WeightPlanBean {

    /**
     * Null until set; every section below is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private WeightBean weight;//体重
        private DietBean diet;//饮食
        private SportBean sport;//运动

        public WeightBean getWeight() {
            return weight;
        }

        public void setWeight(WeightBean weight) {
            this.weight = weight;
        }

        public DietBean getDiet() {
            return diet;
        }

        public void setDiet(DietBean diet) {
            this.diet = diet;
        }

        public SportBean getSport() {
            return sport;
        }

        public void setSport(SportBean sport) {
            this.sport = sport;
        }

        /**
         * This nested WeightBean shares its simple name with the package's other WeightBean class,
         * so code that uses both must qualify one.
         */
        public static class WeightBean {

            /**
             * Two day counts kept as ints; nothing ties one to the other, and both read zero when
             * unset.
             */
            private int days;
            private int sumDays;
            private double weight;//开始时体重
            /**
             * A string, unlike the double start weight, so comparing the two means parsing this
             * one first; null when unset.
             */
            private String nowWeight;//当前体重
            private double goal;//目标体重
            private double bmi;
            private double ideal;//理想体重
            /**
             * Free text; nothing here splits it into bounds.
             */
            private String range;//健康体重范围

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public int getSumDays() {
                return sumDays;
            }

            public void setSumDays(int sumDays) {
                this.sumDays = sumDays;
            }

            public double getWeight() {
                return weight;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            public String getNowWeight() {
                return nowWeight;
            }

            public void setNowWeight(String nowWeight) {
                this.nowWeight = nowWeight;
            }

            public double getGoal() {
                return goal;
            }

            public void setGoal(double goal) {
                this.goal = goal;
            }

            public double getBmi() {
                return bmi;
            }

            public void setBmi(double bmi) {
                this.bmi = bmi;
            }

            public double getIdeal() {
                return ideal;
            }

            public void setIdeal(double ideal) {
                this.ideal = ideal;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }
        }

        public static class DietBean {

            private HeatBean heat;//摄入热量
            private DrinkBean drink;//饮水量
            private DietSuggestBean dietSuggest;//饮食建议
            private List<IndexsBean> indexs;//营养素

            public HeatBean getHeat() {
                return heat;
            }

            public void setHeat(HeatBean heat) {
                this.heat = heat;
            }

            public DrinkBean getDrink() {
                return drink;
            }

            public void setDrink(DrinkBean drink) {
                this.drink = drink;
            }

            public DietSuggestBean getDietSuggest() {
                return dietSuggest;
            }

            public void setDietSuggest(DietSuggestBean dietSuggest) {
                this.dietSuggest = dietSuggest;
            }

            public List<IndexsBean> getIndexs() {
                return indexs;
            }

            public void setIndexs(List<IndexsBean> indexs) {
                this.indexs = indexs;
            }

            /**
             * Single-string wrappers: a null holder means the item is absent, while a present
             * holder can still have a null value.
             */
            public static class HeatBean {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            public static class DrinkBean {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            public static class DietSuggestBean {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * One row of the diet indexes; since value may be a range, a reader splits it on the ~
             * mark, so "10~20" gives 10 and 20 while "15" gives a single part.
             */
            public static class IndexsBean {

                private String name;
                private String value;//单个值或 "最小~最大"
                private String unit;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }
        }

        /**
         * Sport section; either wrapper may be null on its own.
         */
        public static class SportBean {

            private SportHeatBean sportHeat;//运动消耗热量
            private SportSuggestBean sportSuggest;//运动建议

            public SportHeatBean getSportHeat() {
                return sportHeat;
            }

            public void setSportHeat(SportHeatBean sportHeat) {
                this.sportHeat = sportHeat;
            }

            public SportSuggestBean getSportSuggest() {
                return sportSuggest;
            }

            public void setSportSuggest(SportSuggestBean sportSuggest) {
                this.sportSuggest = sportSuggest;
            }

            /**
             * Value kept as a string, so any unit or number format comes from whoever fills it.
             */
            public static class SportHeatBean {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            public static class SportSuggestBean {

                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
