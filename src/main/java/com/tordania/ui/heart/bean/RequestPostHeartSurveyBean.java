/*
 * Sends the report id with the chosen option ids as Strings. HeartSurveyBean.DataBean ids are
 * ints, so callers convert each id, e.g. 12 to "12".
 */
package com.tordania.ui.heart.bean;

import java.util.List;

/**
 * 提交心电问诊
 */
public class RequestPostHeartSurveyBean {
    private String reportId; // 报告id
    private List<String> optionIds; // 选中的选项id

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public List<String> getOptionIds() {
        return optionIds;
    }

    public void setOptionIds(List<String> optionIds) {
        this.optionIds = optionIds;
    }
}
