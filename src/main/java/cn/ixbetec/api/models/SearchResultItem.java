/*
 * Model for one search hit, carrying display text, an id, a type, follower and following counts,
 * an optional nested user and a relationship code. The relationship code, 0 to 3, drives four
 * methods: a label, a drawable id, a color id, and changeRelationship. changeRelationship flips
 * the code within the pairs 0/1 and 2/3. LoganSquare maps the class to JSON through its accessors.
 */
package cn.ixbetec.api.models;

import android.text.TextUtils;

import cn.ixbetec.api.models.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SearchResultItem extends BaseModule {

    public static int SEARCH_CONTENT = 1, SEARCH_USER = 2, SEARCH_BOOK = 3;

    private UserObj userInfo;
    private String imageUrl;
    private int following;
    private String title;
    private String dataId;
    private int relationship;
    private String summary;
    private int type;
    private int followers;

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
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

    public String getRelationshipName() {
        // Cases 0 and 2 return the same label, while 1 and 3 each have their own. Any code outside
        // 0 to 3 yields an empty string.
        String ret = "";
        switch (relationship) {
            case 0:
                ret = "加欣赏";
                break;
            case 1:
                ret = "已欣赏";
                break;
            case 2:
                ret = "加欣赏";
                break;
            case 3:
                ret = "相互欣赏";
                break;
        }
        return ret;
    }

    /**
     * Toggles within pairs: 0 becomes 1 and 2 becomes 3, returning 0; 1 becomes 0 and 3 becomes 2,
     * returning 1. For example, relationship 2 becomes 3 and the call returns 0, after which
     * getRelationshipName gives the label for 3. Codes outside 0 to 3 are left unchanged and
     * return 0. The result is 0 when the code started at 0 or 2, and 1 when it started at 1 or 3.
     */
    public int changeRelationship() {
        int ret = 0;
        switch (relationship) {
            case 0:
                relationship = 1;
                ret = 0;
                break;
            case 1:
                relationship = 0;
                ret = 1;
                break;
            case 2:
                relationship = 3;
                ret = 0;
                break;
            case 3:
                relationship = 2;
                ret = 1;
                break;
        }
        return ret;
    }

    // drawable resource ids
    public int getRelationshipIcon() {
        // The starting value equals cases 0 and 2, so codes outside 0 to 3 fall back to the same
        // drawable as 0.
        int ret = 2130838133;
        switch (relationship) {
            case 0:
                ret = 2130838133;
                break;
            case 1:
                ret = 2130838134;
                break;
            case 2:
                ret = 2130838133;
                break;
            case 3:
                ret = 2130838132;
                break;
        }
        return ret;
    }

    // color resource ids
    public int getRelationshipTextColor() {
        // As with the icon, the default matches cases 0 and 2, while cases 1 and 3 share the other
        // color.
        int ret = 2131558565;
        switch (relationship) {
            case 0:
                ret = 2131558565;
                break;
            case 1:
                ret = 2131558583;
                break;
            case 2:
                ret = 2131558565;
                break;
            case 3:
                ret = 2131558583;
                break;
        }
        return ret;
    }

    public String getImageUrl() {
        // TextUtils.isEmpty treats null and "" alike, so callers only need a null check. The
        // mapper's serialize relies on this to skip empty URLs.
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
