/*
 * Holds a brief friend entry for follow lists: the user, follower and following counts, a special
 * flag and a relationship code from 0 to 3. changeRelationship toggles that code in place. The
 * icon, name and text color methods read the code to pick what the list shows, so they reflect the
 * new state once changeRelationship returns.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.R;
import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 简略的好友
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AttentionFansItem extends BaseModule {
    private static final long serialVersionUID = 1L;
    private UserObj userInfo;
    /**
     * 粉丝数
     */
    private int followers;
    /**
     * 关注数
     */
    private int following;
    private boolean special;
    /**
     * 好友关系：0 未关注，1 已欣赏，2 加欣赏，3 相互欣赏
     */
    private int relationship;


    /**
     * Flips between paired states: 3 becomes 2 and 1 becomes 0, returning 1; 2 becomes 3 and 0
     * becomes 1, returning 0. Any other code is left unchanged and returns 0. For example, calling
     * it twice on 1 gives 0 and then 1 again.
     */
    public int changeRelationship() {
        switch (relationship) {
            case 3:
                relationship = 2;
                return 1;
            case 2:
                relationship = 3;
                return 0;
            case 1:
                relationship = 0;
                return 1;
            case 0:
                relationship = 1;
                return 0;

        }
        return 0;
    }

    public int getFollowers() {
        return followers;
    }

    public int getFollowing() {
        return following;
    }

    public int getRelationship() {
        return relationship;
    }

    /**
     * Codes 3 and 1 have their own icons; 0, 2 and any unknown code share ic_relationship_2.
     */
    public int getRelationshipIcon() {
        int id = 0;
        switch (relationship) {
            case 3:
                id = R.drawable.ic_relationship_1;
                break;
            case 2:
                id = R.drawable.ic_relationship_2;
                break;
            case 1:
                id = R.drawable.ic_relationship_3;
                break;
            case 0:
                id = R.drawable.ic_relationship_2;
                break;
            default:
                id = R.drawable.ic_relationship_2;
                break;
        }
        return id;
    }

    /**
     * 0 and 2 share the same label, and an unknown code gives an empty string.
     */
    public String getRelationshipName() {
        String name = "";
        switch (relationship) {
            case 3:
                name = "相互欣赏";
                break;
            case 2:

                name = "加欣赏";
                break;
            case 1:
                name = "已欣赏";
                break;
            case 0:
                name = "加欣赏";
                break;
        }
        return name;
    }

    /**
     * Codes 3 and 1 use text_color4; every other code, including unknown ones, uses text_color10.
     */
    public int getRelationshipTextColor() {
        int resId = 0;
        switch (relationship) {
            case 3:
                resId = R.color.text_color4;
                break;
            case 2:
                resId = R.color.text_color10;
                break;
            case 1:
                resId = R.color.text_color4;
                break;
            case 0:
                resId = R.color.text_color10;
                break;
            default:
                resId = R.color.text_color10;
                break;
        }
        return resId;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * String concatenation prints a null userInfo as "null" and otherwise uses its toString.
     */
    @Override
    public String toString() {
        return "AttentionFansItem{" +
                "userInfo=" + userInfo +
                ", followers=" + followers +
                ", following=" + following +
                ", special=" + special +
                ", relationship=" + relationship +
                '}';
    }
}
