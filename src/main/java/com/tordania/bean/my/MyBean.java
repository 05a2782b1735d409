/*
 * Holds title and content strings and an int image, all stored unchanged. image is 0 and the
 * strings are null until set.
 */
package com.tordania.bean.my;

public class MyBean {

    private String title;
    private String content;
    private int image;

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

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
