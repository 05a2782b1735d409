/*
 * One question of a health evaluation. It holds the question text, its answer options, answer and
 * question type codes, a unit and range, a score rule, and a chosen value, display text and score.
 * The answer field holds a JSON array of options, each shaped like OptionBean. The class is
 * Serializable, so a question and its current answer can be written together.
 */
package com.tordania.ui.serve.evaluation.bean;

import java.io.Serializable;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class HealthEvaluationQuestionBean implements Serializable {
    private long id;
    private String code;
    private String question;
    /**
     * This JSON array string is not parsed here; each element maps to one OptionBean.
     */
    private String answer;
    private int answerType;
    private int questionType;
    private int isAssessment;
    private String unit;
    private String range;
    /**
     * It has the same name and type as scoreRule in RequestPsychologicalBean.AnswersBean, which
     * also carries a value string.
     */
    private String scoreRule;
    /**
     * value, showText and score have the same types as the value, text and score fields of
     * OptionBean.
     */
    private String value;
    private String showText;
    private double score;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getIsAssessment() {
        return isAssessment;
    }

    public void setIsAssessment(int isAssessment) {
        this.isAssessment = isAssessment;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getScoreRule() {
        return scoreRule;
    }

    public void setScoreRule(String scoreRule) {
        this.scoreRule = scoreRule;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
