/*
 * Holds questionnaire progress: the question total, the answered count and the completion ratio.
 */
package com.tordania.ui.assessment.bean;

/**
 * 问卷完成情况（fastjson）
 */
public class AssessPandectBean {
    private int sumSize;//题目总数
    private int alreadyCount;//已填写数
    /**
     * Stored as sent, as text, and not computed from the two counts here, so a caller that needs a
     * number has to parse it.
     */
    private String rate;//完成比例，如 "0.5"

    public int getSumSize() {
        return sumSize;
    }

    public void setSumSize(int sumSize) {
        this.sumSize = sumSize;
    }

    public int getAlreadyCount() {
        return alreadyCount;
    }

    public void setAlreadyCount(int alreadyCount) {
        this.alreadyCount = alreadyCount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
