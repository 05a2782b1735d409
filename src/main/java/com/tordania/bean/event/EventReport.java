/*
 * Carries three ints: a report index, a report type and isValid. Any field that is never set stays
 * 0, which a reader cannot tell apart from an explicit 0.
 */
package com.tordania.bean.event;

public class EventReport {
    //选中的报告索引值
    private int index;
    private int reportType;
    private int isValid;

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

}
