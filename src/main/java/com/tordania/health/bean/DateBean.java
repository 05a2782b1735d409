/*
 * Carries a txt label, a single date and a startDate and endDate pair, all as plain strings; no
 * parsing is done and no order between startDate and endDate is checked.
 */
package com.tordania.health.bean;

public class DateBean {
    private String txt;
    private String date;

    private String startDate;
    private String endDate;

    public String getDate() {
        return date;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTxt() {
        return txt;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    /**
     * Builds a debug string with each field quoted; unset fields print as the text null, so with
     * only txt set to "Week" the result is DateBean{txt='Week', date='null', startDate='null',
     * endDate='null'}.
     */
    @Override
    public String toString() {
        return "DateBean{" +
                "txt='" + txt + '\'' +
                ", date='" + date + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
