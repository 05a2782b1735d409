/*
 * Holds one share target for a list: its channel, a label and an image resource id, with ShareType
 * giving each channel an integer code.
 */
package com.tordania.ui.share;

public class ShareBean  {
    public ShareType shareType;
    public String name;
    public int image;
    public enum ShareType {
        WECHAT(0), WECHAT_MOMENTS(1), WEIBO(2), QQ(3), QQ_ZONE(4), ALIPAY(5);
        public int type;

        ShareType(int type) {
            this.type = type;
        }

        /**
         * Linear scan over values(): shareType(3) gives QQ, while a code with no match, such as 9,
         * gives null.
         */
        public static ShareType shareType(int type) {
            for (ShareType shareType : ShareType.values()) {
                if (shareType.type == type) {
                    return shareType;
                }
            }
            return null;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
