/*
 * Request body that wraps one nested body-data holder. The nested type is reused by the other
 * request beans in this package, either directly or through empty subclasses, so changing its
 * fields changes all of those request bodies.
 */
package com.tordania.ui.health.bean;

/**
 * 饮食目标请求：用户身体数据
 */
public class RequestFoodTargetBean {

    private PeopleArchBean peopleArch;

    public PeopleArchBean getPeopleArch() {
        return peopleArch;
    }

    public void setPeopleArch(PeopleArchBean peopleArch) {
        this.peopleArch = peopleArch;
    }

    /**
     * 用户身体数据，饮食与健康卡片请求共用
     */
    public static class PeopleArchBean {
        private String sex;
        /**
         * Age and height hold whole numbers, while weight is a double, so a weight such as 62.5
         * keeps its fraction. None of the setters checks its value, so ranges and sex or work-type
         * spellings are left to the caller.
         */
        private int age;
        private int height;
        private double weight;
        private String workType;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }
    }
}
