/*
 * An option with a stored value, a display text and a score; value is a string even when it looks
 * numeric, so matching a chosen value compares text.
 */
package com.tordania.ui.serve.evaluation.bean;

/**
 * 题目的一个选项（题目 answer 字段里的 JSON 数组）
 */
public class OptionBean {
    private String value;
    private String text;
    private double score;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
