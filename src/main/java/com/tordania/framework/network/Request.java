/*
 * Pairs an endpoint TestEnum with a body string. OKHttpPack.get reads only the TestEnum's URL, and
 * both fields can be replaced through the setters after construction.
 */
package com.tordania.framework.network;

public class Request {


    private TestEnum testEnum;
    private String body;

    /**
     * 提供给外界构造请求url
     *
     * @param testEnum 1.请求接口地址
     * @param body     2.请求上传的内容
     */
    public Request(TestEnum testEnum, String body) {
        this.testEnum = testEnum;
        this.body = body;
    }

    public TestEnum getTestEnum() {
        return testEnum;
    }

    public void setTestEnum(TestEnum testEnum) {
        this.testEnum = testEnum;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
