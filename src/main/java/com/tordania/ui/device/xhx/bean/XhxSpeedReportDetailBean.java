/*
 * Models one speed report detail as a tree of mutable holders. The outer bean carries an _id plus
 * a ReportBean and a TextBean. ReportBean carries measurement metadata and nests
 * SpoAlgorithmResultBean, which in turn nests SiRiMonitorMeasuresBean. TextBean groups HrBean,
 * HrEventBean, SpoBean and SiRiBean with an overall score. Every method is a direct getter or
 * setter with no validation, so objects are filled one field at a time and read by walking down
 * from the outer bean. Any unset reference, nested beans included, reads back as null. Several
 * values appear at more than one level, such as report_type, short_type, the measure times,
 * mean_hr, mean_spo and the scores, and nothing here keeps the copies in step.
 */
package com.tordania.ui.device.xhx.bean;

import java.util.List;

/**
 * This outer _id is a separate field from ReportBean's _id, so setting one never changes the
 * other.
 */
public class XhxSpeedReportDetailBean {

    private String _id;
    /**
     * Both nested beans stay null until their setters run. A chain such as
     * getReport().getSpo_algorithm_result() on an unfilled bean throws NullPointerException at the
     * first null level, so each level needs a null check.
     */
    private ReportBean report;
    private TextBean text;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public ReportBean getReport() {
        return report;
    }

    public void setReport(ReportBean report) {
        this.report = report;
    }

    public TextBean getText() {
        return text;
    }

    public void setText(TextBean text) {
        this.text = text;
    }

    /**
     * Measurement metadata for the report. Times are held in two forms: measure_start_time,
     * measure_end_time and report_time as longs, and created_at and updated_at as strings. No
     * conversion between the two forms happens here.
     */
    public static class ReportBean {
        private String _id;
        private String platfrom;
        private String user_id;
        /**
         * age and height default to 0 when never set, which a reader cannot tell apart from a
         * value explicitly set to zero.
         */
        private int age;
        private int height;
        /**
         * report_type and short_type are int codes whose meanings are not defined in this class,
         * and each defaults to 0. The same-named fields in SpoAlgorithmResultBean are separate and
         * are set independently.
         */
        private int report_type;
        private int short_type;
        private String groupID;
        /**
         * Nothing checks that measure_end_time is not earlier than measure_start_time. A duration
         * computed as end minus start, for example 1000 minus 4000, comes out as -3000 when the
         * two arrive reversed.
         */
        private long measure_start_time;
        private long measure_end_time;
        private String algorithm_version;
        private boolean flag_read;
        private String measure_device_version;
        private String measure_device_id;
        private String report_device_id;
        /**
         * longitude and latitude default to 0.0, so an unset position reads as 0.0, 0.0 rather
         * than as missing.
         */
        private double longitude;
        private double latitude;
        private long report_time;
        private String report_app;
        /**
         * Held by reference and null until set. Its counters and lists are reached only through
         * this getter, so code reading them must check this level first.
         */
        private SpoAlgorithmResultBean spo_algorithm_result;
        private String created_at;
        private String updated_at;
        /**
         * Stored exactly as given. Nothing in this class computes this value or checks it against
         * the other fields.
         */
        private String md5;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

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

        public void setReport_type(int report_type) {
            this.report_type = report_type;
        }

        public int getShort_type() {
            return short_type;
        }

