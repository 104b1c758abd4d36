/*
 * Plain holder for one group member as listed by the server, filled and written out by
 * GroupMemberListObj$$JsonObjectMapper through its setters and getters.
 */
package cn.ixbetec.support.api.models.group;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GroupMemberListObj {

    /**
     * memberId, joinTime, status and photoCount are primitives, so a member parsed from JSON
     * without them carries 0 and cannot be told apart from an explicit 0.
     */
    private int memberId;
    /**
     * The string fields start null and stay null when the JSON lacks them or holds null or a
     * nested value there.
     */
    private String userId;
    private String realName;
    private String avatar;
    private String mobile;
    private long joinTime;
    private int status;
    private int photoCount;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

}
