/*
 * Describes a version-check reply. The wrapper holds one VersionBean with a build number, version
 * name, release notes, download link and a mandatory flag. Every field starts at its Java default
 * and changes only through its setter.
 */
package com.tordania.ui.my.bean;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class AppVersionBean {
    private VersionBean version;

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public static class VersionBean {
        /**
         * An integer build number orders numerically, unlike the version text, where "1.10" sorts
         * before "1.9" as a string.
         */
        private int number;
        private String version;
        private String description;
        private String downloadUrl;
        /**
         * Kept as an int rather than a boolean, so it reads 0 whenever it was never set.
         */
        private int mandatory;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public int getMandatory() {
            return mandatory;
        }

        public void setMandatory(int mandatory) {
            this.mandatory = mandatory;
        }
    }
}
