/*
 * Holds one template: id, name, colour, thumbnail, float width and height, the integer mutiPic, a
 * type, and a list of TemplateAreaObj areas. It is mapped to JSON through its accessors and can be
 * passed either as a Parcelable or as a Serializable. The colour getter replaces missing or short
 * values, while parcelling uses the raw field.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * Description : template obj
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TemplateObj implements Parcelable, Serializable {
    private int id;
    private String name;
    private String bgColor;
    private String thumbImage;
    private float width;
    private float height;
    private int mutiPic;
    private List<TemplateAreaObj> templateList;
    private int templateType;

    public TemplateObj() {
    }

    /**
     * Only id and thumbImage are set here. Every other field keeps its default, so getBgColor
     * returns the fixed fallback until a colour is set.
     */
    public TemplateObj(int id, String thumbImage) {
        this.id = id;
        this.thumbImage = thumbImage;
    }

    public String getBgColor() {

        // Any value shorter than six characters, including null and empty, yields the fixed
        // eight-character fallback. Longer strings are returned unchecked, so "ff0000" and
        // "12345678" pass through unchanged.
        if (TextUtils.isEmpty(bgColor) || bgColor.length() < 6)
            return "00000000";

        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Stores the lowercase hex digits of the int with no padding. For example, 0xFF00FF00 becomes
     * "ff00ff00", while 255 becomes "ff", which getBgColor then replaces with the fallback.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = Integer.toHexString(bgColor);
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMutiPic() {
        return mutiPic;
    }

    public void setMutiPic(int mutiPic) {
        this.mutiPic = mutiPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TemplateAreaObj> getTemplateList() {
        return templateList;
    }

    public void setTemplateList(List<TemplateAreaObj> templateList) {
        this.templateList = templateList;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // The raw field is written rather than getBgColor(), so a null or short colour survives a
        // parcel round trip unchanged.
        dest.writeString(this.bgColor);
        dest.writeString(this.thumbImage);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
        dest.writeInt(this.mutiPic);
        // writeTypedList records a null list as a length of -1, which createTypedArrayList turns
        // back into null.
        dest.writeTypedList(this.templateList);
        dest.writeInt(this.templateType);
    }

    protected TemplateObj(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.bgColor = in.readString();
        this.thumbImage = in.readString();
        this.width = in.readFloat();
        this.height = in.readFloat();
        this.mutiPic = in.readInt();
        this.templateList = in.createTypedArrayList(TemplateAreaObj.CREATOR);
        this.templateType = in.readInt();
    }

    public static final Creator<TemplateObj> CREATOR = new Creator<TemplateObj>() {
        public TemplateObj createFromParcel(Parcel source) {
            return new TemplateObj(source);
        }

        public TemplateObj[] newArray(int size) {
            return new TemplateObj[size];
        }
    };
}
