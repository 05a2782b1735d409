package com.tordania.ui.device.xhx.bean;

/**
 * One value of a report indicator: name, value with its unit, the health text and the level that
 * colours it. Type 0 shows name, coloured value and health text; type 1 name and value only.
 */
public class XhxReportDetailChildItemBean {
    private int type;
    private String name;
    private String value;
    private String health;
    private int level;
    private int levelColor;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevelColor() {
        return levelColor;
    }

    public void setLevelColor(int levelColor) {
        this.levelColor = levelColor;
    }
}
