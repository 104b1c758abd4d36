/*
 * Carries the data of one image element: size, padding, start point, scale, rotation, flips, type,
 * urls and several text values. It moves as JSON through ElementResourceObj$$JsonObjectMapper and
 * between Android components as a Parcel. The accessors only store and return values, and the
 * mapper reads and writes through them. writeToParcel and the Parcel constructor cover all
 * twenty-five fields in one fixed order, unlike the declaration order, and both must stay
 * identical because a Parcel is decoded purely by position.
 */
package cn.ixbetec.support.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * This policy lets the mapper reach the fields through the public getters and setters, because
 * every field here is private.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElementResourceObj implements Parcelable {

    private String custom_data;
    /**
     * imageHwlv and imageWhlv are double in JSON and in the Parcel, unlike the other fractional
     * fields, which are float.
     */
    private double imageHwlv;
    private double imageWhlv;
    private String image_content;
    private long image_date;
    private int image_flip_horizontal;
    private int image_flip_vertical;
    /**
     * The size, padding, start point and scale fields are float; JSON values for them are narrowed
     * from double when parsed.
     */
    private float image_height;
    private String image_id;
    private String image_name;
    private int image_orientation;
    private float image_orig_width;
    private String image_original_url;
    private float image_padding_left;
    private float image_padding_top;
    private String image_primary_color;
    private String image_remark;
    private int image_rotation;
    private float image_scale;
    private float image_start_point_x;
    private float image_start_point_y;
    private String image_tags;
    private int image_type;
    private String image_url;
    private float image_width;

    /**
     * The mapper creates instances with this constructor and fills them through the setters.
     */
    public ElementResourceObj() {
    }

    public String getCustom_data() {
        return custom_data;
    }

    public double getImageHwlv() {
        return imageHwlv;
    }

    public double getImageWhlv() {
        return imageWhlv;
    }

    public String getImage_content() {
        return image_content;
    }

    public long getImage_date() {
        return image_date;
    }

    public int getImage_flip_horizontal() {
        return image_flip_horizontal;
    }

    public int getImage_flip_vertical() {
        return image_flip_vertical;
    }

    public float getImage_height() {
        return image_height;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getImage_name() {
        return image_name;
    }

    public int getImage_orientation() {
        return image_orientation;
    }

    public float getImage_orig_width() {
        return image_orig_width;
    }

    public String getImage_original_url() {
        return image_original_url;
    }

    public float getImage_padding_left() {
        return image_padding_left;
    }

    public float getImage_padding_top() {
        return image_padding_top;
    }

    public String getImage_primary_color() {
        return image_primary_color;
    }

    public String getImage_remark() {
        return image_remark;
    }

    public int getImage_rotation() {
        return image_rotation;
    }

    public float getImage_scale() {
        return image_scale;
    }

    public float getImage_start_point_x() {
        return image_start_point_x;
    }

    public float getImage_start_point_y() {
        return image_start_point_y;
    }

    public String getImage_tags() {
        return image_tags;
    }

    public int getImage_type() {
        return image_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public float getImage_width() {
        return image_width;
    }

    public void setCustom_data(String custom_data) {
        this.custom_data = custom_data;
    }

    public void setImageHwlv(double imageHwlv) {
        this.imageHwlv = imageHwlv;
    }

    public void setImageWhlv(double imageWhlv) {
        this.imageWhlv = imageWhlv;
    }

    public void setImage_content(String image_content) {
        this.image_content = image_content;
    }

    public void setImage_date(long image_date) {
        this.image_date = image_date;
    }

    public void setImage_flip_horizontal(int image_flip_horizontal) {
        this.image_flip_horizontal = image_flip_horizontal;
    }

    public void setImage_flip_vertical(int image_flip_vertical) {
        this.image_flip_vertical = image_flip_vertical;
    }

    public void setImage_height(float image_height) {
        this.image_height = image_height;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public void setImage_orientation(int image_orientation) {
        this.image_orientation = image_orientation;
    }

    public void setImage_orig_width(float image_orig_width) {
        this.image_orig_width = image_orig_width;
    }

    public void setImage_original_url(String image_original_url) {
        this.image_original_url = image_original_url;
    }

    public void setImage_padding_left(float image_padding_left) {
        this.image_padding_left = image_padding_left;
    }

    public void setImage_padding_top(float image_padding_top) {
        this.image_padding_top = image_padding_top;
    }

    public void setImage_primary_color(String image_primary_color) {
        this.image_primary_color = image_primary_color;
    }

    public void setImage_remark(String image_remark) {
        this.image_remark = image_remark;
    }

    public void setImage_rotation(int image_rotation) {
        this.image_rotation = image_rotation;
    }

    public void setImage_scale(float image_scale) {
        this.image_scale = image_scale;
    }

    public void setImage_start_point_x(float image_start_point_x) {
        this.image_start_point_x = image_start_point_x;
    }

    public void setImage_start_point_y(float image_start_point_y) {
        this.image_start_point_y = image_start_point_y;
    }

    public void setImage_tags(String image_tags) {
        this.image_tags = image_tags;
    }

    public void setImage_type(int image_type) {
        this.image_type = image_type;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setImage_width(float image_width) {
        this.image_width = image_width;
    }

    /**
     * Returns 0 because only plain values and strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the Parcel format: each write needs a read of the same type at the same
     * position in the Parcel constructor. For example, image_id goes first as a string and
     * image_rotation second as an int, so the constructor calls readString and then readInt.
     * Changing the order on only one side would shift every later value. writeString accepts null,
     * so unset strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image_id);
        dest.writeInt(this.image_rotation);
        dest.writeString(this.image_primary_color);
        dest.writeFloat(this.image_width);
        dest.writeFloat(this.image_height);
        dest.writeFloat(this.image_padding_top);
        dest.writeFloat(this.image_padding_left);
        dest.writeString(this.custom_data);
        dest.writeInt(this.image_orientation);
        dest.writeFloat(this.image_start_point_x);
        dest.writeFloat(this.image_start_point_y);
        dest.writeString(this.image_remark);
        dest.writeString(this.image_original_url);
        dest.writeString(this.image_name);
        dest.writeString(this.image_url);
        dest.writeInt(this.image_type);
        dest.writeFloat(this.image_orig_width);
        dest.writeString(this.image_tags);
        dest.writeDouble(this.imageHwlv);
        dest.writeDouble(this.imageWhlv);
        dest.writeLong(this.image_date);
        dest.writeInt(this.image_flip_vertical);
        dest.writeInt(this.image_flip_horizontal);
        dest.writeFloat(this.image_scale);
        dest.writeString(this.image_content);
    }

    /**
     * Mirrors writeToParcel step for step, with the same 25 fields in the same order and types; a
     * new field must be added at the same position in both.
     */
    protected ElementResourceObj(Parcel in) {
        this.image_id = in.readString();
        this.image_rotation = in.readInt();
        this.image_primary_color = in.readString();
        this.image_width = in.readFloat();
        this.image_height = in.readFloat();
        this.image_padding_top = in.readFloat();
        this.image_padding_left = in.readFloat();
        this.custom_data = in.readString();
        this.image_orientation = in.readInt();
        this.image_start_point_x = in.readFloat();
        this.image_start_point_y = in.readFloat();
        this.image_remark = in.readString();
        this.image_original_url = in.readString();
        this.image_name = in.readString();
        this.image_url = in.readString();
        this.image_type = in.readInt();
        this.image_orig_width = in.readFloat();
        this.image_tags = in.readString();
        this.imageHwlv = in.readDouble();
        this.imageWhlv = in.readDouble();
        this.image_date = in.readLong();
        this.image_flip_vertical = in.readInt();
        this.image_flip_horizontal = in.readInt();
        this.image_scale = in.readFloat();
        this.image_content = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<ElementResourceObj> CREATOR = new Creator<ElementResourceObj>() {
        @Override
        public ElementResourceObj createFromParcel(Parcel source) {
            return new ElementResourceObj(source);
        }

        @Override
        public ElementResourceObj[] newArray(int size) {
            return new ElementResourceObj[size];
        }
    };
}
