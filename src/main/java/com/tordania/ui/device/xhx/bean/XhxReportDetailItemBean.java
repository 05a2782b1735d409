/*
 * Holds one report detail entry as plain mutable state: a name and a star score with int colour
 * and level codes, int icon codes, description and index texts with a fold flag, three analysis
 * texts, a list of child items and a list of icon strings. Each getter returns its field and each
 * setter overwrites it, with no checks.
 */
package com.tordania.ui.device.xhx.bean;

import java.util.List;

public class XhxReportDetailItemBean {
    private String name;
    /**
     * starsScore is a double, while startsColor and startsLevel are ints. None of the three is
     * derived from another, so changing the score leaves the colour and level as they were.
     */
    private double starsScore;
    private int startsColor;
    private int startsLevel;
    private int iconLevel;
    private int iconColor;
    private String des;
    /**
     * setValues keeps the caller's list itself, and getValues returns that same list, so edits
     * made through either side show in this bean. The field is null until set.
     */
    private List<XhxReportDetailChildItemBean> values;
    private List<String> icons;
    private String indexDes;
    /**
     * Stays false until setUnfoldIndexDes is called. The flag is kept apart from indexDes, so
     * replacing the text leaves the flag unchanged.
     */
    private boolean unfoldIndexDes;
    private String dataAnalysis;
    private String personalAnalysis;
    private String healthAdvice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getStarsScore() {
        return starsScore;
    }

    public void setStarsScore(double starsScore) {
        this.starsScore = starsScore;
    }

    public int getStartsColor() {
        return startsColor;
    }

    public void setStartsColor(int startsColor) {
        this.startsColor = startsColor;
    }

    public int getStartsLevel() {
        return startsLevel;
    }

    public void setStartsLevel(int startsLevel) {
        this.startsLevel = startsLevel;
    }

    public int getIconColor() {
        return iconColor;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public List<XhxReportDetailChildItemBean> getValues() {
        return values;
    }

    public void setValues(List<XhxReportDetailChildItemBean> values) {
        this.values = values;
    }


    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getIconLevel() {
        return iconLevel;
    }

    public void setIconLevel(int iconLevel) {
        this.iconLevel = iconLevel;
    }

    public List<String> getIcons() {
        return icons;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }

    public String getIndexDes() {
        return indexDes;
    }

    public void setIndexDes(String indexDes) {
        this.indexDes = indexDes;
    }

    public boolean isUnfoldIndexDes() {
        return unfoldIndexDes;
    }

    public void setUnfoldIndexDes(boolean unfoldIndexDes) {
        this.unfoldIndexDes = unfoldIndexDes;
    }

    public String getDataAnalysis() {
        return dataAnalysis;
    }

    public void setDataAnalysis(String dataAnalysis) {
        this.dataAnalysis = dataAnalysis;
    }

    public String getPersonalAnalysis() {
        return personalAnalysis;
    }

    public void setPersonalAnalysis(String personalAnalysis) {
        this.personalAnalysis = personalAnalysis;
    }

    public String getHealthAdvice() {
        return healthAdvice;
    }

    public void setHealthAdvice(String healthAdvice) {
        this.healthAdvice = healthAdvice;
    }
}
