/*
 * Holds one push message as a serializable value object. The top-level fields identify and
 * classify the message, the nested NotificationBean carries its display text and related ids, and
 * appUserDetail carries queue data typed by QueueIntellectBean. Every member is a plain field
 * behind a getter and setter with no validation, so unset ints read as 0 and unset references read
 * as null. NotificationBean also implements Serializable, so a message and its notification can be
 * written together.
 */
package com.tordania.bean.home.message;

import com.tordania.ui.queue.bean.QueueIntellectBean;
import java.io.Serializable;

/**
 * 推送消息（本地缓存时带 _id、uid、isRead、isChange）
 */
public class PushBean implements Serializable {
    //本地：数据库id
    private int _id;
    //本地：所属用户
    private String uid;
    //本地：是否已读 0 否 1 是
    private int isRead;
    //本地：是否修改过 1 是
    private int isChange;
    /**
     * Kept as text exactly as set; nothing here checks its format or uniqueness.
     */
    private String messageId;
    //消息类型 0 消息 1 资讯 3 测评报告 ... 9 单点登录 10 智能排队
    private int messageType;
    /**
     * target and timestamp are both strings; this class neither parses the timestamp nor checks
     * the target.
     */
    private String target;
    private String timestamp;
    /**
     * Null until set, so code reading the title or text must check it first.
     */
    private NotificationBean notification;
    //智能排队信息
    private QueueIntellectBean.AppUserDetailBean appUserDetail;

    /**
     * A primitive int, so a message that was never stored reports _id 0, unlike the boxed Integer
     * _id in DaoSurveyBean and SurveyBean, which stays null.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * Accepts any int. Only 0 and 1 are named in the field comment, and no other value is
     * rejected.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public NotificationBean getNotification() {
        return notification;
    }

    public void setNotification(NotificationBean notification) {
        this.notification = notification;
    }

    public QueueIntellectBean.AppUserDetailBean getAppUserDetail() {
        return appUserDetail;
    }

    public void setAppUserDetail(QueueIntellectBean.AppUserDetailBean appUserDetail) {
        this.appUserDetail = appUserDetail;
    }

    /**
     * The display part of a push: title, digest and msg text plus contentId, listImage and
     * peopleId references, all held as plain strings with no checks.
     */
    public static class NotificationBean implements Serializable {
        private String title;
        private String digest;
        private String msg;
        private String contentId;
        private String listImage;
        private String peopleId;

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

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getListImage() {
            return listImage;
        }

        public void setListImage(String listImage) {
            this.listImage = listImage;
        }

        public String getPeopleId() {
            return peopleId;
        }

        public void setPeopleId(String peopleId) {
            this.peopleId = peopleId;
        }
    }
}