        public void setShort_type(int short_type) {
            this.short_type = short_type;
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
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Numeric results: max, min and mean of hr and spo as doubles, sdnn, bpm_evaluation, two
         * int counters, a nested SiRiMonitorMeasuresBean and three lists. Nothing checks that min
         * is at most mean and mean at most max. For example, min_hr 70, mean_hr 65 and max_hr 80
         * would be stored unchanged.
         */
        public static class SpoAlgorithmResultBean {
            private int report_type;
            private int short_type;
            private double max_hr;
            private double min_hr;
            private double mean_hr;
            private double max_spo;
            private double min_spo;
            private double mean_spo;
            private double sdnn;
            private double bpm_evaluation;
            /**
             * over_speed and over_slow appear here and again in TextBean.HrEventBean. The two
             * pairs are independent fields, so updating one pair does not touch the other.
             */
            private int over_speed;
            private int over_slow;
            private SiRiMonitorMeasuresBean si_ri_monitor_measures;
            /**
             * out_time holds boxed Long values, and hr_out and spo_out hold boxed Double values. A
             * null element throws NullPointerException when unboxed to long or double. The three
             * lists are set separately and their sizes are never compared. Code that walks them by
             * a shared index must stop at the shortest one, for example at 3 when the sizes are 3,
             * 4 and 4.
             */
            private List<Long> out_time;
            private List<Double> hr_out;
            private List<Double> spo_out;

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

            public List<Long> getOut_time() {
                return out_time;
            }

            /**
             * Keeps the caller's list itself rather than a copy of it, so later changes to that
             * list show through getOut_time.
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

            /**
             * Max, min and mean for si and ri as doubles, plus an int si_ri_evaluation that
             * defaults to 0 when unset. Like its parent, it stores values without any range
             * checks.
             */
            public static class SiRiMonitorMeasuresBean {
                private double si_max;
                private double si_min;
                /**
                 * A value such as 0.75 is kept whole in these double fields.
                 */
                private double si_mean;
                private double ri_max;
                private double ri_min;
                private double ri_mean;
                private int si_ri_evaluation;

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

                public double getSi_mean() {
                    return si_mean;
                }

                public void setSi_mean(double si_mean) {
                    this.si_mean = si_mean;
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

                public double getRi_mean() {
                    return ri_mean;
                }

                public void setRi_mean(double ri_mean) {
                    this.ri_mean = ri_mean;
                }

                public int getSi_ri_evaluation() {
                    return si_ri_evaluation;
                }

                public void setSi_ri_evaluation(int si_ri_evaluation) {
                    this.si_ri_evaluation = si_ri_evaluation;
                }
            }
        }
    }

    /**
     * Holds the four per-topic beans plus an overall score, score_level, score_text and
     * same_age_ranking. It also has its own measure_start_time and measure_end_time, which are
     * independent of the same-named fields in ReportBean.
     */
    public static class TextBean {

        private HrBean hr;
        private HrEventBean hr_event;
        private SpoBean spo;
        private SiRiBean si_ri;
        /**
         * same_age_ranking is held as a String, so any numeric comparison needs the caller to
         * parse it first.
         */
        private String same_age_ranking;
        /**
         * Nothing derives score_level or score_text from score. All three are set separately, so
         * changing score alone leaves the level and text as they were.
         */
        private double score;
        private int score_level;
        private String score_text;
        private long measure_start_time;
        private long measure_end_time;

        public HrBean getHr() {
            return hr;
        }

        public void setHr(HrBean hr) {
            this.hr = hr;
        }

        public HrEventBean getHr_event() {
            return hr_event;
        }

        public void setHr_event(HrEventBean hr_event) {
            this.hr_event = hr_event;
        }

        public SpoBean getSpo() {
            return spo;
        }

        public void setSpo(SpoBean spo) {
            this.spo = spo;
        }

        public SiRiBean getSi_ri() {
            return si_ri;
        }

        public void setSi_ri(SiRiBean si_ri) {
            this.si_ri = si_ri;
        }

        public String getSame_age_ranking() {
            return same_age_ranking;
        }

        public void setSame_age_ranking(String same_age_ranking) {
            this.same_age_ranking = same_age_ranking;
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

        public String getScore_text() {
            return score_text;
        }

        public void setScore_text(String score_text) {
            this.score_text = score_text;
        }

        public long getMeasure_start_time() {
            return measure_start_time;
        }

        public void setMeasure_start_time(long measure_start_time) {
            this.measure_start_time = measure_start_time;
        }

        public long getMeasure_end_time() {
            return measure_end_time;
        }

        public void setMeasure_end_time(long measure_end_time) {
            this.measure_end_time = measure_end_time;
        }

        /**
         * Texts and numbers for one topic: an int level, an int mean_hr, data and personal
         * analysis texts, suggestions, a double score, a description, a health text and an icon
         * list.
         */
        public static class HrBean {

            private int level;
            /**
             * mean_hr is an int here but a double in SpoAlgorithmResultBean. A value such as 72.6
             * fits there, but only a whole number fits here, and a plain (int) cast truncates 72.6
             * to 72.
             */
            private int mean_hr;
            private String data_analysis;
            private String personal_condition_analysis;
            private String personalized_suggestions;
            private double score;
            private String description;
            private String health_text;
            /**
             * The icon list is typed as List<Object>, so the element type is not fixed here.
             * Callers must test or cast each element before using it, and a wrong cast throws
             * ClassCastException.
             */
            private List<Object> icon;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getMean_hr() {
                return mean_hr;
            }

            public void setMean_hr(int mean_hr) {
                this.mean_hr = mean_hr;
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

            public String getHealth_text() {
                return health_text;
            }

            public void setHealth_text(String health_text) {
                this.health_text = health_text;
            }

            public List<Object> getIcon() {
                return icon;
            }

            /**
             * Keeps the caller's list itself, so edits to that list show through getIcon.
             */
            public void setIcon(List<Object> icon) {
                this.icon = icon;
            }
        }

        /**
         * Pairs each counter with a level and a text: over_speed with over_speed_level and
         * over_speed_text, and over_slow with over_slow_level and over_slow_text. No method ties a
         * level to its counter, so setting over_speed to 3 leaves over_speed_level at whatever it
         * held before, or 0 if it was never set.
         */
        public static class HrEventBean {

            private int over_speed;
            private int over_speed_level;
            private String over_speed_text;
            private int over_slow;
            private int over_slow_level;
            private String over_slow_text;
            private String personal_condition_analysis;
            /**
             * This bean has score_level but no score, level, data_analysis or
             * personalized_suggestions field, unlike HrBean and SpoBean. Code that handles the
             * sub-beans uniformly cannot read those members here.
             */
            private int score_level;
            private String description;
            private String health_text;
            private List<Object> icon;

            public int getOver_speed() {
                return over_speed;
            }

            public void setOver_speed(int over_speed) {
                this.over_speed = over_speed;
            }

            public int getOver_speed_level() {
                return over_speed_level;
            }

            public void setOver_speed_level(int over_speed_level) {
                this.over_speed_level = over_speed_level;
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

            public int getOver_slow_level() {
                return over_slow_level;
            }

            public void setOver_slow_level(int over_slow_level) {
                this.over_slow_level = over_slow_level;
            }

            public String getOver_slow_text() {
                return over_slow_text;
            }

            public void setOver_slow_text(String over_slow_text) {
                this.over_slow_text = over_slow_text;
            }

            public String getPersonal_condition_analysis() {
                return personal_condition_analysis;
            }

            public void setPersonal_condition_analysis(String personal_condition_analysis) {
                this.personal_condition_analysis = personal_condition_analysis;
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

            public String getHealth_text() {
                return health_text;
            }

            public void setHealth_text(String health_text) {
                this.health_text = health_text;
            }

            public List<Object> getIcon() {
                return icon;
            }

            public void setIcon(List<Object> icon) {
                this.icon = icon;
            }
        }

        /**
         * Has the same set of members as HrBean, with mean_spo in place of mean_hr. The two
         * classes share no common type, so code that handles both must treat them separately.
         */
        public static class SpoBean {

            /**
             * mean_spo is an int here but a double in SpoAlgorithmResultBean, so a plain (int)
             * cast of 96.8 gives 96.
             */
            private int mean_spo;
            private String data_analysis;
            private String description;
            private String health_text;
            private int level;
            private String personal_condition_analysis;
            private String personalized_suggestions;
            private double score;
            private List<Object> icon;

            public int getMean_spo() {
                return mean_spo;
            }

            public void setMean_spo(int mean_spo) {
                this.mean_spo = mean_spo;
            }

            public String getData_analysis() {
                return data_analysis;
            }

            public void setData_analysis(String data_analysis) {
                this.data_analysis = data_analysis;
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

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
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

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public List<Object> getIcon() {
                return icon;
            }

            public void setIcon(List<Object> icon) {
                this.icon = icon;
            }
        }

        /**
         * Carries HrBean-style texts and a score, plus separate level and text fields for si_mean
         * and ri_mean and an overall score_level. None of the levels or texts are computed from
         * the means here.
         */
        public static class SiRiBean {

            private double si_mean;
            /**
             * ri_mean is an int here but a double in SiRiMonitorMeasuresBean, while si_mean is a
             * double in both. A ri value of 0.75 therefore fits only in the monitor bean, and a
             * plain (int) cast of it gives 0.
             */
            private int ri_mean;
            private String data_analysis;
            private String personal_condition_analysis;
            private String personalized_suggestions;
            private double score;
            private String description;
            private String health_text;
            private int si_mean_level;
            private String si_mean_text;
            private int ri_mean_level;
            private String ri_mean_text;
            private int score_level;
            /**
             * Like HrBean's icon, this is an untyped list, and each element needs a type check
             * before use.
             */
            private List<Object> icon;

            public double getSi_mean() {
                return si_mean;
            }

            public void setSi_mean(double si_mean) {
                this.si_mean = si_mean;
            }

            public int getRi_mean() {
                return ri_mean;
            }

            public void setRi_mean(int ri_mean) {
                this.ri_mean = ri_mean;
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

            public String getHealth_text() {
                return health_text;
            }

            public void setHealth_text(String health_text) {
                this.health_text = health_text;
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

            public int getScore_level() {
                return score_level;
            }

            public void setScore_level(int score_level) {
                this.score_level = score_level;
            }

            public List<Object> getIcon() {
                return icon;
            }

            /**
             * Keeps the caller's list itself, so edits to that list show through getIcon.
             */
            public void setIcon(List<Object> icon) {
                this.icon = icon;
            }
        }
    }
}
