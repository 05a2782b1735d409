/*
 * Lists six base addresses, each made of scheme, host and port with no trailing slash, so any
 * appended path must begin with "/". API writes these hosts out in full instead of reading them
 * from here.
 */
package com.tordania.api;

public class HttpDomain {

    /**
     * 正式 域名
     */
    public static final String DOMAIN = "https://api.example:9000";

    /**
     * 测试 域名
     */
    public static final String DOMAIN_TEST = "http://203.0.113.20:9000";

    /**
     * 本机域名 域名
     */
    public static final String DOMAIN_NATIVE = "http://192.168.1.107:9102";

    /**
     * 资讯域名
     */
    public static final String DOMAIN_INFORMATION = "https://api.example:8080";

    /**
     * 叫号系统
     */
    public static final String DOMAIN_QUEUE = "http://203.0.113.10:8888";

    /**
     * 测试 域名
     */
    public static final String DOMAIN_QUEUE_TEST = "http://203.0.113.20:8888";

}
