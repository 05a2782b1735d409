/*
 * Holds one ECG report as nested plain objects. data leads to a DataBean whose parts cover the
 * measurement start, one sample segment with its heart rate, patient details, complaint texts,
 * disease-history answers, summary measures and a list of named entries. Every leaf value is a
 * String, including counts, ratios and samples, so anything shown as a number must be parsed by
 * the reader. A part that was never set comes back null from its getter, so check each level
 * before going deeper, as in getData().getMeasureInfo().getHR_Overall_Max().
 */
package com.tordania.ui.heart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 心电报告详情
 */
public class HeartInfoBean {
    /**
     * The outer class is not Serializable while DataBean is, so only DataBean and what it holds
     * can go through Java serialization, for instance as an Intent extra.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializing a DataBean walks every field; all nested classes implement Serializable, and
     * zhusu also needs a serializable List implementation such as ArrayList.
     */
    public static class DataBean implements Serializable {
        /**
         * Holds only the measurement start time, reached through
         * getDataInfo().getMeasureStartTime().
         */
        private DataInfoBean dataInfo;
        private RegionOfInterestingBean regionOfInteresting;
        private String device; // 医生建议
        private PatientInfoBean patientInfo;
        private ChiefComplaintBean chiefComplaint;
        private DiseaseHistoryBean diseaseHistory; // 心电疾病史
        private MeasureInfoBean measureInfo; // 监测数据
        /**
         * Null and empty differ here: null means the list was never set, while an empty list was
         * set with no entries, so loops should handle both.
         */
        private List<ZhusuBean> zhusu;

        public DataInfoBean getDataInfo() {
            return dataInfo;
        }

        public void setDataInfo(DataInfoBean dataInfo) {
            this.dataInfo = dataInfo;
        }

        public RegionOfInterestingBean getRegionOfInteresting() {
            return regionOfInteresting;
        }

        public void setRegionOfInteresting(RegionOfInterestingBean regionOfInteresting) {
            this.regionOfInteresting = regionOfInteresting;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public PatientInfoBean getPatientInfo() {
            return patientInfo;
        }

        public void setPatientInfo(PatientInfoBean patientInfo) {
            this.patientInfo = patientInfo;
        }

        public ChiefComplaintBean getChiefComplaint() {
            return chiefComplaint;
        }

        public void setChiefComplaint(ChiefComplaintBean chiefComplaint) {
            this.chiefComplaint = chiefComplaint;
        }

        public DiseaseHistoryBean getDiseaseHistory() {
            return diseaseHistory;
        }

        public void setDiseaseHistory(DiseaseHistoryBean diseaseHistory) {
            this.diseaseHistory = diseaseHistory;
        }

        public MeasureInfoBean getMeasureInfo() {
            return measureInfo;
        }

        public void setMeasureInfo(MeasureInfoBean measureInfo) {
            this.measureInfo = measureInfo;
        }

        public List<ZhusuBean> getZhusu() {
            return zhusu;
        }

        public void setZhusu(List<ZhusuBean> zhusu) {
            this.zhusu = zhusu;
        }

        /**
         * Same shape as the DataInfoBean nested in HeartManageListBean but a different type, so
         * one cannot be passed where the other is expected without copying the string across.
         */
        public static class DataInfoBean implements Serializable {
            private String measureStartTime; // 测量开始时间

            public String getMeasureStartTime() {
                return measureStartTime;
            }

            public void setMeasureStartTime(String measureStartTime) {
                this.measureStartTime = measureStartTime;
            }
        }

        public static class RegionOfInterestingBean implements Serializable {
            /**
             * Only one segment field exists, so a report carries at most one sample strip through
             * this bean.
             */
            private SegmentEcg0Bean segmentEcg0;

            public SegmentEcg0Bean getSegmentEcg0() {
                return segmentEcg0;
            }

            public void setSegmentEcg0(SegmentEcg0Bean segmentEcg0) {
                this.segmentEcg0 = segmentEcg0;
            }

            public static class SegmentEcg0Bean implements Serializable {
                /**
                 * Kept as one String. Splitting on commas yields the samples, so "10,12,-4" gives
                 * three values to parse, while an empty string splits into one empty element that
                 * fails numeric parsing.
                 */
                private String data; // 心电采样点，逗号分隔
                /**
                 * Its accessors are getHR and setHR, keeping the upper-case name; parse the value
                 * before any numeric comparison.
                 */
                private String HR; // 心率

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }

                public String getHR() {
                    return HR;
                }

                public void setHR(String HR) {
                    this.HR = HR;
                }
            }
        }

        public static class PatientInfoBean implements Serializable {
            private String name;
            private String gender;
            /**
             * Birthday is a String and no format is enforced here, so age or date display must
             * parse it first.
             */
            private String birthday;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }
        }

        public static class ChiefComplaintBean implements Serializable {
            private String activity;
            /**
             * The four complaint parts are separate Strings and any of them may be null on its
             * own, so build display text field by field.
             */
            private String symptom;
            private String diet;
            private String others;

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }

            public String getSymptom() {
                return symptom;
            }

