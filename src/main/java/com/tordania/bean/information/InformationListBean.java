/*
 * Wraps a page of list entries. Each entry has id, title, digest, source, list image and top URLs,
 * praise and favorite counts, the user's praise and favorite flags, and a publish date string. All
 * accessors pass values straight through. items is null until set, not an empty list.
 */
package com.tordania.bean.information;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯列表
 */
public class InformationListBean implements Serializable {
    private List<ItemsEntity> items;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * Serializable along with its wrapper. It is named ItemsEntity where sibling beans use
     * ItemsBean, so code must refer to this exact nested name.
     */
    public static class ItemsEntity implements Serializable {
        private String id;
        private String title;
        private String digest;
        private String source;
        private String listImage;
        private String topUrl;
        /**
         * As in the detail record, counts and flags are separate fields. Marking an entry praised
         * leaves praises unchanged unless it is set too.
         */
        private int praises;
        private int favorites;
        //是否点赞 0 否 1 是
        private int isPraised;
        //是否收藏 0 否 1 是
        private int isFavorite;
        /**
         * Held as the raw string; nothing here parses it.
         */
        private String publishDate;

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

        public String getTopUrl() {
            return topUrl;
        }

        public void setTopUrl(String topUrl) {
            this.topUrl = topUrl;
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

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }
    }
}
