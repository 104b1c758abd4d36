/*
 * Holds a circle feed entry for a member joining, with the joining user and a join time scaled by
 * 1000 on read.
 */
package cn.ixbetec.api.models.circle.dto;

import cn.ixbetec.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 【圈动态】新成员加入事件
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class NewMemberEvent implements Serializable {

    private static long serialVersionUID = 198L;
    /**
     * 加入时间
     */
    long joinTime;
    /**
     * 新加入用户的用户信息
     */
    UserObj userInfo;
    /**
     * The mapper needs this no-argument constructor to create the instance before it fills in
     * fields.
     */
    public NewMemberEvent() {
    }

    /**
     * A stored 1700000000 returns 1700000000000. setJoinTime does not divide, so passing this
     * value back to it scales it again.
     */
    public long getJoinTime() {
        return joinTime * 1000L;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
