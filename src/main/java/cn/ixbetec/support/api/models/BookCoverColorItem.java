/*
 * Holds a background colour string and a text colour string. They are filled from JSON through the
 * setters and passed between Android components as a Parcelable that writes and reads the two raw
 * fields in the same order.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookCoverColorItem implements Parcelable {
    private String bgColor;
    private String textColor;

    public String getBgColor() {
        // Null, empty or shorter-than-six values fall back to "00000000", so "FFF" returns the
        // fallback while "FF0000" is returned as is.
        return !TextUtils.isEmpty(bgColor) && bgColor.length()>=6?bgColor:"00000000";
    }

    public String getTextColor() {
        return !TextUtils.isEmpty(textColor) && textColor.length()>=6?textColor:"00000000";
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The raw fields are written, not the getter results, so a null or short value survives
        // the parcel unchanged. The read order in the Parcel constructor must match this write
        // order.
        dest.writeString(this.bgColor);
        dest.writeString(this.textColor);
    }

    public BookCoverColorItem() {
    }

    protected BookCoverColorItem(Parcel in) {
        this.bgColor = in.readString();
        this.textColor = in.readString();
    }

    public static final Parcelable.Creator<BookCoverColorItem> CREATOR = new Parcelable.Creator<BookCoverColorItem>() {
        @Override
        public BookCoverColorItem createFromParcel(Parcel source) {
            return new BookCoverColorItem(source);
        }

        @Override
        public BookCoverColorItem[] newArray(int size) {
            return new BookCoverColorItem[size];
        }
    };
}
