/*
 * Wraps a single PeopleArchBean, null until setPeopleArch is called, and adds no other fields.
 */
package com.tordania.health.bean;

/**
 * 获取饮食计划目标实体类
 */
public class DietTargetParam {

    private PeopleArchBean peopleArch;

    public PeopleArchBean getPeopleArch() {
        return peopleArch;
    }

    public void setPeopleArch(PeopleArchBean peopleArch) {
        this.peopleArch = peopleArch;
    }

}
