/*
 * Wraps a list of TypesBean entries, each an id and name pair, in the same shape as the company
 * and region lists beside it. It has no logic beyond accessors, and an unset list reads as null.
 */
package com.tordania.bean.home.survey;

import java.io.Serializable;
import java.util.List;

/**
 * 体检中心类型
 */
public class HealthTypeBean implements Serializable {
    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    public static class TypesBean implements Serializable {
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
