// Plain stand-in for Tencent TUIChat (the chat a page opens), written from the callers in this tree.
// Serializable because the callers pass it in a Bundle; Gson also builds it from JSON.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private String chatName;
    private boolean enableCustomHelloMessage = true;

    public void setId(String id) {
        this.id = id;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getId() {
        return id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setEnableCustomHelloMessage(boolean enable) {
        this.enableCustomHelloMessage = enable;
    }
}
