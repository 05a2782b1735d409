/*
 * Holds a name, an int res and an int id, all set once by the constructor. No setters exist, so
 * every instance must be built with all three values.
 */
package com.tordania.ui.main.bean;

/**
 * 服务页顶部宫格的一项：名称、图标资源和序号
 */
public class ServeHeadBean {

    private String name;
    private int res;
    private int id;

    public ServeHeadBean(String name, int res, int id) {
        this.name = name;
        this.res = res;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public int getId() {
        return id;
    }
}
