/*
 * One health evaluation entry with an id, names, a description, an icon address, a count and the
 * number of its questions, all plain fields with no checks. It is Serializable, so a whole entry
 * can be written by Java serialization.
 */
package com.tordania.ui.serve.evaluation.bean;

import java.io.Serializable;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class HealthEvaluationBean implements Serializable {
    /**
     * This is a long, the same type as the id of HealthEvaluationQuestionBean.
     */
    private long id;
    private String name;
    private String subName;
    private String description;
    private String icoUri;
    /**
     * count and questionCount are separate ints that the class does not relate to each other, and
     * both read 0 when absent.
     */
    private int count;
    private int questionCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcoUri() {
        return icoUri;
    }

    public void setIcoUri(String icoUri) {
        this.icoUri = icoUri;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }
}
