/*
 * Nested data tree for one health assessment report. It holds a conclusion block with grade,
 * state, susceptibility, survey rows and abnormal rows. It also holds a list of key indicators,
 * each with yearly values, a list of disease risks, each with its own indicators and past values,
 * and an HTML guidance text. Every class in the tree implements Serializable, so the whole graph
 * can be written by Java serialization as long as the list objects are serializable too. The two
 * report adapters read their name and value rows from the survey and abnormal lists.
 */
package com.tordania.ui.report.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 评估报告详情（fastjson）。也作为本地缓存，按 reportId 与 uid 查找。
 */
public class HealthReportDetailBean implements Serializable {
    private String reportId;//本地：报告id
    private String uid;//本地：所属用户
    /**
     * This holds only the healthAssess block, so reading an assessment goes through
     * getConclusion().getHealthAssess(), and either step may return null.
     */
    private ConclusionBean conclusion;//评估结论
    /**
     * Each entry carries its own history list; nothing here initializes the list, so a report
     * without indicators may leave it null rather than empty.
     */
    private List<IndexsBean> indexs;//重要指标
    private List<DiseasesBean> diseases;//疾病风险
    /**
     * Guide wraps one HTML string in its own class, so a missing guide is a null object, not an
     * empty string.
     */
    private Guide guide;//健康指导

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public ConclusionBean getConclusion() {
        return conclusion;
    }

    public void setConclusion(ConclusionBean conclusion) {
        this.conclusion = conclusion;
    }

    public List<IndexsBean> getIndexs() {
        return indexs;
    }

    public void setIndexs(List<IndexsBean> indexs) {
        this.indexs = indexs;
    }

    public List<DiseasesBean> getDiseases() {
        return diseases;
    }

    public void setDiseases(List<DiseasesBean> diseases) {
        this.diseases = diseases;
    }

    public Guide getGuide() {
        return guide;
    }

    public void setGuide(Guide guide) {
        this.guide = guide;
    }

    /**
     * This wrapper has a single child, and all assessment data sits one level deeper in
     * HealthAssessBean.
     */
    public static class ConclusionBean implements Serializable {
        private HealthAssessBean healthAssess;

        public HealthAssessBean getHealthAssess() {
            return healthAssess;
        }

        public void setHealthAssess(HealthAssessBean healthAssess) {
            this.healthAssess = healthAssess;
        }

        public static class HealthAssessBean implements Serializable {
            /**
             * The grade is stored as text, so a grade outside A to F is kept as given; nothing
             * here checks the range.
             */
            private String healthLevel;//健康等级 A-F
            private String healthState;//健康状态
            /**
             * This is an int level from 1 to 5; 0 means the value was unset or absent in the
             * response, because int fields default to zero.
             */
            private int illnessDesc;//疾病易感性 1-5
            /**
             * Each entry becomes one row in ReportAssessmentSurveyAdapter, with name in one text
             * view and value in the other.
             */
            private List<EpidemicSurveyBean> epidemicSurvey;//流行病学调查
            /**
             * Each entry becomes one row in ReportAssessmentExceptionAdapter, which uses the same
             * row layout as the survey list.
             */
            private List<AbnormalConclusionsBean> abnormalConclusions;//异常结论
            /**
             * This is plain text, unlike the guide content, which is HTML.
             */
            private String examConclusion;//体检结论

            public String getHealthLevel() {
                return healthLevel;
            }

            public void setHealthLevel(String healthLevel) {
                this.healthLevel = healthLevel;
            }

            public String getHealthState() {
                return healthState;
            }

            public void setHealthState(String healthState) {
                this.healthState = healthState;
            }

            public int getIllnessDesc() {
                return illnessDesc;
            }

            public void setIllnessDesc(int illnessDesc) {
                this.illnessDesc = illnessDesc;
            }

            public List<EpidemicSurveyBean> getEpidemicSurvey() {
                return epidemicSurvey;
            }

            public void setEpidemicSurvey(List<EpidemicSurveyBean> epidemicSurvey) {
                this.epidemicSurvey = epidemicSurvey;
            }

            public List<AbnormalConclusionsBean> getAbnormalConclusions() {
                return abnormalConclusions;
            }

            public void setAbnormalConclusions(List<AbnormalConclusionsBean> abnormalConclusions) {
                this.abnormalConclusions = abnormalConclusions;
            }

            public String getExamConclusion() {
                return examConclusion;
            }

            public void setExamConclusion(String examConclusion) {
                this.examConclusion = examConclusion;
            }

            /**
             * It has the same shape as AbnormalConclusionsBean: both are name and value string
             * pairs, and the adapters set value as text without any conversion.
             */
            public static class EpidemicSurveyBean implements Serializable {
                private String name;
                private String value;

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
            }

            public static class AbnormalConclusionsBean implements Serializable {
                private String name;
                private String value;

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
            }
        }
    }

    /**
     * One key indicator with a description, the text of a reference range and a history of yearly
     * values; the range is free text and is not parsed here.
     */
    public static class IndexsBean implements Serializable {
        private String name;
        private String desc;//指标说明
        private String range;//参考范围
        /**
         * There is one ValuesBean per year, in whatever order the response gives, since nothing
         * here sorts the list.
         */
        private List<ValuesBean> values;//历年数值

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public void setValues(List<ValuesBean> values) {
            this.values = values;
        }

        public static class ValuesBean implements Serializable {
            /**
             * year is an int and value is a float, so each entry is one numeric point in the
             * indicator's trend; an absent value reads 0.0.
             */
            private int year;
            private float value;

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public float getValue() {
                return value;
            }

            public void setValue(float value) {
                this.value = value;
            }
        }
    }

    public static class DiseasesBean implements Serializable {
        private String name;
        /**
         * The grade is kept as a string, so comparisons must use text such as "3", not the int 3.
         */
        private String evalGrade;//1 低 2 中 3 高风险
        private String suggest;//措施
        /**
         * This uses IndexsBeans, not the top-level IndexsBean: these entries carry a current value
         * and text histories instead of yearly float values.
         */
        private List<IndexsBeans> indexs;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEvalGrade() {
            return evalGrade;
        }

        public void setEvalGrade(String evalGrade) {
            this.evalGrade = evalGrade;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public List<IndexsBeans> getIndexs() {
            return indexs;
        }

        public void setIndexs(List<IndexsBeans> indexs) {
            this.indexs = indexs;
        }

        public static class IndexsBeans implements Serializable {
            private String name;
            /**
             * The current value is text, unlike the float values of the top-level indicators, so
             * it can hold results that are not numbers.
             */
            private String value;//当前值
            private String range;//参考范围
            private List<HistorysBean> historys;//以往数值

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

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public List<HistorysBean> getHistorys() {
                return historys;
            }

            public void setHistorys(List<HistorysBean> historys) {
                this.historys = historys;
            }

            public static class HistorysBean implements Serializable {
                /**
                 * A history entry is only a text value with no year, so the order of the list is
                 * the only sequence it carries.
                 */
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

    public static class Guide implements Serializable {
        /**
         * This is raw HTML, so it must go to a view that renders HTML, or it will show as markup
         * tags.
         */
        private String content;//html

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
