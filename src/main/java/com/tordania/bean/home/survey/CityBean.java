/*
 * Models a two-level tree. The outer areas list holds ProvinceAreasBean entries, each with an id,
 * a name and its own areas list of AreasBean leaves, which carry only an id and a name. Every
 * level implements Serializable, so the whole tree can be written as one object.
 */
package com.tordania.bean.home.survey;

import java.io.Serializable;
import java.util.List;

/**
 * 体检中心所在城市
 */
public class CityBean implements Serializable {
    /**
     * Null until set, and so is each inner list, so code walking the tree must check both levels.
     */
    private List<ProvinceAreasBean> areas;

    public List<ProvinceAreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<ProvinceAreasBean> areas) {
        this.areas = areas;
    }

    public static class ProvinceAreasBean implements Serializable {
        private String id;
        private String name;
        private List<AreasBean> areas;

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

        public List<AreasBean> getAreas() {
            return areas;
        }

        public void setAreas(List<AreasBean> areas) {
            this.areas = areas;
        }

        public static class AreasBean implements Serializable {
            private String id;
            private String name;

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
        }
    }
}
