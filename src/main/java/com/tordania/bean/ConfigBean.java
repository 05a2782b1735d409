/*
 * Carries server configuration as a list of string key/value entries; the holder and each entry
 * are Serializable beans with plain getters and setters.
 */
package com.tordania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务端配置项
 */
public class ConfigBean implements Serializable {
    private List<ConfigsBean> configs;

    public List<ConfigsBean> getConfigs() {
        return configs;
    }

    public void setConfigs(List<ConfigsBean> configs) {
        this.configs = configs;
    }

    /**
     * One setting; nothing here checks that keys are unique, so a key may appear more than once.
     */
    public static class ConfigsBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
