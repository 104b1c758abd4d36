/*
 * Holds one picture placed in a book element: where it is fetched from, its pixel size, the crop
 * offset and scale, the angle to draw it at, and the texts attached to it. Plain getters and
 * setters hold the state. getFinalRotation folds the element rotation and the photo orientation
 * into a single angle. Across a Parcel, Gson turns the whole object into JSON and rebuilds it from
 * that JSON, so the JSON keys are the field names and writeToParcel and CREATOR must keep using
 * the same form.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Image content of an element (image_content_expand): the picture, its size, the part shown
 * (start point and scale), rotation and orientation in degrees, and the texts attached to it.
 */
public class TFOBookImageModel implements Parcelable {

    private String image_id;
    private String image_url;
    private String image_original_url;
    private float image_width;
    private float image_height;
    /**
     * Degrees of the photo's own orientation; getFinalRotation adds this to image_rotation.
     */
    private int image_orientation;
    private int image_rotation;
    /**
     * Starts at 1 so that a picture with no scale given stays unscaled. Gson rebuilds the object
     * through the no-argument constructor, so JSON without image_scale keeps this 1.
     */
    private float image_scale = 1f;
    private float image_start_point_x;
    private float image_start_point_y;
    private String image_content;
    private String image_remark;
    private String avatar_name;
    private String avatar_phone;

    public TFOBookImageModel() {
    }

    /**
     * Rotation to show the picture with: the element's rotation plus the photo's orientation.
     */
    public int getFinalRotation() {
        // Java's % keeps the sign of the sum: 270 + 180 = 450 gives 90, while -90 + 0 stays -90
        // rather than 270.
        return (image_rotation + image_orientation) % 360;
    }

    public String getImageId() {
        return image_id;
    }

    public void setImageId(String image_id) {
        this.image_id = image_id;
    }

    public String getImageUrl() {
        return image_url;
    }

    public void setImageUrl(String image_url) {
        this.image_url = image_url;
    }

    public String getImageOriginalUrl() {
        return image_original_url;
    }

    public void setImageOriginalUrl(String image_original_url) {
        this.image_original_url = image_original_url;
    }

    public float getImageWidth() {
        return image_width;
    }

    public void setImageWidth(float image_width) {
        this.image_width = image_width;
    }

    public float getImageHeight() {
        return image_height;
    }

    public void setImageHeight(float image_height) {
        this.image_height = image_height;
    }

    public int getImageOrientation() {
        return image_orientation;
    }

    public void setImageOrientation(int image_orientation) {
        this.image_orientation = image_orientation;
    }

    public int getImageRotation() {
        return image_rotation;
    }

    public void setImageRotation(int image_rotation) {
        this.image_rotation = image_rotation;
    }

    public float getImageScale() {
        return image_scale;
    }

    public void setImageScale(float image_scale) {
        this.image_scale = image_scale;
    }

    public float getImageStartPointX() {
        return image_start_point_x;
    }

    public void setImageStartPointX(float image_start_point_x) {
        this.image_start_point_x = image_start_point_x;
    }

    public float getImageStartPointY() {
        return image_start_point_y;
    }

    public void setImageStartPointY(float image_start_point_y) {
        this.image_start_point_y = image_start_point_y;
    }

    public String getImageContent() {
        return image_content;
    }

    public void setImageContent(String image_content) {
        this.image_content = image_content;
    }

    public String getImageRemark() {
        return image_remark;
    }

    public void setImageRemark(String image_remark) {
        this.image_remark = image_remark;
    }

    public String getAvatarName() {
        return avatar_name;
    }

    public void setAvatarName(String avatar_name) {
        this.avatar_name = avatar_name;
    }

    public String getAvatarPhone() {
        return avatar_phone;
    }

    public void setAvatarPhone(String avatar_phone) {
        this.avatar_phone = avatar_phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Travels through a Parcel as its JSON text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every field under its own name and leaves out null strings. CREATOR reads
        // this single string back, so the two must change together.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<TFOBookImageModel> CREATOR = new Creator<TFOBookImageModel>() {
        @Override
        public TFOBookImageModel createFromParcel(Parcel source) {
            // A null or empty string yields null rather than a model.
            return new Gson().fromJson(source.readString(), TFOBookImageModel.class);
        }

        @Override
        public TFOBookImageModel[] newArray(int size) {
            return new TFOBookImageModel[size];
        }
    };
}
