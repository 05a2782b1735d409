/*
 * Maps a single assessment result, in which data holds one disease entry with its risk level and
 * guidance text. The same DataBean is the element type of AssessAllResultBean's list.
 */
package com.tordania.ui.assessment.bean;

import java.io.Serializable;

/**
 * 基础评估结果（fastjson）
 */
public class AssessResultBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;//疾病id
        private String name;
        /**
         * A primitive int, so a missing level reads as 0, which lies outside the 1 to 3 range.
         */
        private int level;//1 低 2 中 3 高风险
        private String guide;//指导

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
}
