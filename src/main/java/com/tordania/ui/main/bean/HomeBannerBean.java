/*
 * Models a nested snapshot of health readings. The root holds one data object with seven
 * independent sections: blood sugar, diet and exercise, water, weight, blood pressure, sleep and
 * ECG. Each section wraps a value object of its own shape; five sections also carry a date, and
 * some add a history list. Every reading, unit, warning, range and limit is a String, so any
 * numeric use needs parsing by the caller. All classes are static nested Serializable types so the
 * whole tree can go through Java serialization. Getters hand out the stored objects and lists
 * themselves, so changes made through them alter this bean.
 */
package com.tordania.ui.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 banner 数据（我的各项最新健康数据）
 */
public class HomeBannerBean implements Serializable {
    /**
     * This is the only way into every section and is null until set, so callers must check it
     * before reaching any section.
     */
    private DataBeanXXX data;

    public DataBeanXXX getData() {
        return data;
    }

    public void setData(DataBeanXXX data) {
        this.data = data;
    }

    /**
     * Each of the seven section fields is set and read on its own and stays null until its setter
     * runs. Nothing here links one section to another or requires any of them to be present.
     */
    public static class DataBeanXXX implements Serializable {
        private BsBean bs; // 血糖
        private DietBean diet; // 饮食运动
        private DrinkBean drink; // 饮水
        private WeightBean weight; // 体重
        private BpBean bp; // 血压
        private SleepBean sleep; // 睡眠
        private XdglBean xdgl; // 心电

        public BsBean getBs() {
            return bs;
        }

        public void setBs(BsBean bs) {
            this.bs = bs;
        }

        public DietBean getDiet() {
            return diet;
        }

        public void setDiet(DietBean diet) {
            this.diet = diet;
        }

        public DrinkBean getDrink() {
            return drink;
        }

        public void setDrink(DrinkBean drink) {
            this.drink = drink;
        }

        public WeightBean getWeight() {
            return weight;
        }

        public void setWeight(WeightBean weight) {
            this.weight = weight;
        }

        public BpBean getBp() {
            return bp;
        }

        public void setBp(BpBean bp) {
            this.bp = bp;
        }

        public SleepBean getSleep() {
            return sleep;
        }

        public void setSleep(SleepBean sleep) {
            this.sleep = sleep;
        }

        public XdglBean getXdgl() {
            return xdgl;
        }

        public void setXdgl(XdglBean xdgl) {
            this.xdgl = xdgl;
        }

        /**
         * The blood-sugar section pairs a date String with a value object holding the fasting and
         * post-meal readings and their history.
         */
        public static class BsBean implements Serializable {
            /**
             * The date is an unparsed String; nothing here checks its format.
             */
            private String date;
            private ValueBeanX value;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public ValueBeanX getValue() {
                return value;
            }

            public void setValue(ValueBeanX value) {
                this.value = value;
            }

            /**
             * Groups the two current readings with a list of past entries. lower and higher use
             * separate classes with identical fields, so a field added to one does not appear in
             * the other.
             */
            public static class ValueBeanX implements Serializable {
                private LowerBean lower; // 空腹
                private HigherBean higher; // 餐后
                private List<HistoryBean> history;

                public LowerBean getLower() {
                    return lower;
                }

                public void setLower(LowerBean lower) {
                    this.lower = lower;
                }

                public HigherBean getHigher() {
                    return higher;
                }

                public void setHigher(HigherBean higher) {
                    this.higher = higher;
                }

                /**
                 * Returns the stored list itself, so adding or removing entries through it changes
                 * this bean. It is null, not empty, when never set, and nothing here sorts or
                 * limits it.
                 */
                public List<HistoryBean> getHistory() {
                    return history;
                }

                public void setHistory(List<HistoryBean> history) {
                    this.history = history;
                }

