/*
 * Holds one detailed sleep report as a tree of mutable objects: a root bean with an id, a
 * ReportBean of measured values and algorithm output, and a TextBean of scored, leveled and worded
 * results. Every class here only stores what its setters are given and hands it back from its
 * getters; no method computes, checks or converts a value. The nested classes are static, so each
 * can be built on its own and attached with a setter in any order. Fields that are never set keep
 * Java defaults: null for strings, lists and nested beans, 0 or 0.0 for numbers, and false for the
 * boolean.
 */
package com.tordania.ui.device.xhx.bean;

import java.util.List;

/**
 * Root of the report tree. Its three fields are independent and none is required, so code reading
 * getReport().getX() or getText().getX() must handle a null child itself. No equals or hashCode
 * override exists, so two roots with the same contents still compare unequal and hash by identity.
 */
public class XhxSleepReportDetailBean {

    /**
     * Identifier of the whole record; ReportBean declares its own _id and nothing here keeps the
     * two equal.
     */
    private String _id;
    /**
     * Measured side of the report; stays null until setReport is called.
     */
    private ReportBean report;
    /**
     * Interpreted side of the report; stays null until setText is called.
     */
    private TextBean text;

    /**
     * The underscore is part of the accessor name, so under JavaBeans naming the property is _id,
     * not id.
     */
    public String get_id() {
        return _id;
    }

    /**
     * Takes any string, null included, with no format or length check.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public ReportBean getReport() {
        return report;
    }

    /**
     * Stores the caller's object itself, so later changes made through that same ReportBean are
     * seen through getReport.
     */
    public void setReport(ReportBean report) {
        this.report = report;
    }

    public TextBean getText() {
        return text;
    }

    /**
     * Replacing the TextBean drops the old one entirely; no fields are merged from it.
     */
    public void setText(TextBean text) {
        this.text = text;
    }

    /**
     * Measurement record: timing, device and location data, owner details, and the algorithm
     * output in spo_algorithm_result. As a static nested class it is created with new
     * XhxSleepReportDetailBean.ReportBean() and needs no outer instance.
     */
    public static class ReportBean {

        /**
         * Separate from the root bean's _id; setting one leaves the other unchanged.
         */
        private String _id;
        /**
         * Held apart from SpoAlgorithmResultBean.report_type; the two ints are never copied into
         * each other here.
         */
        private int report_type;
        /**
         * Camel-cased unlike its neighbours, so its accessors are getGroupID and setGroupID.
         */
        private String groupID;
        /**
         * The times are long, so values above the int limit of 2147483647 fit; the class does not
         * state a unit or check that the end is not before the start.
         */
        private long measure_start_time;
        private long measure_end_time;
        private String algorithm_version;
        /**
         * A primitive boolean, so a report whose flag was never set reads as false rather than as
         * unknown.
         */
        private boolean flag_read;
        private String measure_device_version;
        private String measure_device_id;
        /**
         * measure_device_id and report_device_id are separate strings; nothing requires them to
         * match or to differ.
         */
        private String report_device_id;
        /**
         * Longitude and latitude default to 0.0, which is itself a valid coordinate pair, so these
         * fields alone cannot tell an unset location from one at 0,0.
         */
        private double longitude;
        private double latitude;
        /**
         * report_time is a long like the measure times, while created_at and updated_at below are
         * strings, so no date parsing or ordering happens for either kind.
         */
        private long report_time;
        private String report_app;
        /**
         * Algorithm output for this measurement; null until setSpo_algorithm_result is called.
         */
        private SpoAlgorithmResultBean spo_algorithm_result;
        private String created_at;
        private String updated_at;
        /**
         * Field and accessors share the spelling platfrom; code that finds the property by name
         * has to use that exact spelling.
         */
        private String platfrom;
        /**
         * Kept as an opaque string; nothing here computes it or compares it with other fields.
         */
        private String md5;
        private String user_id;
        /**
         * age and height are primitive ints, so an unset value reads as 0 rather than absent, and
         * negative values are accepted as given.
         */
        private int age;
        private int height;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Returns exactly what setPlatfrom stored, null if it was never called.
         */
        public String getPlatfrom() {
            return platfrom;
        }