            public void setSymptom(String symptom) {
                this.symptom = symptom;
            }

            public String getDiet() {
                return diet;
            }

            public void setDiet(String diet) {
                this.diet = diet;
            }

            public String getOthers() {
                return others;
            }

            public void setOthers(String others) {
                this.others = others;
            }
        }

        public static class DiseaseHistoryBean implements Serializable {
            /**
             * Both fields hold JSON text inside the outer object. After the report is read, each
             * needs its own second parse before options and chosen answers can be matched.
             */
            private String answer; // 选项json
            private String value; // 已选答案json

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class MeasureInfoBean implements Serializable {
            /**
             * All fifteen figures are Strings whose accessors keep the underscores of the field
             * names, e.g. getHR_Overall_Max. Compared as text, "100" sorts before "99", so parse
             * the values before ranking or charting them.
             */
            private String HR_Overall_Max;
            private String HR_Overall_Min;
            private String HR_Overall_Avg;
            /**
             * Counts such as NUserTrigs, Pause_nEps, VT_nEps and SVT_nEps are text as well, and
             * Integer.parseInt throws on an empty or null value, so guard before parsing.
             */
            private String NUserTrigs; // 标记次数
            private String AF_Burden; // 房颤负荷
            private String AF_Longest;
            private String Pause_nEps; // 停搏次数
            private String Pause_Shortest;
            private String Pause_Longest;
            private String VT_nEps; // 室速
            private String SVT_nEps; // 室上速
            /**
             * The four Ratio fields are Strings like the rest, so any percentage formatting is
             * left to the reader.
             */
            private String VE_Isolated_Ratio;
            private String VE_Couplet_Ratio;
            private String VE_Triplet_Ratio;
            private String SVE_Ratio;

            public String getHR_Overall_Max() {
                return HR_Overall_Max;
            }

            public void setHR_Overall_Max(String HR_Overall_Max) {
                this.HR_Overall_Max = HR_Overall_Max;
            }

            public String getHR_Overall_Min() {
                return HR_Overall_Min;
            }

            public void setHR_Overall_Min(String HR_Overall_Min) {
                this.HR_Overall_Min = HR_Overall_Min;
            }

            public String getHR_Overall_Avg() {
                return HR_Overall_Avg;
            }

            public void setHR_Overall_Avg(String HR_Overall_Avg) {
                this.HR_Overall_Avg = HR_Overall_Avg;
            }

            public String getNUserTrigs() {
                return NUserTrigs;
            }

            public void setNUserTrigs(String NUserTrigs) {
                this.NUserTrigs = NUserTrigs;
            }

            public String getAF_Burden() {
                return AF_Burden;
            }

            public void setAF_Burden(String AF_Burden) {
                this.AF_Burden = AF_Burden;
            }

            public String getAF_Longest() {
                return AF_Longest;
            }

            public void setAF_Longest(String AF_Longest) {
                this.AF_Longest = AF_Longest;
            }

            public String getPause_nEps() {
                return Pause_nEps;
            }

            public void setPause_nEps(String Pause_nEps) {
                this.Pause_nEps = Pause_nEps;
            }

            public String getPause_Shortest() {
                return Pause_Shortest;
            }

            public void setPause_Shortest(String Pause_Shortest) {
                this.Pause_Shortest = Pause_Shortest;
            }

            public String getPause_Longest() {
                return Pause_Longest;
            }

            public void setPause_Longest(String Pause_Longest) {
                this.Pause_Longest = Pause_Longest;
            }

            public String getVT_nEps() {
                return VT_nEps;
            }

            public void setVT_nEps(String VT_nEps) {
                this.VT_nEps = VT_nEps;
            }

            public String getSVT_nEps() {
                return SVT_nEps;
            }

            public void setSVT_nEps(String SVT_nEps) {
                this.SVT_nEps = SVT_nEps;
            }

            public String getVE_Isolated_Ratio() {
                return VE_Isolated_Ratio;
            }

            public void setVE_Isolated_Ratio(String VE_Isolated_Ratio) {
                this.VE_Isolated_Ratio = VE_Isolated_Ratio;
            }

            public String getVE_Couplet_Ratio() {
                return VE_Couplet_Ratio;
            }

            public void setVE_Couplet_Ratio(String VE_Couplet_Ratio) {
                this.VE_Couplet_Ratio = VE_Couplet_Ratio;
            }

            public String getVE_Triplet_Ratio() {
                return VE_Triplet_Ratio;
            }

            public void setVE_Triplet_Ratio(String VE_Triplet_Ratio) {
                this.VE_Triplet_Ratio = VE_Triplet_Ratio;
            }

            public String getSVE_Ratio() {
                return SVE_Ratio;
            }

            public void setSVE_Ratio(String SVE_Ratio) {
                this.SVE_Ratio = SVE_Ratio;
            }
        }

        public static class ZhusuBean implements Serializable {
            private String name;
            /**
             * Each entry pairs a name with content text; the list is stored as given, so display
             * follows its order.
             */
            private String nr; // 内容

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNr() {
                return nr;
            }

            public void setNr(String nr) {
                this.nr = nr;
            }
        }
    }
}
