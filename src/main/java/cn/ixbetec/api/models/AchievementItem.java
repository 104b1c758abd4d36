/*
 * Holds one achievement level: id, level text, image, name, rights text and promotion rule, plus a
 * table of dialog background resources. The level and name getters return defaults when the value
 * is empty. getLevelNo and getDialogBgRes work out a number from the level text. The same object
 * is mapped to JSON by LoganSquare and passed between Android components as a Parcelable.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 成就项目
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AchievementItem implements Parcelable {
    String id;
    String level;
    String levelImg;
    String levelName;
    String levelRight;
    String promotionRule;

    // 各等级对话框背景的 drawable 资源
    int[] bgRes = {2130837667, 2130837668, 2130837669, 2130837670, 2130837671, 2130837672};

    public AchievementItem() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return TextUtils.isEmpty(level) ? "Lv.0" : level;
    }

    /**
     * Parses the text after the first dot, so "Lv.3" gives 3. With no dot, indexOf returns -1 and
     * the whole string is parsed, so "5" gives 5. Text that is not an integer throws
     * NumberFormatException.
     */
    public int getLevelNo() {
        return TextUtils.isEmpty(level) ? 0 : Integer.parseInt(level.substring(level.indexOf(".") + 1));
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public String getLevelName() {
        return TextUtils.isEmpty(levelName) ? "暂无成就" : levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelRight() {
        return levelRight;
    }

    public void setLevelRight(String levelRight) {
        this.levelRight = levelRight;
    }

    public String getPromotionRule() {
        return promotionRule;
    }

    public void setPromotionRule(String promotionRule) {
        this.promotionRule = promotionRule;
    }

    /**
     * Turns the level number into bgRes index level-1, and a level of 0 or less uses the first
     * entry. For "Lv.3" the dot is at 2, "3" is parsed and bgRes[2] is returned. "2" has no dot,
     * so the whole string is parsed and bgRes[1] is returned. Null or empty gives 0 and bgRes[0].
     */
    public int getDialogBgRes() {
        int level = 0;
        if (!TextUtils.isEmpty(this.level) && this.level.contains(".")) {
            int i = this.level.indexOf(".");
            if (i > -1)
                level = Integer.parseInt(this.level.substring(i + 1));
        } else {
            level = Integer.parseInt(TextUtils.isEmpty(this.level) ? "0" : this.level);
        }
        return level > 0 ? bgRes[level - 1] : bgRes[0];
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them, level first and id last;
     * changing the order on one side shifts every value. bgRes is not carried, so a rebuilt item
     * keeps the default array.
     */
    protected AchievementItem(Parcel in) {
        level = in.readString();
        levelImg = in.readString();
        levelName = in.readString();
        levelRight = in.readString();
        promotionRule = in.readString();
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(level);
        dest.writeString(levelImg);
        dest.writeString(levelName);
        dest.writeString(levelRight);
        dest.writeString(promotionRule);
        dest.writeString(id);
    }

    /**
     * Parcelable requires this creator so Android can rebuild single items and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<AchievementItem> CREATOR = new Parcelable.Creator<AchievementItem>() {
        @Override
        public AchievementItem createFromParcel(Parcel in) {
            return new AchievementItem(in);
        }

        @Override
        public AchievementItem[] newArray(int size) {
            return new AchievementItem[size];
        }
    };
}