                /**
                 * value, unit, warn and range are free-form Strings. This class never compares
                 * value against range or derives warn from them, so keeping them consistent rests
                 * on whoever fills the bean.
                 */
                public static class LowerBean implements Serializable {
                    private String value;
                    private String unit;
                    private String warn;
                    private String range;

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

                    public String getWarn() {
                        return warn;
                    }

                    public void setWarn(String warn) {
                        this.warn = warn;
                    }

                    public String getRange() {
                        return range;
                    }

                    public void setRange(String range) {
                        this.range = range;
                    }
                }

                /**
                 * Has the same four String fields as LowerBean but is a distinct type with no
                 * shared supertype beyond Serializable, so code that handles both readings must
                 * treat each type separately.
                 */
                public static class HigherBean implements Serializable {
                    private String value;
                    private String unit;
                    private String warn;
                    private String range;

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

                    public String getWarn() {
                        return warn;
                    }

                    public void setWarn(String warn) {
                        this.warn = warn;
                    }

                    public String getRange() {
                        return range;
                    }

                    public void setRange(String range) {
                        this.range = range;
                    }
                }

                /**
                 * One past entry pairs both sugar readings under a single date String. It lacks
                 * the unit, warn and range that the current readings carry, so those cannot be
                 * recovered for history.
                 */
                public static class HistoryBean implements Serializable {
                    private String date;
                    private String lowSugar;
                    private String highSugar;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getLowSugar() {
                        return lowSugar;
                    }

                    public void setLowSugar(String lowSugar) {
                        this.lowSugar = lowSugar;
                    }

                    public String getHighSugar() {
                        return highSugar;
                    }

                    public void setHighSugar(String highSugar) {
                        this.highSugar = highSugar;
                    }
                }
            }
        }

        /**
         * The diet-and-exercise section has no date field, unlike the blood-sugar, weight,
         * blood-pressure, sleep and ECG sections; the water section is also undated.
         */
        public static class DietBean implements Serializable {
            private ValueBeanXXX value;

            public ValueBeanXXX getValue() {
                return value;
            }

            public void setValue(ValueBeanXXX value) {
                this.value = value;
            }

            /**
             * Holds intake and expenditure side by side. Either may be null on its own, so
             * anything combining the two must check both first.
             */
            public static class ValueBeanXXX implements Serializable {
                private IntakeBean intake; // 摄入
                private SportBean sport; // 消耗

                public IntakeBean getIntake() {
                    return intake;
                }

                public void setIntake(IntakeBean intake) {
                    this.intake = intake;
                }

                public SportBean getSport() {
                    return sport;
                }

                public void setSport(SportBean sport) {
                    this.sport = sport;
                }

                /**
                 * Intake carries a range String as well as separate max and min Strings. None are
                 * parsed or checked against value or against each other here.
                 */
                public static class IntakeBean implements Serializable {
                    private String value;
                    private String warn;
                    private String range;
                    private String max;
                    private String min;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getWarn() {
                        return warn;
                    }

                    public void setWarn(String warn) {
                        this.warn = warn;
                    }

                    public String getRange() {
                        return range;
                    }

                    public void setRange(String range) {
                        this.range = range;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public String getMin() {
                        return min;
                    }

                    public void setMin(String min) {
                        this.min = min;
                    }
                }

                /**
                 * Expenditure holds only a value and a warning, with no range or limits, so no
                 * bounds for it can be read from this bean.
                 */
                public static class SportBean implements Serializable {
                    private String value;
                    private String warn;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getWarn() {
                        return warn;
                    }

                    public void setWarn(String warn) {
                        this.warn = warn;
                    }
                }
            }
        }

        /**
         * The water section is undated. Its reading sits one level deeper, under value.data, as
         * the weight, sleep and ECG readings also do.
         */
        public static class DrinkBean implements Serializable {
            private ValueBeanXXXXX value;

            public ValueBeanXXXXX getValue() {
                return value;
            }

            public void setValue(ValueBeanXXXXX value) {
                this.value = value;
            }

