package com.tordania.ui.serve.evaluation.bean;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class HealthEvaluationQuestionBean {
}
