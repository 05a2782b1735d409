/*
 * Holds title and content strings plus a boolean icon flag, false until set. Its getter is named
 * getIsIcon, so bean-style tools see a property called isIcon.
 */
package com.tordania.bean.my;

public class MyDataBean {

    private String title;
    private String content;
    private boolean isIcon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsIcon() {
        return isIcon;
    }

    public void setIsIcon(boolean isIcon) {
        this.isIcon = isIcon;
    }
}
