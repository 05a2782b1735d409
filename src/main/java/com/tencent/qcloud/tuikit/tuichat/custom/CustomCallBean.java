/*
 * Holds one call signalling message and turns its JSON text into an object. parserCall hands the
 * text to Gson, which fills the snake_case fields by matching JSON keys to the field names, and
 * the getters and setters then expose those values to the caller.
 */
package com.tencent.qcloud.tuikit.tuichat.custom;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class CustomCallBean implements Serializable {

    private long room_id;//通话房间号
    private int call_type;//类型
    private String inviter;//邀请人
    private String invitee;//被邀请人
    private int action;//action字段用于定义消息实现的功能
    private long timeout; //超时时间
    /**
     * Unlike the other fields, this one is not printed by toString.
     */
    private long duration;

    public CustomCallBean() {
    }

    /**
     * Returns null for null or empty text, and also when Gson throws on malformed JSON, after
     * printing the stack trace. JSON keys missing from the text leave numbers at 0 and strings at
     * null. For example, {"action":1,"room_id":42} gives action 1, room_id 42 and inviter null.
     * Renaming a field changes which JSON key fills it.
     */
    public static CustomCallBean parserCall(String key, String msgContent) {
        if (TextUtils.isEmpty(msgContent)) {
            return null;
        }
        CustomCallBean bean = null;
        try {
            bean = new Gson().fromJson(msgContent, CustomCallBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public int getAction() {
        return action;
    }

    public int getCall_type() {
        return call_type;
    }

    public long getDuration() {
        return duration;
    }

    public String getInvitee() {
        return invitee;
    }

    public String getInviter() {
        return inviter;
    }

    public long getRoom_id() {
        return room_id;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInvitee(String invitee) {
        this.invitee = invitee;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        return "CallAVBean{" +
                "room_id=" + room_id +
                ", call_type=" + call_type +
                ", inviter='" + inviter + '\'' +
                ", invitee='" + invitee + '\'' +
                ", action=" + action +
                ", timeout=" + timeout +
                '}';
    }
}
