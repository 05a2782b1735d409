/*
 * Carries one banner entry: image URL, title, and favorite and praise counts as ints. Accessors
 * store and return values unchanged, with no bounds. Counts default to 0 and may even be set
 * negative, and the strings stay null until set.
 */
package com.tordania.bean.information;

import java.io.Serializable;

/**
 * 资讯轮播页：图片、标题、收藏数、点赞数
 */
public class InfoBannerBean implements Serializable {
    private String imageUrl;
    private String title;
    private int favorites;
    private int praises;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getPraises() {
        return praises;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }
}
