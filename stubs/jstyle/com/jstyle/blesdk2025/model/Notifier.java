// Plain stand-in for the J-Style band SDK (blesdk2025), written from the callers in this tree.
package com.jstyle.blesdk2025.model;

public class Notifier {
    private String title;
    private String info;
    private int type;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }
}
