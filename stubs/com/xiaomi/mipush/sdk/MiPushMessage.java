// Stand-in for Xiaomi MiPush (not served; push is not rebuilt): a pushed message, its content a JSON string.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
