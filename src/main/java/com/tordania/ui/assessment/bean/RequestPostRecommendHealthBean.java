/*
 * The request body for recommended check items: the person's birthday and sex plus one
 * DiseasesBean per assessed disease with its risk level.
 */
package com.tordania.ui.assessment.bean;

import java.util.List;

/**
 * 按评估结果获取推荐检查项目
 */
public class RequestPostRecommendHealthBean {
    /**
     * Spelled birhday as it stands. The key taken from getBirhday follows that spelling, so
     * renaming it changes what is sent.
     */
    private String birhday;//生日
    private String sex;
    private List<DiseasesBean> diseases;

    public String getBirhday() {
        return birhday;
    }

    public void setBirhday(String birhday) {
        this.birhday = birhday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<DiseasesBean> getDiseases() {
        return diseases;
    }

    public void setDiseases(List<DiseasesBean> diseases) {
        this.diseases = diseases;
    }

    public static class DiseasesBean {
        private String id;//疾病id
        /**
         * A primitive int, so a level that was never set is sent as 0.
         */
        private int level;//风险等级

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
