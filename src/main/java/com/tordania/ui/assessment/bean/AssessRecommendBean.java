/*
 * Maps the recommended check items, each of which carries only its name. Both levels are
 * Serializable, so the whole result can be put into an Intent or Bundle extra.
 */
package com.tordania.ui.assessment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐检查项目（fastjson）
 */
public class AssessRecommendBean implements Serializable {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        private String itemName;//项目名称

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
