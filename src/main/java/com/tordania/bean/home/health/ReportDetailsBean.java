/*
 * A tree of Serializable beans for one report: local bookkeeping fields, two text conclusions, and
 * three nested parts, namely check categories with their items and measured values, guidance
 * entries, and an assessment with an overall conclusion whose abnormal items are grouped by
 * category. Every class is a plain field holder whose getters and setters store and return values
 * unchanged, so lists are shared rather than copied, and any list or nested bean may be null.
 */
package com.tordania.bean.home.health;

import java.io.Serializable;
import java.util.List;

/**
 * 体检报告详情（本地缓存时带 _id、uid、reportId）
 */
public class ReportDetailsBean implements Serializable {
    //本地：数据库id
    private int _id;
    //本地：所属用户
    private String uid;
    //本地：报告id
    private String reportId;
    //本地：家庭成员id
    private String memId;
    //本地：报告类型
    private int reportType;
    //体检结论
    private String checkConclusion;
    //体检建议
    private String checkSuggest;
    //检查结果
    private List<CheckdatasBean> checkdatas;
    //健康指导
    private List<GuideDatasBean> guideDatas;
    //健康评估
    private HealthDatasBean healthDatas;

    /**
     * An int, so a report never given one reads 0, unlike FamilyListBean's nullable Integer _id.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getMemId() {
        return memId;
    }

    public void setMemId(String memId) {
        this.memId = memId;
    }

    /**
     * An int that reads 0 when unset; the meaning of its codes is not defined here.
     */
    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getCheckConclusion() {
        return checkConclusion;
    }

    public void setCheckConclusion(String checkConclusion) {
        this.checkConclusion = checkConclusion;
    }

    public String getCheckSuggest() {
        return checkSuggest;
    }

    public void setCheckSuggest(String checkSuggest) {
        this.checkSuggest = checkSuggest;
    }

    /**
     * Returns the stored list itself, or null if none was set; callers iterating it need a null
     * check.
     */
    public List<CheckdatasBean> getCheckdatas() {
        return checkdatas;
    }

    public void setCheckdatas(List<CheckdatasBean> checkdatas) {
        this.checkdatas = checkdatas;
    }

    public List<GuideDatasBean> getGuideDatas() {
        return guideDatas;
    }

    public void setGuideDatas(List<GuideDatasBean> guideDatas) {
        this.guideDatas = guideDatas;
    }

    /**
     * Null when absent, and so may be its healthAssess and totalConclusion; reading a nested value
     * needs a check at each level.
     */
    public HealthDatasBean getHealthDatas() {
        return healthDatas;
    }

    public void setHealthDatas(HealthDatasBean healthDatas) {
        this.healthDatas = healthDatas;
    }

    /**
     * One check category: its id, name, conclusion and doctor, with the items examined under it.
     */
    public static class CheckdatasBean implements Serializable {
        private String cateId;
        private String cateName;
        private String conclusion;
        private String doctor;
        private List<ReportItemsBean> reportItems;

