/*
 * Carries the attributes of one page element (ids, URLs, sizes, start offsets, scale, rotation,
 * flip flags, padding, text and tags) and passes them through an Android Parcel. Its 25 fields are
 * written by writeToParcel and read back by the Parcel constructor in one fixed sequence that does
 * not follow declaration order, so the two lists must be edited together. The class has no public
 * constructor: objects come from CREATOR and are then changed through setters. Other code that
 * reads these Parcels depends on the parcel order, not on the field names.
 */
package cn.ixbetec.open.api.bean.obj.edit.timebook;

import android.os.Parcel;
import android.os.Parcelable;

public class ElementResourceObj implements Parcelable {
    private int image_type;
    private String image_id;
    /**
     * Kept as a long and parceled with writeLong; reading it with readInt would shift every later
     * field.
     */
    private long image_date;
    private String image_url;
    private String image_original_url;

    private int image_orientation;
    private float image_orig_width;
    private float image_width;
    private float image_height;
    private String image_primary_color;

    private float image_scale;
    private float image_start_point_x;
    private float image_start_point_y;
    private int image_rotation;

    private String image_name;
    private int image_flip_horizontal; //水平翻转
    private int image_flip_vertical;//垂直翻转

    private String image_remark; //用户可以读取到的图片或者文本信息
    private String image_content; //图片文本的内容
    private String image_tags;

    private float image_padding_top;//文本外部空间
    private float image_padding_left;//文本外部空间

    private String custom_data;
    /**
     * imageHwlv and imageWhlv are doubles, so each takes eight bytes in the Parcel where the float
     * fields take four, and their read and write calls must stay typed as double.
     */
    private double imageHwlv;
    private double imageWhlv;

    /**
     * Reads the fields in exactly the sequence writeToParcel writes them; a Parcel stores no field
     * names, so a value is identified only by its position and size.
     */
    protected ElementResourceObj(Parcel in) {
        image_id = in.readString();
        image_rotation = in.readInt();
        image_primary_color = in.readString();
        // image_width and image_height are both floats, so swapping their order here alone would
        // raise no error but would silently exchange the two sizes.
        image_width = in.readFloat();
        image_height = in.readFloat();
        image_padding_top = in.readFloat();
        image_padding_left = in.readFloat();
        custom_data = in.readString();
        image_orientation = in.readInt();
        image_start_point_x = in.readFloat();
        image_start_point_y = in.readFloat();
        image_remark = in.readString();
        image_original_url = in.readString();
        image_name = in.readString();
        image_url = in.readString();
        image_type = in.readInt();
        image_orig_width = in.readFloat();
        image_tags = in.readString();
        // These are doubles, and reading them with readFloat would leave four unread bytes each
        // and misalign image_date and everything after it.
        imageHwlv = in.readDouble();
        imageWhlv = in.readDouble();
        // Read as a long to match writeLong, and placed before the two flip flags.
        image_date = in.readLong();
        // Vertical flip comes before horizontal here and in writeToParcel; with 1 written for
        // vertical and 0 for horizontal, the values read back correctly only while both lists keep
        // this order, since both are ints.
        image_flip_vertical = in.readInt();
        image_flip_horizontal = in.readInt();
        image_scale = in.readFloat();
        // image_content is the last value written and read, so a new field appended after it must
        // be added last in both methods.
        image_content = in.readString();
    }

    /**
     * Lets readParcelable and createTypedArrayList calls, including the one in TFOTimeContentObj,
     * rebuild instances from a Parcel.
     */
    public static final Creator<ElementResourceObj> CREATOR = new Creator<ElementResourceObj>() {
        @Override
        public ElementResourceObj createFromParcel(Parcel in) {
            return new ElementResourceObj(in);
        }

        @Override
        public ElementResourceObj[] newArray(int size) {
            return new ElementResourceObj[size];
        }
    };

    public String getCustom_data() {
        return custom_data;
    }

    /**
     * Returns the stored value unchanged; nothing in this class computes it from the width or
     * height fields.
     */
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

    /**
     * The setters store values as given, with no range or null checks; for example, a negative
     * image_scale or a rotation of 720 is kept and parceled as is.
     */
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
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed; writeString records them and readString returns null for them.
        dest.writeString(image_id);
        dest.writeInt(image_rotation);
        dest.writeString(image_primary_color);
        dest.writeFloat(image_width);
        dest.writeFloat(image_height);
        dest.writeFloat(image_padding_top);
        dest.writeFloat(image_padding_left);
        dest.writeString(custom_data);
        dest.writeInt(image_orientation);
        dest.writeFloat(image_start_point_x);
        dest.writeFloat(image_start_point_y);
        dest.writeString(image_remark);
        dest.writeString(image_original_url);
        dest.writeString(image_name);
        dest.writeString(image_url);
        dest.writeInt(image_type);
        dest.writeFloat(image_orig_width);
        dest.writeString(image_tags);
        dest.writeDouble(imageHwlv);
        dest.writeDouble(imageWhlv);
        dest.writeLong(image_date);
        dest.writeInt(image_flip_vertical);
        dest.writeInt(image_flip_horizontal);
        dest.writeFloat(image_scale);
        dest.writeString(image_content);
    }
}
