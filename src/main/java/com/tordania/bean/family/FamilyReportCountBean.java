/*
 * Holds report counts per member: a list of entries, each pairing a memberId with checkCount and
 * healthCount ints. Unlike FamilyListBean, it is not Serializable.
 */
package com.tordania.bean.family;

import java.util.List;

public class FamilyReportCountBean {

    private List<ReportCountsBean> reportCounts;

    public List<ReportCountsBean> getReportCounts() {
        return reportCounts;
    }

    public void setReportCounts(List<ReportCountsBean> reportCounts) {
        this.reportCounts = reportCounts;
    }

    public static class ReportCountsBean {

        /**
         * memberId keys the entry; duplicates in the list are not merged, and absent counts read
         * 0.
         */
        private String memberId;
        private int checkCount;
        private int healthCount;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public int getCheckCount() {
            return checkCount;
        }

        public void setCheckCount(int checkCount) {
            this.checkCount = checkCount;
        }

        public int getHealthCount() {
            return healthCount;
        }

        public void setHealthCount(int healthCount) {
            this.healthCount = healthCount;
        }
    }
}
