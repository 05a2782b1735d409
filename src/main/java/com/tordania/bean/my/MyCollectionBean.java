/*
 * Wraps a list of saved entries. Each entry has id, title, digest, source, list image, a praise
 * count and the user's praise flag. Accessors only store and return, and the list is null until
 * set.
 */
package com.tordania.bean.my;

import java.io.Serializable;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionBean implements Serializable {
    private List<ItemsEntity> items;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * Has no favorite count or flag, unlike InformationListBean.ItemsEntity, so it cannot carry
     * those values.
     */
    public static class ItemsEntity implements Serializable {
        private String id;
        private String title;
        private String digest;
        private String source;
        private String listImage;
        /**
         * praises and isPraised are set separately, and changing one leaves the other as it was.
         * For example, a praise toggle from 0 to 1 with praises at 2 needs setPraises(3) as well.
         */
        private int praises;
        //是否点赞 0 否 1 是
        private int isPraised;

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

        public int getPraises() {
            return praises;
        }

        public void setPraises(int praises) {
            this.praises = praises;
        }

        public int getIsPraised() {
            return isPraised;
        }

        public void setIsPraised(int isPraised) {
            this.isPraised = isPraised;
        }
    }
}
