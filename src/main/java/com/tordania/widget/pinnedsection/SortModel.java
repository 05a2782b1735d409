/*
 * Holds one entry of a city list: its display name, the sort letter used for ordering and
 * grouping, and an int type that an adapter reads to tell entries apart.
 */
package com.tordania.widget.pinnedsection;

/**
 * 城市列表的一项：名称、拼音首字母、类型
 */
public class SortModel {

    private String name;
    //	拼音首字母，"#" 排在最后
    private String sortLetters;
    //	类型，由CityV2Adapter区分字母标题和城市
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
