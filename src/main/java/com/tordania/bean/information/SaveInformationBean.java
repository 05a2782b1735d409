/*
 * Holds a list of InformationTabBean.ItemsBean entries, reusing that type instead of its own. The
 * list is null until set and is returned as is.
 */
package com.tordania.bean.information;

import java.io.Serializable;
import java.util.List;

/**
 * 本地保存的资讯频道
 */
public class SaveInformationBean implements Serializable {
    private List<InformationTabBean.ItemsBean> itemsBeen;

    public List<InformationTabBean.ItemsBean> getItemsBeen() {
        return itemsBeen;
    }

    public void setItemsBeen(List<InformationTabBean.ItemsBean> itemsBeen) {
        this.itemsBeen = itemsBeen;
    }
}
