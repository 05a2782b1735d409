/*
 * Holds identity card fields as strings: name, gender, nationality, birth year, month and day,
 * address and ID number. Accessors pass values through unchanged, and the class is not
 * Serializable.
 */
package com.tordania.bean.my;

public class IDCardReturnBean {

    private String name;
    private String gender;
    private String nationality;
    /**
     * The birth date is split into three strings and never parsed. For example "1990", "5" and "7"
     * stay separate, so any full date or range check is left to the caller.
     */
    private String byear;
    private String bmonth;
    private String bday;
    private String address;
    /**
     * Held as a string, so it has no int range limit and any leading zeros are kept.
     */
    private String idnumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getByear() {
        return byear;
    }

    public void setByear(String byear) {
        this.byear = byear;
    }

    public String getBmonth() {
        return bmonth;
    }

    public void setBmonth(String bmonth) {
        this.bmonth = bmonth;
    }

    public String getBday() {
        return bday;
    }

    public void setBday(String bday) {
        this.bday = bday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }
}
