/*
 * List of relation kinds offered when adding a family member. Each kind's id is an int, the same
 * type as roleId in the add-family request, and name is the label shown for it.
 */
package com.tordania.ui.family.bean;

import java.util.List;

/**
 * 家人关系列表
 */
public class RelationBean {
    private List<RelativesBean> relatives;

    public List<RelativesBean> getRelatives() {
        return relatives;
    }

    public void setRelatives(List<RelativesBean> relatives) {
        this.relatives = relatives;
    }

    public static class RelativesBean {
        private int id;
        private String name; // 关系名称

        public int getId() {
            return id;
        }

        public void setId(int id) {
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
