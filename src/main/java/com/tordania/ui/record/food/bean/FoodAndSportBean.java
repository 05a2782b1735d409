/*
 * Holds one day of food and exercise records: a banner of calorie totals, four meal lists and one
 * exercise list. Each part wraps a list of items with name, amount and value, but each uses its
 * own item class (ListBeanXX, ListBean, ListBeanXXX, ListBeanX, ListBeanXXXX). An item therefore
 * cannot move between lists without copying its fields. Everything starts null or 0, and the
 * getters return the stored objects themselves, so edits through them change this bean.
 */
package com.tordania.ui.record.food.bean;

import java.util.List;

/**
 * 某一天的饮食和运动记录
 */
public class FoodAndSportBean {

    /**
     * Null until set; check getData() before reading any part of the day.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Splits the day into five parts. Parsing and summing value across the four meal lists gives
     * calories eaten, e.g. 300 + 650 + 500 + 100 = 1550. Sport values count calories burned and
     * must stay apart from that sum.
     */
    public static class DataBean {

        /**
         * Holds totals separate from the item lists; nothing here recomputes them from the items,
         * so the two can differ.
         */
        private BannerBean banner;
        private BreakfastBean breakfast;//早餐
        private LunchBean lunch;//午餐
        private DinnerBean dinner;//晚餐
        private ExtraBean extra;//加餐
        private SportBean sport;//运动

        public BannerBean getBanner() {
            return banner;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public BreakfastBean getBreakfast() {
            return breakfast;
        }

        public void setBreakfast(BreakfastBean breakfast) {
            this.breakfast = breakfast;
        }

        public LunchBean getLunch() {
            return lunch;
        }

        public void setLunch(LunchBean lunch) {
            this.lunch = lunch;
        }

        public DinnerBean getDinner() {
            return dinner;
        }

        public void setDinner(DinnerBean dinner) {
            this.dinner = dinner;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }

        public SportBean getSport() {
            return sport;
        }

        public void setSport(SportBean sport) {
            this.sport = sport;
        }

        /**
         * All three totals are strings, so arithmetic needs a parse first. For example, a goal of
         * "1800" with an intake of "1250" leaves 1800 − 1250 = 550.
         */
        public static class BannerBean {

            private String intakeGoal;//饮食热量目标摄入值
            private String intakeHeat;//饮食热量摄入
            private String consumHeat;//运动热量消耗

            public String getIntakeGoal() {
                return intakeGoal;
            }

            public void setIntakeGoal(String intakeGoal) {
                this.intakeGoal = intakeGoal;
            }

            public String getIntakeHeat() {
                return intakeHeat;
            }

            public void setIntakeHeat(String intakeHeat) {
                this.intakeHeat = intakeHeat;
            }

            public String getConsumHeat() {
                return consumHeat;
            }

            public void setConsumHeat(String consumHeat) {
                this.consumHeat = consumHeat;
            }
        }

        public static class BreakfastBean {

            /**
             * Null until set; any loop over a meal or sport list must guard against null.
             */
            private List<ListBeanXX> list;

            public List<ListBeanXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXX> list) {
                this.list = list;
            }

            public static class ListBeanXX {

                private String name;
                /**
                 * An int, so a fractional amount cannot be held, and it reads 0 when unset.
                 */
                private int amount;
                /**
                 * Text, so totalling a meal means parsing each item, e.g. "120" and "80" give 200.
                 */
                private String value;//热量(大卡)

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Lunch wrapper; its item class ListBean has the same three fields as the other meal
         * items.
         */
        public static class LunchBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                private String name;
                private int amount;
                private String value;//热量(大卡)

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Dinner wrapper; its item class ListBeanXXX has the same three fields as the other meal
         * items.
         */
        public static class DinnerBean {

            private List<ListBeanXXX> list;

            public List<ListBeanXXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXXX> list) {
                this.list = list;
            }

            public static class ListBeanXXX {

                private String name;
                private int amount;
                private String value;//热量(大卡)

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Extra-meal wrapper; its item class ListBeanX has the same three fields as the other meal
         * items.
         */
        public static class ExtraBean {

            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            public static class ListBeanX {

                private String name;
                private int amount;
                private String value;//热量(大卡)

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Exercise wrapper with the same field names as the meal items, but its amount and value
         * have different meanings, so adding its values to meal values would mix intake with burn.
         */
        public static class SportBean {

            private List<ListBeanXXXX> list;

            public List<ListBeanXXXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXXXX> list) {
                this.list = list;
            }

            public static class ListBeanXXXX {

                private String name;
                private int amount;//时长(分钟)
                private String value;//消耗热量(大卡)

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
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
}
