/*
 * Generic wrapper for the server's code, message and body fields, where success means code 200.
 */
package com.tordania.framework.parse;

/**
 * 接口返回的统一格式：code、message、body
 */
public class BaseResponseBean<T> {

    //	请求成功的状态码
    private static final int SUCCESS_CODE = 200;

    public int code;
    public String message;
    public T body;

    public BaseResponseBean() {
    }

    public BaseResponseBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * A bean built with the no-arg constructor has code 0 until it is filled, so it reports
     * failure.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
