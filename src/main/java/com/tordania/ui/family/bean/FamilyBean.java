/*
 * Family member list. Each entry carries two distinct ids: id is the family relationship, while
 * peopleId identifies the member as a person. Code that removes a relation and code that loads a
 * member's data therefore need different ids. All fields stay null until set.
 */
package com.tordania.ui.family.bean;

import java.util.List;

/**
 * 家庭成员列表
 */
public class FamilyBean {
    private List<FamiliesBean> families;

    public List<FamiliesBean> getFamilies() {
        return families;
    }

    public void setFamilies(List<FamiliesBean> families) {
        this.families = families;
    }

    public static class FamiliesBean {
        private String id; // 家人关系 id
        private String name;
        /**
         * Identifies the person, as opposed to id above.
         */
        private String peopleId;
        private String photoUrl; // 头像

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

        public String getPeopleId() {
            return peopleId;
        }

        public void setPeopleId(String peopleId) {
            this.peopleId = peopleId;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
