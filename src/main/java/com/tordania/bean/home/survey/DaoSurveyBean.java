/*
 * Groups a list of SurveyBean entries under the keys uid, memId and healthNo, together with an int
 * type and a nullable row id. It has plain accessors only.
 */
package com.tordania.bean.home.survey;

import java.io.Serializable;
import java.util.List;

public class DaoSurveyBean implements Serializable {

    /**
     * Boxed Integer, so it stays null until set, unlike the primitive int _id in PushBean, which
     * starts at 0.
     */
    private Integer _id;
    private String uid;
    private String memId;
    private String healthNo;
    /**
     * Starts at 0 when never set, and the setter accepts any value.
     */
    private int type;
    /**
     * Null until set; this class never creates or copies the list.
     */
    private List<SurveyBean> list;

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMemId() {
        return memId;
    }

    public void setMemId(String memId) {
        this.memId = memId;
    }

    public String getHealthNo() {
        return healthNo;
    }

    public void setHealthNo(String healthNo) {
        this.healthNo = healthNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SurveyBean> getList() {
        return list;
    }

    public void setList(List<SurveyBean> list) {
        this.list = list;
    }
}
