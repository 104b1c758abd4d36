/*
 * Models one entry of a search result, carrying title, book, image and summary data, follow
 * counts, a type code, a nested UserObj and an integer relationship state. Besides the plain
 * accessors used by the JSON mapper, it maps the relationship state to a drawable, a label string
 * and a text colour resource for display. changeRelationship toggles that state in place, so after
 * a call all three display getters reflect the new value.
 */
package cn.ixbetec.support.api.models;

import android.text.TextUtils;

import cn.ixbetec.R;
import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SearchResultItem extends BaseModule {
    public static int SEARCH_CONTENT = 1;
    public static int SEARCH_USER = 2;
    public static int SEARCH_BOOK = 3;

    private String title;
    private String book_id;
    private int bookType;
    private String imageUrl;
    private int podType;
    private String summary;

    private int relationship;
    private UserObj userInfo;
    private String dataId;
    private int following;
    private int followers;
    private int type;

    public int getBookType() {
        return bookType;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getDataId() {
        return dataId;
    }

    public int getFollowers() {
        return followers;
    }

    public int getFollowing() {
        return following;
    }

    /**
     * An empty string is reported as null, so callers and the JSON mapper need only check for
     * null.
     */
    public String getImageUrl() {
        return TextUtils.isEmpty(imageUrl) ? null : imageUrl;
    }

    public int getPodType() {
        return podType;
    }

    public int getRelationship() {
        return relationship;
    }

    public int getRelationshipIcon() {
        // States 0 and 2 share ic_relationship_2, which is also the fallback for any other value;
        // 1 and 3 each get their own drawable.
        switch (relationship) {
            case 0:
                return R.drawable.ic_relationship_2;
            case 1:
                return R.drawable.ic_relationship_3;
            case 2:
                return R.drawable.ic_relationship_2;
            case 3:
                return R.drawable.ic_relationship_1;
            default:
                return R.drawable.ic_relationship_2;
        }
    }

    public String getRelationshipName() {
        // States 0 and 2 return the same label; any value outside 0 to 3 returns an empty string
        // rather than null.
        switch (relationship) {
            case 0:
                return "加欣赏";
            case 1:
                return "已欣赏";
            case 2:
                return "加欣赏";
            case 3:
                return "相互欣赏";
            default:
                return "";
        }
    }

    public int getRelationshipTextColor() {
        // Colours pair 0 with 2 and 1 with 3, the same pairing the label uses, with text_color10
        // as the fallback.
        switch (relationship) {
            case 0:
                return R.color.text_color10;
            case 1:
                return R.color.text_color4;
            case 2:
                return R.color.text_color10;
            case 3:
                return R.color.text_color4;
            default:
                return R.color.text_color10;
        }
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPodType(int podType) {
        this.podType = podType;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Toggles 0 with 1 and 2 with 3, and the return value reports the state before the toggle: 1
     * if it was 1 or 3, otherwise 0. For example, relationship 2 becomes 3 and the call returns 0;
     * calling again turns 3 back into 2 and returns 1. Values outside 0 to 3 stay unchanged and
     * return 0.
     */
    public int changeRelationship() {
        switch (relationship) {
            case 0:
                relationship = 1;
                return 0;
            case 1:
                relationship = 0;
                return 1;
            case 2:
                relationship = 3;
                return 0;
            case 3:
                relationship = 2;
                return 1;
            default:
                return 0;
        }
    }
}
