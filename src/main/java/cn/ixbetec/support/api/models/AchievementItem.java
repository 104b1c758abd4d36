/*
 * Achievement level entry that is passed between components as a Parcelable and filled from JSON
 * by its mapper. level holds strings such as "Lv.3". getDialogBgRes and getLevelNo take the number
 * after the first dot, or the whole string when there is no dot, and bgRes maps that number to one
 * of six dialog backgrounds. The getters for level and levelName return placeholders for empty
 * values, while the two number methods read the raw field.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.R;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AchievementItem implements Parcelable {

    private String id;
    private String level;
    private String levelImg;
    private String levelName;
    private String levelRight;
    private String promotionRule;

    /**
     * Defaults to six drawable ids ordered by level; the JSON mapper or a Parcel can replace the
     * array, including with null.
     */
    int[] bgRes = {R.drawable.bg_level_update_dialog_1, R.drawable
            .bg_level_update_dialog_2, R.drawable.bg_level_update_dialog_3, R.drawable
            .bg_level_update_dialog_4, R.drawable.bg_level_update_dialog_5, R.drawable
            .bg_level_update_dialog_6};

    /**
     * Dialog background for the level; for "x.y" levels the part after the dot is used.
     */
    public int getDialogBgRes() {
        // Examples: an empty level gives bgRes[0], "2" gives bgRes[1], "Lv.3" gives bgRes[2]. The
        // number must parse as an int.
        int index = 0;
        if (TextUtils.isEmpty(level) || !level.contains(".")) {
            index = Integer.parseInt(TextUtils.isEmpty(level) ? "0" : level);
        } else {
            int indexOf = level.indexOf(".");
            if (indexOf > -1) {
                index = Integer.parseInt(level.substring(indexOf + 1));
            }
        }

        // Zero and negative numbers fall back to the first background; numbers above
        // bgRes.length use the last one.
        return index > 0 ? bgRes[Math.min(index, bgRes.length) - 1] : bgRes[0];
    }

    /**
     * The JSON mapper needs this constructor, because it builds an empty item before setting the
     * fields.
     */
    public AchievementItem() {

    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        // A null or empty level reads as "Lv.0", and the stored field stays unchanged.
        return TextUtils.isEmpty(level) ? "Lv.0" : level;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public String getLevelName() {
        // A missing name returns a fixed placeholder text.
        return TextUtils.isEmpty(levelName) ? "暂无成就" : levelName;
    }

    public String getLevelRight() {
        return levelRight;
    }

    public String getPromotionRule() {
        return promotionRule;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelRight(String levelRight) {
        this.levelRight = levelRight;
    }

    public void setPromotionRule(String promotionRule) {
        this.promotionRule = promotionRule;
    }

    /**
     * 获取当前成就等级号
     */
    public int getLevelNo() {
        if (TextUtils.isEmpty(level)) {
            return 0;
        }
        // With no dot indexOf gives -1, so the whole string is parsed: "Lv.5" gives 5 and "7"
        // gives 7. Unlike getDialogBgRes, the value is not clamped to the range of bgRes.
        return Integer.parseInt(level.substring(level.indexOf(".") + 1));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor below; a new field
        // has to go at the same position in both.
        dest.writeString(this.id);
        dest.writeString(this.level);
        dest.writeString(this.levelImg);
        dest.writeString(this.levelName);
        dest.writeString(this.levelRight);
        dest.writeString(this.promotionRule);
        dest.writeIntArray(this.bgRes);
    }

    protected AchievementItem(Parcel in) {
        this.id = in.readString();
        this.level = in.readString();
        this.levelImg = in.readString();
        this.levelName = in.readString();
        this.levelRight = in.readString();
        this.promotionRule = in.readString();
        // Restores bgRes exactly as it was written, so a null array stays null.
        this.bgRes = in.createIntArray();
    }

    public static final Creator<AchievementItem> CREATOR = new Creator<AchievementItem>() {
        public AchievementItem createFromParcel(Parcel source) {
            return new AchievementItem(source);
        }

        public AchievementItem[] newArray(int size) {
            return new AchievementItem[size];
        }
    };
}
