/*
 * Response to a PDF report request; it carries only the address where the generated file can be
 * downloaded.
 */
package com.tordania.ui.report.bean;

/**
 * 生成 PDF 报告的返回
 */
public class PDFReportBean {
    private String downloadUri;//PDF 下载地址

    public String getDownloadUri() {
        return downloadUri;
    }

    public void setDownloadUri(String downloadUri) {
        this.downloadUri = downloadUri;
    }
}
