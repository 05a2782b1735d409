/*
 * Detail of one information article. It holds an id, a title, a digest, a source, a list image, a
 * publish date as text, praise and favorite counts, two int flags for praise and favorite state,
 * and an address for the full content. All fields are plain values that the class never checks.
 */
package com.tordania.ui.serve.information.bean;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class InformationDetailBean {
    private String id;
    private String title;
    private String digest;
    private String source;
    private String listImage;
    /**
     * The date is kept as a string, so any formatting or parsing is left to the caller.
     */
    private String publishDate;
    /**
     * praises and favorites are plain counts that default to 0 and are not bounded here.
     */
    private int praises;
    private int favorites;
    /**
     * isPraised and isFavorite are int flags rather than booleans; the value that means true is
     * not defined here, and both default to 0.
     */
    private int isPraised;
    private int isFavorite;
    /**
     * The article body is not embedded; this class holds only an address for the content.
     */
    private String contentUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getPraises() {
        return praises;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
