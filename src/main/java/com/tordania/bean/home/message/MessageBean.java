/*
 * Holds a response made of a code, a text msg and a list of messages, where each MessagesEntity
 * may carry one NotifyEntity. All three classes implement Serializable so the whole tree can be
 * serialized at once, but this works only if the actual List object is serializable, because the
 * List type does not require it. None declares serialVersionUID, so the runtime derives one from
 * the class shape, and adding or renaming fields makes earlier serialized data unreadable.
 */
package com.tordania.bean.home.message;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until setMessages is called; getMessages returns this same list, not a copy.
     */
    private List<MessagesEntity> messages;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMessages(List<MessagesEntity> messages) {
        this.messages = messages;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<MessagesEntity> getMessages() {
        return messages;
    }

    /**
     * Because it is static, it holds no reference to an enclosing MessageBean, so serializing a
     * message does not pull its container along.
     */
    public static class MessagesEntity implements Serializable{

        private String msgId;        //  消息内容ID
        private String uid;          // 用户ID
        /**
         * createTime is a long, so values beyond the int range fit; primitive fields like this
         * default to 0 and are never null.
         */
        private long createTime;    // 创建时间
        private String userFamilyMemberId;  // 家庭成员ID
        private int marked;       // 已读状态
        private String content;     // 消息内容
        private int type;        // 消息类型
        /**
         * Null until setNotify is called, so calling getNotify().getTitle() before then throws a
         * NullPointerException.
         */
        private NotifyEntity notify;  // 通知对象

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }


        public void setUserFamilyMemberId(String userFamilyMemberId) {
            this.userFamilyMemberId = userFamilyMemberId;
        }

        public void setMarked(int marked) {
            this.marked = marked;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setNotify(NotifyEntity notify) {
            this.notify = notify;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getUid() {
            return uid;
        }



        public String getUserFamilyMemberId() {
            return userFamilyMemberId;
        }

        public int getMarked() {
            return marked;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public NotifyEntity getNotify() {
            return notify;
        }

        /**
         * Every field is a String and null until set; topUrls is held as one String, not as a
         * list.
         */
        public static class NotifyEntity implements Serializable{

            private String notifyId;
            private String title;
            private String digest;
            private String thumbnailUrl;
            private String topUrls;
            /**
             * 内容ID
             */
            private String contentId;

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public void setNotifyId(String notifyId) {
                this.notifyId = notifyId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDigest(String digest) {
                this.digest = digest;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public void setTopUrls(String topUrls) {
                this.topUrls = topUrls;
            }

            public String getNotifyId() {
                return notifyId;
            }

            public String getTitle() {
                return title;
            }

            public String getDigest() {
                return digest;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public String getTopUrls() {
                return topUrls;
            }
        }
    }

}
