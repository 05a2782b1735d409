/*
 * Holds one health card in two groups: its settings as ints (type, showed, id, enable and
 * sequence) plus a name and comment, and the card's latest data as strings. The class gives the
 * settings no range or meaning.
 */
package com.tordania.health.bean;

public class HealthCardBean {

    private int type;
    private int showed;
    private int id;
    private int enable;
    private String name;
    private String comment;
    /**
     * Stored as set; the class does not sort cards or check that sequence values are unique.
     */
    private int sequence;

    public String getComment() {
        return comment;
    }

    public int getEnable() {
        return enable;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSequence() {
        return sequence;
    }

    public int getShowed() {
        return showed;
    }

    public int getType() {
        return type;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setShowed(int showed) {
        this.showed = showed;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 卡片最近一次的数据（首页健康卡片）：名称、数值、单位、时间和来源
     */
    private String cardName;
    /**
     * Kept as a String rather than a number, so any numeric use needs parsing outside this class.
     */
    private String value;
    private String unit;
    private String latestTime;
    private String source;

    public String getCardName() {
        return cardName;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public String getSource() {
        return source;
    }
}
