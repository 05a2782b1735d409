/*
 * Describes one configurable health item: a name, a comment, and int codes for sequence, enable,
 * id, showed and type. All members are plain getters and setters with no checks, so enable and
 * showed accept any int, and unset ints read as 0. sequence, showed and type also appear on both
 * CardBean classes, but nothing here links the types.
 */
package com.tordania.health.bean;

public class HealthItemBean {

    private int sequence;
    private String name;
    private int enable;
    private int id;
    private String comment;
    private int showed;
    private int type;

    public int getSequence() {
        return sequence;
    }

    public String getName() {
        return name;
    }

    public int getEnable() {
        return enable;
    }

    public int getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public int getShowed() {
        return showed;
    }

    public int getType() {
        return type;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setShowed(int showed) {
        this.showed = showed;
    }

    public void setType(int type) {
        this.type = type;
    }
}
