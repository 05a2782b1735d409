/*
 * Report list response whose entries serve both as server data and as local database rows. Server
 * fields such as the name, date, institution, state codes and addresses come from the response.
 * The fields marked local, such as uid, type, memId, authPhone, deleteToken, refreshTime and _id,
 * are filled on the device. The outer class is not Serializable but each entry is, so a single
 * entry can be written by Java serialization on its own. The int status fields take their meaning
 * from the comments beside them, and nothing in the class checks their values.
 */
package com.tordania.ui.report.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报告列表（fastjson）。ReportListBean 同时作为本地数据库的一行缓存，_id 为行号。
 */
public class ReportBean {
    private List<ReportListBean> reportList;

    public List<ReportListBean> getReportList() {
        return reportList;
    }

    public void setReportList(List<ReportListBean> reportList) {
        this.reportList = reportList;
    }

    public static class ReportListBean implements Serializable {
        /**
         * An Integer rather than an int, so null can mean the entry is not yet stored; an int
         * would default to 0 and hide that case.
         */
        private Integer _id;//本地数据库行号，未缓存时为 null
        private String uid;//本地：所属用户
        /**
         * The type is stored as text even when it is given as a number; see the int overload of
         * setType below.
         */
        private String type;//本地：dao_report_medical / dao_report_assess
        private String reportId;
        private String name;//报告名称
        private long date;//体检日期
        private String peisCompany;//体检机构
        private String peisInfoId;
        /**
         * Any value other than 1 counts as linked, including the default 0 when the field is
         * missing.
         */
        private int peisInfoType;//1 录入报告，其他为关联报告
        /**
         * For example, 59 still counts as under review while 60 does not.
         */
        private int state;//小于 60 为审核中
        /**
         * Two separate codes mean paid, so a check must test both 2 and -1; any other value,
         * including the default 0, is not paid.
         */
        private int payState;//2 或 -1 为已支付
        /**
         * Only 1 means extracted; 0 is also what an absent field reads as.
         */
        private int isGet;//1 为已提取
        /**
         * Only the value 1 allows an assessment report to be created.
         */
        private int isCreateAssessReport;//1 为可生成评估报告
        private String reportPdfUri;//PDF 报告地址
        private String memId;//本地：所属家人
        private String authPhone;//本地：提取报告用的手机号
        private String deleteToken;//本地：删除报告的凭证
        private String shareUrl;//分享地址
        private String cmpyLogoUri;//体检机构图标
        /**
         * This is a long like date; it is set locally, so it stays 0 for an entry that has only
         * been parsed from the response.
         */
        private long refreshTime;//本地：刷新时间

        public Integer get_id() {
            return _id;
        }

        public void set_id(Integer _id) {
            this._id = _id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        //旧版报告列表以 0（体检报告）/ -1（健康评估）标类型
        public void setType(int type) {
            // String.valueOf turns 0 into "0" and -1 into "-1"; these strings differ from the dao_
            // names, so any code that reads type must handle both forms.
            this.type = String.valueOf(type);
        }

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public String getPeisCompany() {
            return peisCompany;
        }

        public void setPeisCompany(String peisCompany) {
            this.peisCompany = peisCompany;
        }

        public String getPeisInfoId() {
            return peisInfoId;
        }

        public void setPeisInfoId(String peisInfoId) {
            this.peisInfoId = peisInfoId;
        }

        public int getPeisInfoType() {
            return peisInfoType;
        }

        public void setPeisInfoType(int peisInfoType) {
            this.peisInfoType = peisInfoType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public int getIsGet() {
            return isGet;
        }

        public void setIsGet(int isGet) {
            this.isGet = isGet;
        }

        public int getIsCreateAssessReport() {
            return isCreateAssessReport;
        }

        public void setIsCreateAssessReport(int isCreateAssessReport) {
            this.isCreateAssessReport = isCreateAssessReport;
        }

        public String getReportPdfUri() {
            return reportPdfUri;
        }

        public void setReportPdfUri(String reportPdfUri) {
            this.reportPdfUri = reportPdfUri;
        }

        public String getMemId() {
            return memId;
        }

        public void setMemId(String memId) {
            this.memId = memId;
        }

        public String getAuthPhone() {
            return authPhone;
        }

        public void setAuthPhone(String authPhone) {
            this.authPhone = authPhone;
        }

        public String getDeleteToken() {
            return deleteToken;
        }

        public void setDeleteToken(String deleteToken) {
            this.deleteToken = deleteToken;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getCmpyLogoUri() {
            return cmpyLogoUri;
        }

        public void setCmpyLogoUri(String cmpyLogoUri) {
            this.cmpyLogoUri = cmpyLogoUri;
        }

        public long getRefreshTime() {
            return refreshTime;
        }

        public void setRefreshTime(long refreshTime) {
            this.refreshTime = refreshTime;
        }
    }
}
