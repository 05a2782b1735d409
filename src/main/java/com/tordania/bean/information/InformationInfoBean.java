/*
 * Wraps one content record. It holds id, title, author, source, digest and publish date strings;
 * image, content and background music URLs; praise and favorite counts; and two int flags for the
 * current user's praise and favorite. Getters and setters only pass values through. The content
 * stays null until setContent is called, so readers must check it before reaching its fields.
 */
package com.tordania.bean.information;

import java.io.Serializable;

/**
 * 资讯详情
 */
public class InformationInfoBean implements Serializable {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested and Serializable, so the whole record serializes with its wrapper.
     */
    public static class ContentBean implements Serializable {
        private String id;
        private String title;
        private String author;
        private String source;
        private String digest;
        /**
         * Kept as the raw string given; nothing here parses or checks its format.
         */
        private String publishDate;
        private String listImage;
        private String contentUrl;
        private String bgMusicUrl;
        /**
         * The counts and the isPraised and isFavorite flags are set independently, and setting a
         * flag leaves praises and favorites unchanged. To keep them matching, a caller that moves
         * isPraised from 0 to 1 with praises at 4 also calls setPraises(5).
         */
        private int praises;
        private int favorites;
        //是否点赞 0 否 1 是
        private int isPraised;
        //是否收藏 0 否 1 是
        private int isFavorite;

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

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getListImage() {
            return listImage;
        }

        public void setListImage(String listImage) {
            this.listImage = listImage;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getBgMusicUrl() {
            return bgMusicUrl;
        }

        public void setBgMusicUrl(String bgMusicUrl) {
            this.bgMusicUrl = bgMusicUrl;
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

        /**
         * isFavorite defaults to 0, the same as an explicit no, so an unset record reads as not
         * favorited.
         */
        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }
    }
}
