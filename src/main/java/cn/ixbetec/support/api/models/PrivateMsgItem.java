/*
 * Holds one private-message dialog summary: its text, dialog id, message time, unread count and
 * user object. The generated JSON mapper fills and reads it only through these accessors.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrivateMsgItem extends BaseModule {
    private static final long serialVersionUID = 1L;

    private String content;
    private String dialogId;
    private long msgDate;
    private int unReadCount;
    private UserObj userInfo;

    public String getContent() {
        return content;
    }

    public String getDialogId() {
        return dialogId;
    }

    public long getMsgDate() {
        return msgDate;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    /**
     * Caps the badge text at two digits: 150 gives "99+", 99 gives "99" and 0 gives "0"; nothing
     * is clamped below, so -1 gives "-1".
     */
    public String getUnReadCountString() {
        return unReadCount > 99 ? "99+" : unReadCount + "";
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public void setMsgDate(long msgDate) {
        this.msgDate = msgDate;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

}
