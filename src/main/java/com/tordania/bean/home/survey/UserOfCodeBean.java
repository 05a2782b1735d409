/*
 * Wraps a single PersonBean holding a name, sex, age and mobile number; person is null until set.
 * Both types implement Serializable, so the wrapper and its person can be written together.
 */
package com.tordania.bean.home.survey;

import java.io.Serializable;

/**
 * 体检码对应的人员
 */
public class UserOfCodeBean implements Serializable {
    private PersonBean person;

    public PersonBean getPerson() {
        return person;
    }

    public void setPerson(PersonBean person) {
        this.person = person;
    }

    /**
     * No field here is checked or normalised, and sex is kept as a string rather than as a number.
     */
    public static class PersonBean implements Serializable {
        private String name;
        //0 男
        private String sex;
        /**
         * Primitive, so an absent age reads as 0.
         */
        private int age;
        /**
         * Kept exactly as set, with no format check.
         */
        private String mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
