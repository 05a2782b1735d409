/*
 * Holds the server addresses and the web-page links the app builds from them. Most links append a
 * path to CONFIG_CURRENT_URL, while the two report links append to DOMAIN directly. Share links
 * carry %s slots that must be filled in order, for example with String.format.
 */
package com.tordania.framework.api;

/**
 * @类描述：网络接口域名
 */
public class HttpDomain {

    private static final String DOMAIN_TEST = "http://staging.example:9000";
    private static final String DOMAIN = "https://service.example:9001";
    /**
     * Every URL built on CONFIG_CURRENT_URL follows this value, but DOCUMENT_REPORT_URL and
     * QUERY_REPORT_URL use DOMAIN directly and keep the production host whatever this is set to.
     */
    public static final String CONFIG_CURRENT_URL = DOMAIN;

    //队列服务
    public static final String DOMAIN_QUEUE_TEST = "http://203.0.113.20:8888";
    /**
     * Queue hosts are plain http on port 8888 and are not combined with the page paths below.
     */
    public static final String DOMAIN_QUEUE = "http://203.0.113.10:8888";

    /**
     * Private and not referenced by any URL in this class.
     */
    private static final String DOMAIN_H5_TEST = "http://172.20.246.8:31111";
    //本应用各服务与H5页面所在域名的后缀
    public static final String APP_HOST_SUFFIX = ".example";

    //帮助与反馈
    public static final String HELP_FEEDBACK_URL = CONFIG_CURRENT_URL + "/app/#/help-feedback";
    //隐私政策
    public static final String PRIVACY_POLICY_URL = CONFIG_CURRENT_URL + "/app/#/privacy-policy?navbar=true";
    //健康工具
    public static final String HEALTH_TOOLS_URL = CONFIG_CURRENT_URL + "/app/#/health-tools";
    //就诊须知
    public static final String MEDICAL_NOTES_URL = CONFIG_CURRENT_URL + "/app/#/notes?navbar=false";
    //文件下载路径前缀
    public static final String DOMAIN_PREFIX = "/fileapi/v1/files/download/";

    //文档报告
    public static final String DOCUMENT_REPORT_URL = DOMAIN + "/appreports/#/health-reports";
    //报告查询登录页
    public static final String QUERY_REPORT_URL = DOMAIN + "/appreports/#/login";

    //分享商城服务包
    public static final String SHARE_MALL_PACKAGE_URL = CONFIG_CURRENT_URL + "/app/#/product-details/%s";
    //分享商城医院
    public static final String SHARE_MALL_HOSPITAL_URL = CONFIG_CURRENT_URL + "/app/#/merchant-details/%s";

    //分享单日分析
    public static final String SHARE_DAILY_ANALYSIS_URL = CONFIG_CURRENT_URL + "/app/#/daily-analysis/%s?Authorization=Bearer%s";
    //分享统计分析
    public static final String SHARE_STATISTICS_ANALYSIS_URL = CONFIG_CURRENT_URL + "/app/#/analytic-statistics/%s?startDate=%s&endDate=%s&Authorization=Bearer%s";

}
