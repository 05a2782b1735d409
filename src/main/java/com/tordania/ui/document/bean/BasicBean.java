/*
 * A row of the basic-info list. type, tagType and name are fixed by the constructor and have no
 * setters. Only content can change afterwards through setContent, so an edited field updates its
 * row in place instead of being replaced.
 */
package com.tordania.ui.document.bean;

/**
 * 基本信息列表的一行。type：1 分组标题，2 表头，3 普通字段；tagType 为所属分组。
 */
public class BasicBean {
    private int type;
    private int tagType;
    private String name;
    private String content;

    public BasicBean(int type, int tagType, String name, String content) {
        this.type = type;
        this.tagType = tagType;
        this.name = name;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public int getTagType() {
        return tagType;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
