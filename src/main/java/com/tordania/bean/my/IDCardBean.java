/*
 * Holds a single image string, null until set; this class is not Serializable.
 */
package com.tordania.bean.my;

public class IDCardBean {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