            public static class ValueBeanXXXXX implements Serializable {
                /**
                 * Being a String, this may be null and must be parsed before any arithmetic with
                 * it.
                 */
                private String one; // 一杯的毫升数
                private DataBeanXX data;

                public String getOne() {
                    return one;
                }

                public void setOne(String one) {
                    this.one = one;
                }

                public DataBeanXX getData() {
                    return data;
                }

                public void setData(DataBeanXX data) {
                    this.data = data;
                }

                /**
                 * The current water reading, reached through drink.value.data, with value, warn
                 * and range as unparsed Strings.
                 */
                public static class DataBeanXX implements Serializable {
                    private String value;
                    private String warn;
                    private String range;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getWarn() {
                        return warn;
                    }

                    public void setWarn(String warn) {
                        this.warn = warn;
                    }

                    public String getRange() {
                        return range;
                    }

                    public void setRange(String range) {
                        this.range = range;
                    }
                }
            }
        }

        /**
         * The weight section pairs a date String with a value object that holds the current
         * reading and a list of past entries.
         */
        public static class WeightBean implements Serializable {
            private String date;
            private ValueBeanXX value;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public ValueBeanXX getValue() {
                return value;
            }

            public void setValue(ValueBeanXX value) {
                this.value = value;
            }

            /**
             * The list field is spelled historys here and in the sleep section but history in the
             * blood-sugar and blood-pressure sections, so any name-based mapping must use each
             * spelling as written.
             */
            public static class ValueBeanXX implements Serializable {
                private DataBeanX data;
                private List<HistorysBeanX> historys;

                /**
                 * Returns the stored object, which is null until set; callers reach the current
                 * weight only through it.
                 */
                public DataBeanX getData() {
                    return data;
                }

                public void setData(DataBeanX data) {
                    this.data = data;
                }

                public List<HistorysBeanX> getHistorys() {
                    return historys;
                }

                public void setHistorys(List<HistorysBeanX> historys) {
                    this.historys = historys;
                }

                /**
                 * The current weight holds only a value, with no warn or range, unlike the current
                 * water and sleep readings.
                 */
                public static class DataBeanX implements Serializable {
                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }

                /**
                 * One past weight entry holds a date and a value, both unparsed Strings.
                 */
                public static class HistorysBeanX implements Serializable {
                    private String date;
                    private String value;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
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

        /**
         * The blood-pressure section pairs a date String with a value object holding systolic,
         * diastolic and heart-rate readings plus history.
         */
        public static class BpBean implements Serializable {
            private String date;
            private ValueBeanXXXX value;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public ValueBeanXXXX getValue() {
                return value;
            }

            public void setValue(ValueBeanXXXX value) {
                this.value = value;
            }

            /**
             * Only the systolic reading carries warn and range; diastolic and heart rate hold a
             * bare value, so this bean has no warning or range for them.
             */
            public static class ValueBeanXXXX implements Serializable {
                private HigherBeanX higher; // 收缩压
                private LowerBeanX lower; // 舒张压
                private HeartBean heart; // 心率
                /**
                 * Past entries hold both pressures per date but no heart rate, so heart-rate
                 * history cannot be read from this list.
                 */
                private List<HistoryBeanX> history;

                public HigherBeanX getHigher() {
                    return higher;
                }

                public void setHigher(HigherBeanX higher) {
                    this.higher = higher;
                }

                public LowerBeanX getLower() {
                    return lower;
                }

                public void setLower(LowerBeanX lower) {
                    this.lower = lower;
                }

                public HeartBean getHeart() {
                    return heart;
                }

                public void setHeart(HeartBean heart) {
                    this.heart = heart;
                }

                public List<HistoryBeanX> getHistory() {
                    return history;
                }

                public void setHistory(List<HistoryBeanX> history) {
                    this.history = history;
                }

                /**
                 * Has the same value, warn and range fields as the water and sleep current
                 * readings, but as its own type.
                 */
                public static class HigherBeanX implements Serializable {
                    private String value;
                    private String warn;
                    private String range;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getWarn() {
                        return warn;
                    }

