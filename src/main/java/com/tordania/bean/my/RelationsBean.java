/*
 * Wraps a list of relative entries, each an id and a name string. Neither the wrapper nor the
 * nested class is Serializable. The list is null until set and is returned as the same object.
 */
package com.tordania.bean.my;

import java.util.List;

public class RelationsBean {

    private List<RelativesBean> relatives;

    public List<RelativesBean> getRelatives() {
        return relatives;
    }

    public void setRelatives(List<RelativesBean> relatives) {
        this.relatives = relatives;
    }

    public static class RelativesBean {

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
