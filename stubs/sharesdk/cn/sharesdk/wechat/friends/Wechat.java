// Plain stand-in for ShareSDK's WeChat platform, written from the callers in this tree.
// The callers only pass its name on.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