        public String getCateId() {
            return cateId;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getConclusion() {
            return conclusion;
        }

        public void setConclusion(String conclusion) {
            this.conclusion = conclusion;
        }

        public String getDoctor() {
            return doctor;
        }

        public void setDoctor(String doctor) {
            this.doctor = doctor;
        }

        public List<ReportItemsBean> getReportItems() {
            return reportItems;
        }

        public void setReportItems(List<ReportItemsBean> reportItems) {
            this.reportItems = reportItems;
        }

        /**
         * One item of a category, with its own id and name, its images and the values measured for
         * it.
         */
        public static class ReportItemsBean implements Serializable {
            private String id;
            private String name;
            //检查图片
            private List<String> imgUris;
            private List<ExamItemsBean> examItems;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Each entry is a URI string; the list may be null or empty.
             */
            public List<String> getImgUris() {
                return imgUris;
            }

            public void setImgUris(List<String> imgUris) {
                this.imgUris = imgUris;
            }

            public List<ExamItemsBean> getExamItems() {
                return examItems;
            }

            public void setExamItems(List<ExamItemsBean> examItems) {
                this.examItems = examItems;
            }

            /**
             * One measured value; itemValue, range and unit are all text, so comparing a value
             * with its range means parsing both, and no format is enforced here.
             */
            public static class ExamItemsBean implements Serializable {
                private String id;
                private String itemName;
                private String itemValue;
                //参考范围
                private String range;
                private String unit;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getItemValue() {
                    return itemValue;
                }

                public void setItemValue(String itemValue) {
                    this.itemValue = itemValue;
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
            }
        }
    }

    /**
     * content stays a raw String; turning it into ContentBean objects takes a JSON parse outside
     * this class, which the bean neither does nor checks.
     */
    public static class GuideDatasBean implements Serializable {
        private String name;
        //ContentBean的json数组
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the text unchanged; null or malformed JSON only shows up when a caller parses
         * it.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * One guidance block; content is interpreted according to type, so the two must be read
         * together.
         */
        public static class ContentBean implements Serializable {
            private String title;
            //text 文本，其他为html
            private String type;
            /**
             * Not the same field as GuideDatasBean.content: that one holds the serialized array,
             * this one a single block's body.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }

    /**
     * Groups the assessment and the overall conclusion; either may be null.
     */
    public static class HealthDatasBean implements Serializable {
        private HealthAssessBean healthAssess;
        private TotalConclusionBean totalConclusion;

        public HealthAssessBean getHealthAssess() {
            return healthAssess;
        }

        public void setHealthAssess(HealthAssessBean healthAssess) {
            this.healthAssess = healthAssess;
        }

        public TotalConclusionBean getTotalConclusion() {
            return totalConclusion;
        }

        public void setTotalConclusion(TotalConclusionBean totalConclusion) {
            this.totalConclusion = totalConclusion;
        }

        public static class HealthAssessBean implements Serializable {
            //健康等级
            private String healthLevel;
            //疾病易感性
            private int illnessDesc;
            /**
             * A separate field from the top-level checkConclusion and from each CheckdatasBean
             * conclusion; nothing here links the three.
             */
            private String examConclusion;
            //流行病学调查
            private List<EpidemicSurveyBean> epidemicSurvey;

            public String getHealthLevel() {
                return healthLevel;
            }

            public void setHealthLevel(String healthLevel) {
                this.healthLevel = healthLevel;
            }

            /**
             * illnessDesc is stored as an int while healthLevel and examConclusion are Strings; it
             * reads 0 when unset.
             */
            public int getIllnessDesc() {
                return illnessDesc;
            }

            public void setIllnessDesc(int illnessDesc) {
                this.illnessDesc = illnessDesc;
            }

            public String getExamConclusion() {
                return examConclusion;
            }

            public void setExamConclusion(String examConclusion) {
                this.examConclusion = examConclusion;
            }

            /**
             * May be null or empty; both need handling before iterating.
             */
            public List<EpidemicSurveyBean> getEpidemicSurvey() {
                return epidemicSurvey;
            }

            public void setEpidemicSurvey(List<EpidemicSurveyBean> epidemicSurvey) {
                this.epidemicSurvey = epidemicSurvey;
            }

            /**
             * One survey answer as a name and a value, both text; entries stay in list order and
             * nothing merges equal names.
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
        }

        /**
         * The overall conclusion: a doctor name, a time kept as text, and the abnormal items.
         * DateUtils.parse with the matching pattern turns time into a Date, or gives null when the
         * text does not fit.
         */
        public static class TotalConclusionBean implements Serializable {
            private String doctor;
            private String time;
            //异常项
            private List<UnusualsBean> unusuals;

            public String getDoctor() {
                return doctor;
            }

            public void setDoctor(String doctor) {
                this.doctor = doctor;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * May be null or an empty list; both need handling before iterating.
             */
            public List<UnusualsBean> getUnusuals() {
                return unusuals;
            }

            public void setUnusuals(List<UnusualsBean> unusuals) {
                this.unusuals = unusuals;
            }

            /**
             * It has cateName but no cateId, so it can only be tied to a CheckdatasBean by name.
             */
            public static class UnusualsBean implements Serializable {
                private String cateName;
                private List<ItemsBean> items;

                public String getCateName() {
                    return cateName;
                }

                public void setCateName(String cateName) {
                    this.cateName = cateName;
                }

                public List<ItemsBean> getItems() {
                    return items;
                }

                public void setItems(List<ItemsBean> items) {
                    this.items = items;
                }

                /**
                 * One abnormal item: a name and a description, both text.
                 */
                public static class ItemsBean implements Serializable {
                    private String name;
                    private String desc;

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
                }
            }
        }
    }
}
