// Stand-in for ShareSDK (not served): the user a platform signed in, of which it keeps nothing (no
// platform app signs anyone in here).
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return "";
    }

    public String getToken() {
        return "";
    }

    public long getExpiresTime() {
        return 0;
    }

    public String getUserName() {
        return "";
    }

    public String getUserIcon() {
        return "";
    }

    public String getUserGender() {
        return "";
    }
}