        public void setPlatfrom(String platfrom) {
            this.platfrom = platfrom;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getAge() {
            return age;
        }

        /**
         * No range check: setAge(-1) is stored as -1.
         */
        public void setAge(int age) {
            this.age = age;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getReport_type() {
            return report_type;
        }

        /**
         * Any int is accepted; no set of allowed report types is declared in this class.
         */
        public void setReport_type(int report_type) {
            this.report_type = report_type;
        }

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public long getMeasure_start_time() {
            return measure_start_time;
        }

        /**
         * Setting the start after the end is not rejected; for example start 5000 and end 4000 are
         * both kept, and a duration computed as end minus start would come out as -1000.
         */
        public void setMeasure_start_time(long measure_start_time) {
            this.measure_start_time = measure_start_time;
        }

        public long getMeasure_end_time() {
            return measure_end_time;
        }

        public void setMeasure_end_time(long measure_end_time) {
            this.measure_end_time = measure_end_time;
        }

        public String getAlgorithm_version() {
            return algorithm_version;
        }

        public void setAlgorithm_version(String algorithm_version) {
            this.algorithm_version = algorithm_version;
        }

        /**
         * The is prefix is the JavaBeans form for a primitive boolean property, so the property is
         * read as flag_read.
         */
        public boolean isFlag_read() {
            return flag_read;
        }

        public void setFlag_read(boolean flag_read) {
            this.flag_read = flag_read;
        }

        public String getMeasure_device_version() {
            return measure_device_version;
        }

        public void setMeasure_device_version(String measure_device_version) {
            this.measure_device_version = measure_device_version;
        }

        public String getMeasure_device_id() {
            return measure_device_id;
        }

        public void setMeasure_device_id(String measure_device_id) {
            this.measure_device_id = measure_device_id;
        }

        public String getReport_device_id() {
            return report_device_id;
        }

        public void setReport_device_id(String report_device_id) {
            this.report_device_id = report_device_id;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * No bounds are enforced, so 200.0 or Double.NaN is stored as given.
         */
        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public long getReport_time() {
            return report_time;
        }

        public void setReport_time(long report_time) {
            this.report_time = report_time;
        }

        public String getReport_app() {
            return report_app;
        }

        public void setReport_app(String report_app) {
            this.report_app = report_app;
        }

        /**
         * Returns the live nested object, so edits made through it change this report.
         */
        public SpoAlgorithmResultBean getSpo_algorithm_result() {
            return spo_algorithm_result;
        }

        public void setSpo_algorithm_result(SpoAlgorithmResultBean spo_algorithm_result) {
            this.spo_algorithm_result = spo_algorithm_result;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            // The string is stored verbatim; its date format is neither parsed nor checked.
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Algorithm summary: heart-rate and spo extremes and means, sdnn, two event counts, two
         * nested beans, and parallel-looking series lists. Every value is stored as given; none is
         * derived from the others.
         */
        public static class SpoAlgorithmResultBean {

            private int report_type;
            /**
             * short_type is an int distinct from report_type; no rule ties their values together.
             */
            private int short_type;
            /**
             * Max, min and mean are independent doubles; max >= mean >= min is not checked, and
             * unset values all read 0.0.
             */
            private double max_hr;
            private double min_hr;
            private double mean_hr;
            private double max_spo;
            private double min_spo;
            private double mean_spo;
            /**
             * A double here, while TextBean.SdnnBean holds sdnn as an int; a plain (int) cast of
             * 42.9 gives 42.
             */
            private double sdnn;
            private double bpm_evaluation;
            /**
             * over_speed and over_slow also exist on TextBean.HrEventBean; the copies are separate
             * fields and setting one does not update the other.
             */
            private int over_speed;
            private int over_slow;
            /**
             * Nested SI/RI values; null until setSi_ri_monitor_measures is called.
             */
            private SiRiMonitorMeasuresBean si_ri_monitor_measures;
            private SleepDataBean sleep_data;
            /**
             * Elements are boxed Long values, so an element can be null, and unboxing a null
             * element into a long throws NullPointerException.
             */
            private List<Long> out_time;
            /**
             * hr_out and spo_out are held independently of out_time with no size check, so code
             * pairing them by index must compare lengths itself or get IndexOutOfBoundsException
             * on the shorter list.
             */
            private List<Double> hr_out;
            private List<Double> spo_out;
            /**
             * A null list and an empty list are kept as different states; neither is converted to
             * the other.
             */
            private List<String> error_codes;

            public int getReport_type() {
                return report_type;
            }

            public void setReport_type(int report_type) {
                this.report_type = report_type;
            }

            public int getShort_type() {
                return short_type;
            }

            public void setShort_type(int short_type) {
                this.short_type = short_type;
            }

            public double getMax_hr() {
                return max_hr;
            }

            public void setMax_hr(double max_hr) {
                this.max_hr = max_hr;
            }

            public double getMin_hr() {
                return min_hr;
            }

            public void setMin_hr(double min_hr) {
                this.min_hr = min_hr;
            }

            public double getMean_hr() {
                return mean_hr;
            }

            public void setMean_hr(double mean_hr) {
                this.mean_hr = mean_hr;
            }

            public double getMax_spo() {
                return max_spo;
            }

            public void setMax_spo(double max_spo) {
                this.max_spo = max_spo;
            }

            public double getMin_spo() {
                return min_spo;
            }

            public void setMin_spo(double min_spo) {
                this.min_spo = min_spo;
            }

            public double getMean_spo() {
                return mean_spo;
            }

            public void setMean_spo(double mean_spo) {
                this.mean_spo = mean_spo;
            }

            public double getSdnn() {
                return sdnn;
            }

            public void setSdnn(double sdnn) {
                this.sdnn = sdnn;
            }

            public double getBpm_evaluation() {
                return bpm_evaluation;
            }

            public void setBpm_evaluation(double bpm_evaluation) {
                this.bpm_evaluation = bpm_evaluation;
            }

            public int getOver_speed() {
                return over_speed;
            }

            public void setOver_speed(int over_speed) {
                this.over_speed = over_speed;
            }

            public int getOver_slow() {
                return over_slow;
            }

            public void setOver_slow(int over_slow) {
                this.over_slow = over_slow;
            }

            public SiRiMonitorMeasuresBean getSi_ri_monitor_measures() {
                return si_ri_monitor_measures;
            }

            public void setSi_ri_monitor_measures(SiRiMonitorMeasuresBean si_ri_monitor_measures) {
                this.si_ri_monitor_measures = si_ri_monitor_measures;
            }

            public SleepDataBean getSleep_data() {
                return sleep_data;
            }

            public void setSleep_data(SleepDataBean sleep_data) {
                this.sleep_data = sleep_data;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing elements through
             * it changes this bean.
             */
            public List<Long> getOut_time() {
                return out_time;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show through getOut_time.
             */
            public void setOut_time(List<Long> out_time) {
                this.out_time = out_time;
            }

            public List<Double> getHr_out() {
                return hr_out;
            }

            public void setHr_out(List<Double> hr_out) {
                this.hr_out = hr_out;
            }

            public List<Double> getSpo_out() {
                return spo_out;
            }

            public void setSpo_out(List<Double> spo_out) {
                this.spo_out = spo_out;
            }

            public List<String> getError_codes() {
                return error_codes;
            }

            /**
             * Passing null clears the codes; there is no separate clear method.
             */
            public void setError_codes(List<String> error_codes) {
                this.error_codes = error_codes;
            }

            /**
             * Holds minimum, mean and maximum for si and ri plus one combined evaluation, all
             * doubles defaulting to 0.0. No ordering between min, mean and max is enforced.
             */
            public static class SiRiMonitorMeasuresBean {

                private double si_mean;
                private double si_max;
                private double si_min;
                /**
                 * TextBean.SiRiBean stores its ri_mean as an int, so moving a value there needs an
                 * explicit cast that drops the fraction: 71.8 becomes 71, while Math.round gives
                 * 72.
                 */
                private double ri_mean;
                private double ri_max;
                private double ri_min;
                /**
                 * The evaluation is stored as given and is not computed from the six values above
                 * it.
                 */
                private double si_ri_evaluation;

                public double getSi_mean() {
                    return si_mean;
                }

                public void setSi_mean(double si_mean) {
                    this.si_mean = si_mean;
                }

                public double getSi_max() {
                    return si_max;
                }

                public void setSi_max(double si_max) {
                    this.si_max = si_max;
                }

                public double getSi_min() {
                    return si_min;
                }

                public void setSi_min(double si_min) {
                    this.si_min = si_min;
                }

                public double getRi_mean() {
                    return ri_mean;
                }

                public void setRi_mean(double ri_mean) {
                    this.ri_mean = ri_mean;
                }

                public double getRi_max() {
                    return ri_max;
                }

                public void setRi_max(double ri_max) {
                    this.ri_max = ri_max;
                }

                public double getRi_min() {
                    return ri_min;
                }

                public void setRi_min(double ri_min) {
                    this.ri_min = ri_min;
                }

                public double getSi_ri_evaluation() {
                    return si_ri_evaluation;
                }

                public void setSi_ri_evaluation(double si_ri_evaluation) {
                    this.si_ri_evaluation = si_ri_evaluation;
                }
            }

            /**
             * Sleep stage totals and counts as ints, a morning pulse as a double, and time lists
             * for each stage and for breath pauses. The totals are not derived from the lists, so
             * changing a list leaves the matching duration as it was.
             */
            public static class SleepDataBean {

                /**
                 * Durations here are ints, while TextBean.SleepBean keeps deep and light durations
                 * as longs; copying from here to there widens without a cast, but the reverse
                 * needs (int), which wraps values above 2147483647.
                 */
                private int deep_sleep_duration;
                private int light_sleep_duration;
                /**
                 * asleep_duration is an int both here and in TextBean.SleepBean, so values move
                 * between the two without a cast.
                 */
                private int asleep_duration;
                private int invalid_duration;
                /**
                 * The count is stored on its own and is not the size of breath_pause_time or
                 * breath_pause_duration.
                 */
                private int breath_pause_count;
                /**
                 * morning_pulse is a double but morning_pulse_diff is an int, so arithmetic mixing
                 * them promotes to double.
                 */
                private double morning_pulse;
                private int morning_pulse_diff;
                private int body_movement;
                /**
                 * Each outer element is itself a list; the class fixes neither inner length nor
                 * nullity, so reading get(i).get(1) needs both levels to be present and long
                 * enough.
                 */
                private List<List<Long>> deep_sleep_time;
                private List<List<Long>> light_sleep_time;
                /**
                 * With the List<?> wildcard, elements read as Object and nothing but null can be
                 * added through this reference; the setter accepts a list of any element type.
                 */
                private List<?> asleep_time;
                private List<List<Long>> invalid_time;
                /**
                 * Unlike the nested stage lists, this one is flat: a single List<Long>.
                 */
                private List<Long> sleep_total_time;
                /**
                 * breath_pause_time and breath_pause_duration use wildcards as well, so their
                 * element types are not fixed here.
                 */
                private List<?> breath_pause_time;
                private List<?> breath_pause_duration;

                public int getDeep_sleep_duration() {
                    return deep_sleep_duration;
                }

                public void setDeep_sleep_duration(int deep_sleep_duration) {
                    this.deep_sleep_duration = deep_sleep_duration;
                }

                public int getLight_sleep_duration() {
                    return light_sleep_duration;
                }

                public void setLight_sleep_duration(int light_sleep_duration) {
                    this.light_sleep_duration = light_sleep_duration;
                }

                public int getAsleep_duration() {
                    return asleep_duration;
                }

                public void setAsleep_duration(int asleep_duration) {
                    this.asleep_duration = asleep_duration;
                }

                public int getInvalid_duration() {
                    return invalid_duration;
                }

                public void setInvalid_duration(int invalid_duration) {
                    this.invalid_duration = invalid_duration;
                }

                public int getBreath_pause_count() {
                    return breath_pause_count;
                }

                public void setBreath_pause_count(int breath_pause_count) {
                    this.breath_pause_count = breath_pause_count;
                }

                public double getMorning_pulse() {
                    return morning_pulse;
                }

                public void setMorning_pulse(double morning_pulse) {
                    this.morning_pulse = morning_pulse;
                }

                public int getMorning_pulse_diff() {
                    return morning_pulse_diff;
                }

                public void setMorning_pulse_diff(int morning_pulse_diff) {
                    this.morning_pulse_diff = morning_pulse_diff;
                }

                public int getBody_movement() {
                    return body_movement;
                }

                public void setBody_movement(int body_movement) {
                    this.body_movement = body_movement;
                }

                /**
                 * Returns the live outer list; both it and its inner lists can be changed through
                 * the result.
                 */
                public List<List<Long>> getDeep_sleep_time() {
                    return deep_sleep_time;
                }

                public void setDeep_sleep_time(List<List<Long>> deep_sleep_time) {
                    this.deep_sleep_time = deep_sleep_time;
                }

                public List<List<Long>> getLight_sleep_time() {
                    return light_sleep_time;
                }

                public void setLight_sleep_time(List<List<Long>> light_sleep_time) {
                    this.light_sleep_time = light_sleep_time;
                }

                /**
                 * Callers must cast each element to the type they expect; a wrong guess fails with
                 * ClassCastException at the cast.
                 */
                public List<?> getAsleep_time() {
                    return asleep_time;
                }

                public void setAsleep_time(List<?> asleep_time) {
                    this.asleep_time = asleep_time;
                }

                public List<List<Long>> getInvalid_time() {
                    return invalid_time;
                }

                public void setInvalid_time(List<List<Long>> invalid_time) {
                    this.invalid_time = invalid_time;
                }

                /**
                 * Returns null, not an empty list, when no list was ever set.
                 */
                public List<Long> getSleep_total_time() {
                    return sleep_total_time;
                }

                public void setSleep_total_time(List<Long> sleep_total_time) {
                    this.sleep_total_time = sleep_total_time;
                }

                public List<?> getBreath_pause_time() {
                    return breath_pause_time;
                }

                public void setBreath_pause_time(List<?> breath_pause_time) {
                    this.breath_pause_time = breath_pause_time;
                }

                public List<?> getBreath_pause_duration() {
                    return breath_pause_duration;
                }

                public void setBreath_pause_duration(List<?> breath_pause_duration) {
                    this.breath_pause_duration = breath_pause_duration;
                }
            }
        }
    }

    /**
     * Interpreted results grouped by topic, each topic in its own nested bean, plus an overall
     * score and a ranking string. Every topic field is null until set, so callers must check each
     * before reading from it.
     */
    public static class TextBean {

        private HrBean hr;
        private SpoBean spo;
        private HrEventBean hr_event;
        private BreatheBean breathe;
        private SiRiBean si_ri;
        private SdnnBean sdnn;
        private MorningPulseBean morning_pulse;
        private SleepBean sleep;
        /**
         * Held apart from each topic bean's score; nothing here computes it from them, so changing
         * a topic score leaves this value as it was.
         */
        private double score;
        /**
         * Kept as a string, so no numeric parsing or range check applies.
         */
        private String same_age_ranking;

        /**
         * Returns null if setHr was never called.
         */
        public HrBean getHr() {
            return hr;
        }

        public void setHr(HrBean hr) {
            this.hr = hr;
        }

        public SpoBean getSpo() {
            return spo;
        }

        public void setSpo(SpoBean spo) {
            this.spo = spo;
        }

        public HrEventBean getHr_event() {
            return hr_event;
        }

        public void setHr_event(HrEventBean hr_event) {
            this.hr_event = hr_event;
        }

        public BreatheBean getBreathe() {
            return breathe;
        }

        public void setBreathe(BreatheBean breathe) {
            this.breathe = breathe;
        }

        public SiRiBean getSi_ri() {
            return si_ri;
        }

        public void setSi_ri(SiRiBean si_ri) {
            this.si_ri = si_ri;
        }

        public SdnnBean getSdnn() {
            return sdnn;
        }

        public void setSdnn(SdnnBean sdnn) {
            this.sdnn = sdnn;
        }

        public MorningPulseBean getMorning_pulse() {
            return morning_pulse;
        }

        public void setMorning_pulse(MorningPulseBean morning_pulse) {
            this.morning_pulse = morning_pulse;
        }

        public SleepBean getSleep() {
            return sleep;
        }

        public void setSleep(SleepBean sleep) {
            this.sleep = sleep;
        }

        /**
         * Unset, this reads 0.0, the same as a real score of zero.
         */
        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getSame_age_ranking() {
            return same_age_ranking;
        }

        public void setSame_age_ranking(String same_age_ranking) {
            this.same_age_ranking = same_age_ranking;
        }

        /**
         * Heart-rate topic: a level, a score, a rounded-looking mean, five text fields and an icon
         * list.
         */
        public static class HrBean {

            /**
             * level is an int and score a double; neither is derived from the other.
             */
            private int level;
            private double score;
            /**
             * An int here while SpoAlgorithmResultBean.mean_hr is a double; an (int) cast turns
             * 63.6 into 63, whereas Math.round gives 64.
             */
            private int mean_hr;
            private String description;
            private String data_analysis;
            private String health_text;
            private String personal_condition_analysis;
            private String personalized_suggestions;
            /**
             * List<Object> accepts elements of any type, so readers must test each element's type
             * before using it.
             */
            private List<Object> icon;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getMean_hr() {
                return mean_hr;
            }

            public void setMean_hr(int mean_hr) {
                this.mean_hr = mean_hr;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getData_analysis() {
                return data_analysis;
            }

            public void setData_analysis(String data_analysis) {
                this.data_analysis = data_analysis;
            }

            public String getHealth_text() {
                return health_text;
            }

            public void setHealth_text(String health_text) {
                this.health_text = health_text;
            }

            public String getPersonal_condition_analysis() {
                return personal_condition_analysis;
            }

            public void setPersonal_condition_analysis(String personal_condition_analysis) {
                this.personal_condition_analysis = personal_condition_analysis;
            }

            public String getPersonalized_suggestions() {
                return personalized_suggestions;
            }

            public void setPersonalized_suggestions(String personalized_suggestions) {
                this.personalized_suggestions = personalized_suggestions;
            }

            /**
             * Returns the stored list itself; changes through it alter this bean.
             */
            public List<Object> getIcon() {
                return icon;
            }

            public void setIcon(List<Object> icon) {
                this.icon = icon;
            }
        }

        /**
         * Spo topic, shaped like HrBean but holding mean_spo in place of mean_hr.
         */
        public static class SpoBean {

            private int level;
            private double score;
            /**
             * An int here but a double in SpoAlgorithmResultBean; an (int) cast turns 96.7 into
             * 96.
             */
            private int mean_spo;
            private String description;
            private String data_analysis;
            private String health_text;
            private String personal_condition_analysis;
            private String personalized_suggestions;
            private List<Object> icon;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getMean_spo() {
                return mean_spo;
            }

            public void setMean_spo(int mean_spo) {
                this.mean_spo = mean_spo;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getData_analysis() {
                return data_analysis;
            }

            public void setData_analysis(String data_analysis) {
                this.data_analysis = data_analysis;
            }

            public String getHealth_text() {
                return health_text;
            }

            public void setHealth_text(String health_text) {
                this.health_text = health_text;
            }

            public String getPersonal_condition_analysis() {
                return personal_condition_analysis;
            }

            public void setPersonal_condition_analysis(String personal_condition_analysis) {
                this.personal_condition_analysis = personal_condition_analysis;
            }

            public String getPersonalized_suggestions() {
                return personalized_suggestions;
            }

            public void setPersonalized_suggestions(String personalized_suggestions) {
                this.personalized_suggestions = personalized_suggestions;
            }

            public List<Object> getIcon() {
                return icon;
            }

            public void setIcon(List<Object> icon) {
                this.icon = icon;
            }
        }

        /**
         * Heart-rate event topic: a count, a text and a level for each of over_speed and
         * over_slow, plus score, description, analysis and icons.
         */
        public static class HrEventBean {

            /**
             * Each count, its text and its level are separate fields; setting the count does not
             * change the text or level.
             */
            private int over_speed;
            private String over_speed_text;
            private int over_slow;
            private String over_slow_text;
            private int over_speed_level;
            private int over_slow_level;
            /**
             * Defaults to 0.0 and is independent of TextBean.score.
             */
            private double score;
            private String description;
            private String personal_condition_analysis;
            private List<Object> icon;

            public int getOver_speed() {
                return over_speed;
            }

            public void setOver_speed(int over_speed) {
                this.over_speed = over_speed;
            }

            public String getOver_speed_text() {
                return over_speed_text;
            }

            public void setOver_speed_text(String over_speed_text) {
                this.over_speed_text = over_speed_text;
            }

            public int getOver_slow() {
                return over_slow;
            }

            public void setOver_slow(int over_slow) {
                this.over_slow = over_slow;
            }

            public String getOver_slow_text() {
                return over_slow_text;
            }

            public void setOver_slow_text(String over_slow_text) {
                this.over_slow_text = over_slow_text;
            }

            public int getOver_speed_level() {
                return over_speed_level;
            }

            public void setOver_speed_level(int over_speed_level) {
                this.over_speed_level = over_speed_level;
            }

            public int getOver_slow_level() {
                return over_slow_level;
            }

            public void setOver_slow_level(int over_slow_level) {
                this.over_slow_level = over_slow_level;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getPersonal_condition_analysis() {
                return personal_condition_analysis;
            }

            public void setPersonal_condition_analysis(String personal_condition_analysis) {
                this.personal_condition_analysis = personal_condition_analysis;
            }

            public List<Object> getIcon() {
                return icon;
            }

            public void setIcon(List<Object> icon) {
                this.icon = icon;
            }
        }

        /**
         * Breathing topic: an overall score and level, a mean spo with its level and text, and a
         * group of breath-pause fields.
         */
        public static class BreatheBean {

            private double score;
            private int score_level;
            /**
             * A third copy of mean spo, held as an int like SpoBean's; none of the copies is
             * synced with another.
             */
            private int mean_spo;
            private int mean_spo_level;
            private String mean_spo_text;
            private String breath_pause_text;
            private String breath_pause_description;
            private int breath_pause_level;
            /**
             * Separate from SleepDataBean.breath_pause_count; both must be set if both are read.
             */
            private int breath_pause_count;
            private String breath_pause_analysis;
            private String breath_pause_suggestions;
            /**
             * Named breath_pause_icon rather than icon, so its accessors are getBreath_pause_icon
             * and setBreath_pause_icon.
             */
            private List<Object> breath_pause_icon;

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getScore_level() {
                return score_level;
            }

            public void setScore_level(int score_level) {
                this.score_level = score_level;
            }

            public int getMean_spo() {
                return mean_spo;
            }

            public void setMean_spo(int mean_spo) {
                this.mean_spo = mean_spo;
            }

            public int getMean_spo_level() {
                return mean_spo_level;
            }

            public void setMean_spo_level(int mean_spo_level) {
                this.mean_spo_level = mean_spo_level;
            }

            public String getMean_spo_text() {
                return mean_spo_text;
            }

            public void setMean_spo_text(String mean_spo_text) {
                this.mean_spo_text = mean_spo_text;
            }

            public String getBreath_pause_text() {
                return breath_pause_text;
            }

            public void setBreath_pause_text(String breath_pause_text) {
                this.breath_pause_text = breath_pause_text;
            }

            public String getBreath_pause_description() {
                return breath_pause_description;
            }

            public void setBreath_pause_description(String breath_pause_description) {
                this.breath_pause_description = breath_pause_description;
            }

            public int getBreath_pause_level() {
                return breath_pause_level;
            }

            public void setBreath_pause_level(int breath_pause_level) {
                this.breath_pause_level = breath_pause_level;
            }

            public int getBreath_pause_count() {
                return breath_pause_count;
            }

            public void setBreath_pause_count(int breath_pause_count) {
                this.breath_pause_count = breath_pause_count;
            }

            public String getBreath_pause_analysis() {
                return breath_pause_analysis;
            }

            public void setBreath_pause_analysis(String breath_pause_analysis) {
                this.breath_pause_analysis = breath_pause_analysis;
            }

            public String getBreath_pause_suggestions() {
                return breath_pause_suggestions;
            }

            public void setBreath_pause_suggestions(String breath_pause_suggestions) {
                this.breath_pause_suggestions = breath_pause_suggestions;
            }

            public List<Object> getBreath_pause_icon() {
                return breath_pause_icon;
            }

            public void setBreath_pause_icon(List<Object> breath_pause_icon) {
                this.breath_pause_icon = breath_pause_icon;
            }
        }

        /**
         * SI/RI topic: an overall score and level, si and ri means each with a level and text, and
         * four text fields plus icons.
         */
        public static class SiRiBean {

            private double score;
            private int score_level;
            /**
             * si_mean is a double but ri_mean an int, so the two means have different precision.
             */
            private double si_mean;
            private int si_mean_level;
            private String si_mean_text;
            private int ri_mean;
            private int ri_mean_level;
            private String ri_mean_text;
            private String description;
            private String data_analysis;
            private String personal_condition_analysis;
            private String personalized_suggestions;
            private List<Object> icon;

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getScore_level() {
                return score_level;
            }

            public void setScore_level(int score_level) {
                this.score_level = score_level;
            }

            public double getSi_mean() {
                return si_mean;
            }

            public void setSi_mean(double si_mean) {
                this.si_mean = si_mean;
            }

            public int getSi_mean_level() {
                return si_mean_level;
            }

            public void setSi_mean_level(int si_mean_level) {
                this.si_mean_level = si_mean_level;
            }

            public String getSi_mean_text() {
                return si_mean_text;
            }

            public void setSi_mean_text(String si_mean_text) {
                this.si_mean_text = si_mean_text;
            }

            public int getRi_mean() {
                return ri_mean;
            }

            public void setRi_mean(int ri_mean) {
                this.ri_mean = ri_mean;
            }

            public int getRi_mean_level() {
                return ri_mean_level;
            }

            public void setRi_mean_level(int ri_mean_level) {
                this.ri_mean_level = ri_mean_level;
            }

            public String getRi_mean_text() {
                return ri_mean_text;
            }

            public void setRi_mean_text(String ri_mean_text) {
                this.ri_mean_text = ri_mean_text;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getData_analysis() {
                return data_analysis;
            }

            public void setData_analysis(String data_analysis) {
                this.data_analysis = data_analysis;
            }

            public String getPersonal_condition_analysis() {
                return personal_condition_analysis;
            }

            public void setPersonal_condition_analysis(String personal_condition_analysis) {
                this.personal_condition_analysis = personal_condition_analysis;
            }

            public String getPersonalized_suggestions() {
                return personalized_suggestions;
            }

            public void setPersonalized_suggestions(String personalized_suggestions) {
                this.personalized_suggestions = personalized_suggestions;
            }

            public List<Object> getIcon() {
                return icon;
            }

            public void setIcon(List<Object> icon) {
                this.icon = icon;
            }
        }

        /**
         * SDNN topic; unlike its siblings it has no score field, and its advice text is held in
         * suggestions.
         */
        public static class SdnnBean {

            private int level;
            /**
             * An int here, while SpoAlgorithmResultBean.sdnn is a double.
             */
            private int sdnn;
            private String description;
            private String health_text;
            private String personal_condition_analysis;
            private String data_analysis;
            private String suggestions;
            private List<Object> icon;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getSdnn() {
                return sdnn;
            }

            public void setSdnn(int sdnn) {
                this.sdnn = sdnn;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getHealth_text() {
                return health_text;
            }

            public void setHealth_text(String health_text) {
                this.health_text = health_text;
            }

            public String getPersonal_condition_analysis() {
                return personal_condition_analysis;
            }

            public void setPersonal_condition_analysis(String personal_condition_analysis) {
                this.personal_condition_analysis = personal_condition_analysis;
            }

            public String getData_analysis() {
                return data_analysis;
            }

            public void setData_analysis(String data_analysis) {
                this.data_analysis = data_analysis;
            }

            public String getSuggestions() {
                return suggestions;
            }

            public void setSuggestions(String suggestions) {
                this.suggestions = suggestions;
            }

            public List<Object> getIcon() {
                return icon;
            }

            public void setIcon(List<Object> icon) {
                this.icon = icon;
            }
        }

        /**
         * Morning pulse topic: a level, a score, texts, icons and a mean difference held as an
         * int.
         */
        public static class MorningPulseBean {

            private int level;
            private double score;
            private String description;
            private String health_text;
            private String personal_condition_analysis;
            /**
             * An int, like SleepDataBean.morning_pulse_diff; no averaging happens in this class.
             */
            private int mean_morning_pulse_diff;
            private String data_analysis;
            private String suggestions;
            private List<Object> icon;

            /**
             * Returns 0 when never set, the same as a real difference of zero.
             */
            public int getMean_morning_pulse_diff() {
                return mean_morning_pulse_diff;
            }

            public void setMean_morning_pulse_diff(int mean_morning_pulse_diff) {
                this.mean_morning_pulse_diff = mean_morning_pulse_diff;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getHealth_text() {
                return health_text;
            }

            public void setHealth_text(String health_text) {
                this.health_text = health_text;
            }

            public String getPersonal_condition_analysis() {
                return personal_condition_analysis;
            }

            public void setPersonal_condition_analysis(String personal_condition_analysis) {
                this.personal_condition_analysis = personal_condition_analysis;
            }

            public String getData_analysis() {
                return data_analysis;
            }

            public void setData_analysis(String data_analysis) {
                this.data_analysis = data_analysis;
            }

            public String getSuggestions() {
                return suggestions;
            }

            public void setSuggestions(String suggestions) {
                this.suggestions = suggestions;
            }

            public List<Object> getIcon() {
                return icon;
            }

            public void setIcon(List<Object> icon) {
                this.icon = icon;
            }
        }

        /**
         * Sleep topic: total, asleep, deep and light durations, a deep-sleep ratio with its level
         * and text, plus score, texts and icons.
         */
        public static class SleepBean {

            /**
             * sleep_total_duration, deep_sleep_duration and light_sleep_duration are longs, while
             * asleep_duration is an int.
             */
            private long sleep_total_duration;
            private int asleep_duration;
            private long deep_sleep_duration;
            /**
             * Not computed from the durations: after setting deep_sleep_duration to 90 and
             * sleep_total_duration to 450, getDeep_sleep_ratio still returns its previous value,
             * 0.0 if never set.
             */
            private double deep_sleep_ratio;
            private int deep_sleep_ratio_level;
            private String deep_sleep_ratio_text;
            private double score;
            /**
             * score_level is an int kept separate from the double score, so one can change without
             * the other.
             */
            private int score_level;
            private String description;
            private String data_analysis;
            private String personal_condition_analysis;
            private String personalized_suggestions;
            private List<Object> icon;
            /**
             * Declared after icon, but field order has no effect on the accessors.
             */
            private long light_sleep_duration;

            public int getAsleep_duration() {
                return asleep_duration;
            }

            public void setAsleep_duration(int asleep_duration) {
                this.asleep_duration = asleep_duration;
            }

            public String getData_analysis() {
                return data_analysis;
            }

            public void setData_analysis(String data_analysis) {
                this.data_analysis = data_analysis;
            }

            public long getDeep_sleep_duration() {
                return deep_sleep_duration;
            }

            /**
             * A long, so values above the int range are kept whole.
             */
            public void setDeep_sleep_duration(long deep_sleep_duration) {
                this.deep_sleep_duration = deep_sleep_duration;
            }

            public double getDeep_sleep_ratio() {
                return deep_sleep_ratio;
            }

            public void setDeep_sleep_ratio(double deep_sleep_ratio) {
                this.deep_sleep_ratio = deep_sleep_ratio;
            }

            public int getDeep_sleep_ratio_level() {
                return deep_sleep_ratio_level;
            }

            public void setDeep_sleep_ratio_level(int deep_sleep_ratio_level) {
                this.deep_sleep_ratio_level = deep_sleep_ratio_level;
            }

            public String getDeep_sleep_ratio_text() {
                return deep_sleep_ratio_text;
            }

            public void setDeep_sleep_ratio_text(String deep_sleep_ratio_text) {
                this.deep_sleep_ratio_text = deep_sleep_ratio_text;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getScore_level() {
                return score_level;
            }

            public void setScore_level(int score_level) {
                this.score_level = score_level;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getPersonal_condition_analysis() {
                return personal_condition_analysis;
            }

            public void setPersonal_condition_analysis(String personal_condition_analysis) {
                this.personal_condition_analysis = personal_condition_analysis;
            }

            public String getPersonalized_suggestions() {
                return personalized_suggestions;
            }

            public void setPersonalized_suggestions(String personalized_suggestions) {
                this.personalized_suggestions = personalized_suggestions;
            }

            public List<Object> getIcon() {
                return icon;
            }

            public void setIcon(List<Object> icon) {
                this.icon = icon;
            }

            /**
             * Returns 0 when never set; sums of the stage durations are not compared with it.
             */
            public long getSleep_total_duration() {
                return sleep_total_duration;
            }

            public void setSleep_total_duration(long sleep_total_duration) {
                this.sleep_total_duration = sleep_total_duration;
            }

            public long getLight_sleep_duration() {
                return light_sleep_duration;
            }

            public void setLight_sleep_duration(long light_sleep_duration) {
                this.light_sleep_duration = light_sleep_duration;
            }
        }
    }
}
