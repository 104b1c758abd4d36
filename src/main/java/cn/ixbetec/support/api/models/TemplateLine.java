/*
 * Describes a line element by a background colour string and by integer position, size and
 * line-thickness values. It can be passed between Android components as a Parcelable, and it is
 * mapped to JSON through its accessors.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TemplateLine implements Parcelable {
    private String bgColor;
    private int height;
    private int left;
    private int lineSize;
    private int top;
    private int width;

    /**
     * The JSON mapper uses this constructor, which leaves every int at 0 and bgColor null.
     */
    public TemplateLine() {
    }

    public String getBgColor() {
        return bgColor;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getLineSize() {
        return lineSize;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values by position, so this write order must match the read order in the
        // Parcel constructor exactly. Reordering either side shifts every field that follows.
        dest.writeString(this.bgColor);
        dest.writeInt(this.height);
        dest.writeInt(this.left);
        dest.writeInt(this.lineSize);
        dest.writeInt(this.top);
        dest.writeInt(this.width);
    }

    protected TemplateLine(Parcel in) {
        this.bgColor = in.readString();
        this.height = in.readInt();
        this.left = in.readInt();
        this.lineSize = in.readInt();
        this.top = in.readInt();
        this.width = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel. newArray only allocates an array of
     * nulls.
     */
    public static final Creator<TemplateLine> CREATOR = new Creator<TemplateLine>() {
        public TemplateLine createFromParcel(Parcel source) {
            return new TemplateLine(source);
        }

        public TemplateLine[] newArray(int size) {
            return new TemplateLine[size];
        }
    };
}
