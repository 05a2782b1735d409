/*
 * Enum whose constants each carry a fixed URL string, set by the constructor and read back through
 * getUrl.
 */
package com.tordania.framework.network;

/**
 * 请求接口地址
 */
public enum TestEnum {
    ;

    private final String url;

    TestEnum(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
