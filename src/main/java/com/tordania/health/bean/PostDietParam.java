/*
 * Carries one diet submission: a PeopleArchBean profile, two calorie totals, an int type, three id
 * strings and a list of FoodsBean items. A caller fills it through setters. dataId starts at 2,
 * while the other fields start at zero or null. Nothing here validates or sums values, so
 * currNeedRecordCalorie and alreadyRecordCalorie hold whatever the caller sets, not totals of the
 * foods.
 */
package com.tordania.health.bean;

import java.util.List;

public class PostDietParam {

    /**
     * Four distinct public int codes, 0 through 3. setType accepts any int, so nothing in this
     * class keeps type within this range.
     */
    public static final int FOOD_TYPE_BREAKFAST = 0;
    public static final int FOOD_TYPE_LUNCH = 1;
    public static final int FOOD_TYPE_DINNER = 2;
    public static final int FOOD_TYPE_ADD = 3;


    /**
     * Held by reference and null until setPeopleArch is called. A PeopleArchBean built from a user
     * holds that user's values as they were when it was constructed.
     */
    private PeopleArchBean peopleArch;
    /**
     * Starts at 2 on every new instance, while the other numeric fields start at 0. setDataId
     * overwrites it with any int.
     */
    private int dataId = 2;
    private double currNeedRecordCalorie;
    private double alreadyRecordCalorie;
    private int type;
    private String memberArchivesId;
    private String organizationId;
    private String memberId;
    /**
     * Null until set. The list reference is stored as given, not copied.
     */
    private List<FoodsBean> foods;


    public double getAlreadyRecordCalorie() {
        return alreadyRecordCalorie;
    }

    public double getCurrNeedRecordCalorie() {
        return currNeedRecordCalorie;
    }

    public int getDataId() {
        return dataId;
    }

    public List<FoodsBean> getFoods() {
        return foods;
    }

    public String getMemberArchivesId() {
        return memberArchivesId;
    }

    public String getMemberId() {
        return memberId;
    }


    public String getOrganizationId() {
        return organizationId;
    }

    public PeopleArchBean getPeopleArch() {
        return peopleArch;
    }

    public int getType() {
        return type;
    }

    public void setAlreadyRecordCalorie(double alreadyRecordCalorie) {
        this.alreadyRecordCalorie = alreadyRecordCalorie;
    }

    public void setCurrNeedRecordCalorie(double currNeedRecordCalorie) {
        this.currNeedRecordCalorie = currNeedRecordCalorie;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setFoods(List<FoodsBean> foods) {
        this.foods = foods;
    }

    public void setMemberArchivesId(String memberArchivesId) {
        this.memberArchivesId = memberArchivesId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPeopleArch(PeopleArchBean peopleArch) {
        this.peopleArch = peopleArch;
    }


    public void setType(int type) {
        this.type = type;
    }


    /**
     * Static nested item type for foods. value and hotValue are doubles, id is a long and measure
     * is an int, and all of them are zero until set.
     */
    public static class FoodsBean {

        private double value;
        private double hotValue;
        private long id;
        private String name;
        private int measure;


        public double getHotValue() {
            return hotValue;
        }

        public long getId() {
            return id;
        }

        public int getMeasure() {
            return measure;
        }

        public String getName() {
            return name;
        }

        public double getValue() {
            return value;
        }

        public void setHotValue(double hotValue) {
            this.hotValue = hotValue;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMeasure(int measure) {
            this.measure = measure;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
