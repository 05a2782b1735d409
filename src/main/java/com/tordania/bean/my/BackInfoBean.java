/*
 * Holds one int code, which is 0 until set; this class is not Serializable.
 */
package com.tordania.bean.my;

public class BackInfoBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
