/*
 * Holds one rectangular area of a template: its kind, position and size, background, text styling
 * and content, an optional image style, a list of lines, and mask and ring settings. LoganSquare
 * fills it from JSON through the public accessors, because every field is private. Parcelable lets
 * it pass between Android components. The two colour getters substitute a default for short or
 * missing values, but the parcel methods copy the raw fields, so that default is applied on each
 * read and never stored.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 模板区域结构
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TemplateAreaObj implements Parcelable {
    /**
     * 区域的类型
     */
    private int type;

    private String code;

    /**
     * 区域起始位置及大小
     */
    private float left;
    private float top;
    private float width;
    private float height;

    /**
     * 区域的背景色
     */
    private String bgColor;
    private String bgImage;

    /**
     * 文字色
     */
    private String textColor;

    private int textType;
    private int imageType;

    /**
     * 文字的字体名
     */
    private String family;

    private int textFont;

    private int cutNum;

    /**
     * 文字的对齐方式
     */
    private int textAlign;
    private String text;

    private int signMargin;

    private String summary;
    private TemplateImageAttr imageAttr;

    private String maskImage;
    private String ringColor;
    private int ringWidth;
    private int roundRadius;
    private List<TemplateLine> lines;

    /**
     * Leaves every number at zero and every reference null until the setters run.
     */
    public TemplateAreaObj() {
    }

    /**
     * @return 取出时判断bgColor是空串或者长度小于6,则返回00000000
     */
    public String getBgColor() {
        // TextUtils.isEmpty is also true for null, so an unset colour gets the default and
        // length() never sees null. For example, "#fff" yields 00000000, while "ff0000" or
        // "xyz123" come back unchanged, since the content itself is not checked.
        if (TextUtils.isEmpty(bgColor) || bgColor.length() < 6) {
            return "00000000";
        }
        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getCode() {
        return code;
    }

    public int getCutNum() {
        return cutNum;
    }

    public String getFamily() {
        return family;
    }

    public float getHeight() {
        return height;
    }

    public TemplateImageAttr getImageAttr() {
        return imageAttr;
    }

    public int getImageType() {
        return imageType;
    }

    public float getLeft() {
        return left;
    }

    /**
     * Returns the stored reference itself, so a caller that changes the list changes this object;
     * it is null when no lines were set.
     */
    public List<TemplateLine> getLines() {
        return lines;
    }

    public String getMaskImage() {
        return maskImage;
    }

    public String getRingColor() {
        return ringColor;
    }

    public int getRingWidth() {
        return ringWidth;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public int getSignMargin() {
        return signMargin;
    }

    public String getSummary() {
        return summary;
    }

    public String getText() {
        return text;
    }

    public int getTextAlign() {
        return textAlign;
    }

    /**
     * @return 取出时判断textColor是空串或者长度小于6,则返回00000000
     */
    public String getTextColor() {

        // Same default rule as getBgColor: a textColor of "abc" reads back as 00000000.
        if (TextUtils.isEmpty(textColor) || textColor.length() < 6) {
            return "00000000";
        }
        return textColor;
    }

    public int getTextFont() {
        return textFont;
    }

    public int getTextType() {
        return textType;
    }

    public float getTop() {
        return top;
    }

    public int getType() {
        return type;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Integer.toHexString writes the int as unsigned hex without leading zeros. 0xFF112233 becomes
     * ff112233, but 0x0000FFFF becomes ffff, and getBgColor then replaces that with 00000000
     * because it is shorter than six characters.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = Integer.toHexString(bgColor);
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCutNum(int cutNum) {
        this.cutNum = cutNum;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setImageAttr(TemplateImageAttr imageAttr) {
        this.imageAttr = imageAttr;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setLines(List<TemplateLine> lines) {
        this.lines = lines;
    }

    public void setMaskImage(String maskImage) {
        this.maskImage = maskImage;
    }

    public void setRingColor(String ringColor) {
        this.ringColor = ringColor;
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setSignMargin(int signMargin) {
        this.signMargin = signMargin;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
    }

    /**
     * Same conversion as setBgColor(int): for example, 255 is stored as ff, so getTextColor
     * returns 00000000.
     */
    public void setTextColor(int textColor) {
        this.textColor = Integer.toHexString(textColor);
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextFont(int textFont) {
        this.textFont = textFont;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order that the Parcel constructor reads back one for one.
        // Adding, removing or moving a write without the same change there shifts every later
        // value into the wrong field. Colours are written raw, so the getter defaults still apply
        // after unparcelling.
        dest.writeInt(this.type);
        dest.writeString(this.code);
        dest.writeFloat(this.left);
        dest.writeFloat(this.top);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
        dest.writeString(this.bgColor);
        dest.writeString(this.bgImage);
        dest.writeString(this.textColor);
        dest.writeInt(this.textFont);
        dest.writeInt(this.cutNum);
        dest.writeInt(this.textAlign);
        dest.writeString(this.text);
        dest.writeString(this.summary);
        dest.writeInt(this.textType);
        dest.writeInt(this.imageType);
        dest.writeString(this.family);
        // The value is written with its class name so readParcelable can rebuild it; a null
        // imageAttr is written as a null marker and reads back as null.
        dest.writeParcelable(this.imageAttr, flags);
        // writeTypedList writes the count and then each TemplateLine; a null list is recorded as
        // -1, and createTypedArrayList turns that back into null.
        dest.writeTypedList(this.lines);
        dest.writeString(this.maskImage);
        dest.writeString(this.ringColor);
        dest.writeInt(this.ringWidth);
        dest.writeInt(this.roundRadius);
        dest.writeInt(this.signMargin);
    }

    /**
     * Rebuilds an instance in exactly the order writeToParcel used; Android reaches it through
     * CREATOR.
     */
    protected TemplateAreaObj(Parcel in) {
        this.type = in.readInt();
        this.code = in.readString();
        this.left = in.readFloat();
        this.top = in.readFloat();
        this.width = in.readFloat();
        this.height = in.readFloat();
        this.bgColor = in.readString();
        this.bgImage = in.readString();
        this.textColor = in.readString();
        this.textFont = in.readInt();
        this.cutNum = in.readInt();
        this.textAlign = in.readInt();
        this.text = in.readString();
        this.summary = in.readString();
        this.textType = in.readInt();
        this.imageType = in.readInt();
        this.family = in.readString();
        // The class loader of TemplateImageAttr is passed so the class name stored in the parcel
        // can be resolved.
        this.imageAttr = in.readParcelable(TemplateImageAttr.class.getClassLoader());
        this.lines = in.createTypedArrayList(TemplateLine.CREATOR);
        this.maskImage = in.readString();
        this.ringColor = in.readString();
        this.ringWidth = in.readInt();
        this.roundRadius = in.readInt();
        this.signMargin = in.readInt();
    }

    /**
     * Android looks up this static field by name to create instances and arrays from a parcel.
     */
    public static final Creator<TemplateAreaObj> CREATOR = new Creator<TemplateAreaObj>() {
        @Override
        public TemplateAreaObj createFromParcel(Parcel source) {
            return new TemplateAreaObj(source);
        }

        @Override
        public TemplateAreaObj[] newArray(int size) {
            return new TemplateAreaObj[size];
        }
    };
}
