// Stand-in for ShareSDK (not served): the name of the Wechat share platform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
