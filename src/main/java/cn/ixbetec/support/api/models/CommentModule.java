/*
 * Models one comment: its content, a long date, its id, a toCommentId, two UserObj values
 * (userInfo and toUserInfo), and a list of replies that are themselves CommentModule objects.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CommentModule extends BaseModule {
    private String content;
    private long date;
    private String id;
    /**
     * Begins empty rather than null, so a comment parsed without replyList still yields a list.
     * The mapper sets it to null when the JSON value is null.
     */
    private List<CommentModule> replyList = new ArrayList<>();
    private String toCommentId;
    private UserObj toUserInfo;
    private UserObj userInfo;

    public CommentModule() {
    }


    public String getContent() {
        return this.content;
    }

    public long getDate() {
        return this.date;
    }

    public String getId() {
        return this.id;
    }

    public List<CommentModule> getReplyList() {
        return this.replyList;
    }

    public String getToCommentId() {
        return this.toCommentId;
    }

    public UserObj getToUserInfo() {
        return this.toUserInfo;
    }

    public UserObj getUserInfo() {
        return this.userInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getReplyList.
     */
    public void setReplyList(List<CommentModule> list) {
        this.replyList = list;
    }

    public void setToCommentId(String toCommentId) {
        this.toCommentId = toCommentId;
    }

    public void setToUserInfo(UserObj userObj) {
        this.toUserInfo = userObj;
    }

    public void setUserInfo(UserObj userObj) {
        this.userInfo = userObj;
    }
}
