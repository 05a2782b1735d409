/*
 * Result of an evaluation with a numeric score and a conclusion text; when absent, the score reads
 * 0.0 and the conclusion reads null.
 */
package com.tordania.ui.serve.evaluation.bean;

import java.io.Serializable;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class HealthEvaluationResultBean implements Serializable {
    private double score;
    private String conclusion;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }
}
