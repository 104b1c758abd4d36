/*
 * Represents one entry in a follow or fan list: a user, follower and following counts, a special
 * flag and a relationship code. The code runs from 0 to 3 and decides the label, icon and text
 * colour shown for the entry. changeRelationship flips the code in place, so later calls to those
 * getters show the new state. Codes 0 and 2 share the "加欣赏" label, the plus icon and the plain
 * text colour. Codes 1 and 3 each have their own label and icon and share the blue colour.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.R;
import cn.ixbetec.api.models.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AttentionFansItem extends BaseModule {

    private static final long serialVersionUID = 1L;


    private UserObj userInfo;
    private int followers;
    private int following;
    private boolean special;
    /**
     * A code outside 0 to 3 gives an empty label, the plus icon and the plain colour, and
     * changeRelationship leaves it unchanged.
     */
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

    public String getRelationshipName() {
        String name = "";
        switch (relationship) {
            case 0:
                name = "加欣赏";
                break;
            case 1:
                name = "已欣赏";
                break;
            case 2:
                name = "加欣赏";
                break;
            case 3:
                name = "相互欣赏";
                break;
        }
        return name;
    }

    /**
     * Swaps 0 with 1 and 2 with 3, returning 0 when leaving 0 or 2 and 1 when leaving 1 or 3; for
     * example 2 becomes 3 and the call returns 0. Any other code is kept and 0 is returned.
     */
    public int changeRelationship() {
        int isAttention = 0;
        switch (relationship) {
            case 0:
                relationship = 1;
                isAttention = 0;
                break;
            case 1:
                relationship = 0;
                isAttention = 1;
                break;
            case 2:
                relationship = 3;
                isAttention = 0;
                break;
            case 3:
                relationship = 2;
                isAttention = 1;
                break;
        }
        return isAttention;
    }


    /**
     * Returns a resource id rather than a drawable, defaulting to the plus icon.
     */
    public int getRelationshipIcon() {
        int drawableRes = R.drawable.btn_focus_plus;
        switch (relationship) {
            case 0:
            case 2:
                drawableRes = R.drawable.btn_focus_plus;
                break;
            case 1:
                drawableRes = R.drawable.btn_focus_plused;
                break;
            case 3:
                drawableRes = R.drawable.btn_focus_each;
                break;
        }

        return drawableRes;
    }

    public int getRelationshipTextColor() {
        int textColor = R.color.color_text;
        switch (relationship) {
            case 0:
            case 2:
                textColor = R.color.color_text;
                break;
            case 1:
            case 3:
                textColor = R.color.color_text_blue;
                break;
        }
        return textColor;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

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