                    public void setWarn(String warn) {
                        this.warn = warn;
                    }

                    public String getRange() {
                        return range;
                    }

                    public void setRange(String range) {
                        this.range = range;
                    }
                }

                public static class LowerBeanX implements Serializable {
                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }

                public static class HeartBean implements Serializable {
                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }

                /**
                 * The field names highPress and lowPress differ from the higher and lower fields
                 * of the current readings, so current and past values cannot be read through the
                 * same names.
                 */
                public static class HistoryBeanX implements Serializable {
                    private String date;
                    private String highPress;
                    private String lowPress;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getHighPress() {
                        return highPress;
                    }

                    public void setHighPress(String highPress) {
                        this.highPress = highPress;
                    }

                    public String getLowPress() {
                        return lowPress;
                    }

                    public void setLowPress(String lowPress) {
                        this.lowPress = lowPress;
                    }
                }
            }
        }

        /**
         * The sleep section pairs a date String with a value object. It is laid out like the
         * weight section, but its current reading also carries warn and range.
         */
        public static class SleepBean implements Serializable {
            private String date;
            private ValueBean value;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public ValueBean getValue() {
                return value;
            }

            public void setValue(ValueBean value) {
                this.value = value;
            }

            public static class ValueBean implements Serializable {
                /**
                 * Returns null until set, which leaves the section with no current reading even
                 * when date is present.
                 */
                private DataBean data;
                private List<HistorysBean> historys;

                public DataBean getData() {
                    return data;
                }

                public void setData(DataBean data) {
                    this.data = data;
                }

                public List<HistorysBean> getHistorys() {
                    return historys;
                }

                public void setHistorys(List<HistorysBean> historys) {
                    this.historys = historys;
                }

                /**
                 * This DataBean is nested in SleepBean.ValueBean and is unrelated to
                 * HealthServiceListBean.DataBean and the other DataBean-named classes here, so
                 * imports and references must name the intended enclosing class.
                 */
                public static class DataBean implements Serializable {
                    private String value;
                    private String warn;
                    private String range;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getWarn() {
                        return warn;
                    }

                    public void setWarn(String warn) {
                        this.warn = warn;
                    }

                    public String getRange() {
                        return range;
                    }

                    public void setRange(String range) {
                        this.range = range;
                    }
                }

                /**
                 * One past sleep entry holds a date and a value, both Strings, with no warn or
                 * range.
                 */
                public static class HistorysBean implements Serializable {
                    private String date;
                    private String value;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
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

        /**
         * The ECG section pairs a date String with a value object that wraps only a current
         * reading, with no history list.
         */
        public static class XdglBean implements Serializable {
            private String date;
            private ValueBeanXXXXXX value;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public ValueBeanXXXXXX getValue() {
                return value;
            }

            public void setValue(ValueBeanXXXXXX value) {
                this.value = value;
            }

            public static class ValueBeanXXXXXX implements Serializable {
                /**
                 * This is the section's only field, so a null data leaves the ECG section with no
                 * reading even when the date is set.
                 */
                private DataBeanXXXX data;

                public DataBeanXXXX getData() {
                    return data;
                }

                public void setData(DataBeanXXXX data) {
                    this.data = data;
                }

                /**
                 * Carries value and warn with max and min limits but no range String, the reverse
                 * of the systolic reading, which has range but no limits. All four are unparsed
                 * Strings, and nothing here checks value against max or min.
                 */
                public static class DataBeanXXXX implements Serializable {
                    private String value;
                    private String warn;
                    private String max;
                    private String min;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getWarn() {
                        return warn;
                    }

                    public void setWarn(String warn) {
                        this.warn = warn;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public String getMin() {
                        return min;
                    }

                    public void setMin(String min) {
                        this.min = min;
                    }
                }
            }
        }
    }
}
