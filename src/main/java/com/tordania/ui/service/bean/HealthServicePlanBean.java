/*
 * Carries a health service plan as a tree of plain holders: an outer wrapper keeps one DataBean,
 * which groups a score part, a weight section, a disease list and diet, sport and sleep sections,
 * each a nested static class. Every member is a private field with a getter and setter that store
 * or return the reference as given, with no checks, copies or defaults. Object fields and lists
 * stay null until set and int fields start at zero, so readers must handle absent sections.
 * Several leaf classes hold a single string value, which keeps each section's shape separate even
 * where the content is alike.
 */
package com.tordania.ui.service.bean;

import java.util.List;

/**
 * 健康服务定制方案
 */
public class HealthServicePlanBean {
    /**
     * The single root of the plan; it is null until setData is called, so callers reach every
     * section through getData() and must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups all sections of one plan; its nested classes are static, so each can be built on its
     * own without an enclosing instance.
     */
    public static class DataBean {
        /**
         * An unset int is zero, so a DataBean whose level was never set falls into the same case
         * as an explicit 0.
         */
        private int healthLevel; // 0 显示评分
        /**
         * Holds zero when never set, which cannot be told apart from a real score of zero.
         */
        private int healthScore;
        private String healthDesc;
        /**
         * Each section holder from here down is null until set; a chain such as
         * getDiet().getHeat() throws a NullPointerException on a plan that has no diet section.
         */
        private WeightBean weight;
        /**
         * Null until set; a set list is stored by reference, so later changes to the caller's list
         * show through getDiseases().
         */
        private List<DiseasesBean> diseases;
        private DietBean diet;
        private SportBean sport;
        private SleepBean sleep;

        public int getHealthLevel() {
            return healthLevel;
        }

        public void setHealthLevel(int healthLevel) {
            this.healthLevel = healthLevel;
        }

        public int getHealthScore() {
            return healthScore;
        }

        public void setHealthScore(int healthScore) {
            this.healthScore = healthScore;
        }

        public String getHealthDesc() {
            return healthDesc;
        }

        public void setHealthDesc(String healthDesc) {
            this.healthDesc = healthDesc;
        }

        public WeightBean getWeight() {
            return weight;
        }

        public void setWeight(WeightBean weight) {
            this.weight = weight;
        }

        public List<DiseasesBean> getDiseases() {
            return diseases;
        }

        public void setDiseases(List<DiseasesBean> diseases) {
            this.diseases = diseases;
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

        public SleepBean getSleep() {
            return sleep;
        }

        public void setSleep(SleepBean sleep) {
            this.sleep = sleep;
        }

        /**
         * Weight figures are kept as strings, so any numeric formatting or parsing is left to
         * whoever reads them, and bmi carries no unit.
         */
        public static class WeightBean {
            private String bmi;
            private String ideal; // 理想体重
            private String range; // 体重范围

            public String getBmi() {
                return bmi;
            }

            public void setBmi(String bmi) {
                this.bmi = bmi;
            }

            public String getIdeal() {
                return ideal;
            }

            public void setIdeal(String ideal) {
                this.ideal = ideal;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }
        }

        /**
         * One disease entry; an entry whose level was never set reads zero, which lies outside the
         * three steps noted on the field.
         */
        public static class DiseasesBean {
            private String name;
            private int level; // 1 低 2 中 3 高
            /**
             * Free text paired with the disease; it is stored as given and is null if never set.
             */
            private String guide;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getGuide() {
                return guide;
            }

            public void setGuide(String guide) {
                this.guide = guide;
            }
        }

        /**
         * Diet section: heat, drink and suggestion are single-string wrappers, and indexs holds
         * named values that each carry a unit.
         */
        public static class DietBean {
            private HeatBean heat;
            private DrinkBean drink;
            private DietSuggestBean dietSuggest;
            /**
             * Entries carry their own name and unit, so list order is the only ordering kept; null
             * until set.
             */
            private List<IndexsBean> indexs;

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
             * Wrapping one string lets heat be absent, with a null holder, apart from a holder
             * that is present but has a null value.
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
             * One named row; name, value and unit stay separate strings and are not checked
             * against each other.
             */
            public static class IndexsBean {
                private String name;
                private String value;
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
         * Sport section with two single-string wrappers; either wrapper may be null on its own.
         */
        public static class SportBean {
            private SportHeatBean sportHeat;
            private SportSuggestBean sportSuggest;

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

        /**
         * Sleep section built the same way as sport: a time wrapper and a suggestion wrapper, each
         * holding one string.
         */
        public static class SleepBean {
            private SleepTimeBean sleepTime;
            private SleepSuggestBean sleepSuggest;

            public SleepTimeBean getSleepTime() {
                return sleepTime;
            }

            public void setSleepTime(SleepTimeBean sleepTime) {
                this.sleepTime = sleepTime;
            }

            public SleepSuggestBean getSleepSuggest() {
                return sleepSuggest;
            }

            public void setSleepSuggest(SleepSuggestBean sleepSuggest) {
                this.sleepSuggest = sleepSuggest;
            }

            public static class SleepTimeBean {
                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            public static class SleepSuggestBean {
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
