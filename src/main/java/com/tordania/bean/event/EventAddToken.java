/*
 * Carries a token and an authPhone string in one object; the constructor takes token first and
 * authPhone second, the reverse of the field order.
 */
package com.tordania.bean.event;

public class EventAddToken {

    private String authPhone;
    private String token;

    public EventAddToken(String token,String authPhone) {
        this.token = token;
        this.authPhone = authPhone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuthPhone() {
        return authPhone;
    }

    public void setAuthPhone(String authPhone) {
        this.authPhone = authPhone;
    }
}
