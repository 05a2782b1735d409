/*
 * Request parameters to fetch records between two dates, narrowed by a plan id and an indicator
 * id.
 */
package com.tordania.ui.record.bean;

/**
 * 按日期范围获取记录的请求参数
 */
public class RequestRangeAnalyzeBean {

    /**
     * Both bounds are plain strings. This class checks neither their format nor that start comes
     * before finish.
     */
    private String startTime;
    private String finishTime;
    /**
     * planId and indexId are ints that read 0 when never set, so 0 cannot be told apart from a
     * missing id.
     */
    private int planId;
    private int indexId;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }
}
