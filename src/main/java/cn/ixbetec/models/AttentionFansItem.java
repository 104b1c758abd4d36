/*
 * Holds one user in a follow/fan list, with follower and following counts and a relationship code,
 * and maps that code to a label, icon and text colour for display. changeRelationship flips the
 * code in place when the viewer follows or unfollows, so the display getters should be read again
 * after calling it.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import cn.ixbetec.R;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AttentionFansItem extends BaseModule {


    private static final long serialVersionUID = 1L;

    //   - followers 粉丝数
    //   - following 关注数
    //   - relationship 关系 0 未关注 1 已关注 2 被关注 3 相互关注
    private UserObj userInfo;
    private int followers;
    private int following;
    private int relationship;

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    /**
     * Codes 0 and 2 share a label because in both the viewer does not follow the user; any other
     * code gives an empty string.
     */
    public String getRelationshipName() {
        switch (relationship) {
            case 0:
                return "加欣赏";
            case 1:
                return "已欣赏";
            case 2:
                return "加欣赏";
            case 3:
                return "相互欣赏";
        }
        return "";
    }

    /**
     * Toggles only the viewer's own follow state, 0↔1 and 2↔3, and returns 1 when the step was an
     * unfollow and 0 for a follow. An unknown code is left as it is and returns 0.
     */
    public int changeRelationship() {
        int result = 0;
        switch (relationship) {
            case 0:
                //未关注  =》 已关注
                relationship = 1;
                break;
            case 1:
                //已关注 =》 未关注
                relationship = 0;
                result = 1;
                break;
            case 2:
                //被关注 =》 相互关注
                relationship = 3;
                break;
            case 3:
                //相互关注 =》 被关注
                relationship = 2;
                result = 1;
                break;
        }
        return result;
    }

    /**
     * Only codes 1 and 3 get a followed icon; 0, 2 and unknown codes keep the add-follow icon.
     */
    public int getRelationshipIcon() {
        int iconId = R.mipmap.icon_add_fllow;
        switch (relationship) {
            case 1:
                //已关注
                iconId = R.mipmap.icon_fllowed;
                break;
            case 3:
                //相互关注
                iconId = R.mipmap.icon_fllowed_eachother;
                break;
        }
        return iconId;
    }

    /**
     * Codes 1 and 3 use the black text colour and all other codes use the theme colour, in step
     * with the icon choice.
     */
    public int getRelationshipTextColor() {
        int colorId = R.color.theme;
        switch (relationship) {
            case 1:
                //已关注
                colorId = R.color.text_black;
                break;
            case 3:
                //相互关注
                colorId = R.color.text_black;
                break;
        }
        return colorId;
    }
}
