/*
 * Carries two report counts, both set by the only constructor; with no no-argument constructor,
 * every instance starts with both values supplied.
 */
package com.tordania.bean.event;

public class EventReportCount {
    public EventReportCount(int reportHCount, int reportCCount) {
        this.reportHCount = reportHCount;
        this.reportCCount = reportCCount;
    }

    private int reportHCount;
    private int reportCCount;

    public int getReportHCount() {
        return reportHCount;
    }

    public void setReportHCount(int reportHCount) {
        this.reportHCount = reportHCount;
    }

    public int getReportCCount() {
        return reportCCount;
    }

    public void setReportCCount(int reportCCount) {
        this.reportCCount = reportCCount;
    }

}
