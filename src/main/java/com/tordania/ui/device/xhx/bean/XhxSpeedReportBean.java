/*
 * Read-only record for one quick-test report: an id, the report time as a string, a numeric score
 * with its text, and health texts for hr, spo, hrEvent and siRi. There are no setters, so values
 * can only arrive through reflection, such as JSON parsing.
 */
package com.tordania.ui.device.xhx.bean;

import java.io.Serializable;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）：速检报告列表的一项
 */
public class XhxSpeedReportBean implements Serializable {
    private String id;
    //	yyyy-MM-dd HH:mm:ss.SSS
    private String reportTime;
    /**
     * Kept as a double; this class does no formatting or rounding.
     */
    private double score;
    private String scoreText;
    private String hrHealthText;
    private String spoHealthText;
    private String hrEventHealthText;
    private String siRiHealthText;

    public String getId() {
        return id;
    }

    public String getReportTime() {
        return reportTime;
    }

    public double getScore() {
        return score;
    }

    public String getScoreText() {
        return scoreText;
    }

    public String getHrHealthText() {
        return hrHealthText;
    }

    public String getSpoHealthText() {
        return spoHealthText;
    }

    public String getHrEventHealthText() {
        return hrEventHealthText;
    }

    public String getSiRiHealthText() {
        return siRiHealthText;
    }
}
