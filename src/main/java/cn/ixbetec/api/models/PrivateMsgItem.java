/*
 * Model for one private-message conversation entry, holding its text, dialog id, message time,
 * unread count and the other user's info. getUnReadCountString caps the count for display.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrivateMsgItem extends BaseModule {

    private static final long serialVersionUID = 1L;
    private String content;
    private String dialogId;
    private long msgDate;
    private int unReadCount;
    private UserObj userInfo;

    public PrivateMsgItem() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public long getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(long msgDate) {
        this.msgDate = msgDate;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Counts above 99 are shown as "99+". For example, 150 gives "99+", 99 gives "99" and 0 gives
     * "0". Negative values are printed as they are.
     */
    public String getUnReadCountString() {
        return unReadCount > 99 ? "99+" : "" + unReadCount;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

}
