/*
 * Holds a pair of colour strings for a book cover, read from JSON through its mapper and passed
 * between components as a Parcelable.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookCoverColorItem implements Parcelable{

    public static final Creator<BookCoverColorItem> CREATOR = new Creator<BookCoverColorItem>() {
        @Override
        public BookCoverColorItem createFromParcel(Parcel source) {
            return new BookCoverColorItem(source);
        }

        @Override
        public BookCoverColorItem[] newArray(int size) {
            return new BookCoverColorItem[size];
        }
    };
    private String bgColor;

    public String getBgColor() {
        // A value that is empty or shorter than six characters, such as "FFF", reads back as
        // "00000000", while the stored field stays as it was.
        return !TextUtils.isEmpty(bgColor) && bgColor.length() >= 6 ? bgColor : "00000000";
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTextColor() {
        return !TextUtils.isEmpty(textColor) && textColor.length() >= 6 ? textColor : "00000000";
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    private String textColor;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getter fallbacks, and must keep the order the Parcel
        // constructor reads them in: bgColor first, then textColor.
        dest.writeString(this.bgColor);
        dest.writeString(this.textColor);
    }

    public BookCoverColorItem() {
    }

    protected BookCoverColorItem(Parcel in) {
        this.bgColor = in.readString();
        this.textColor = in.readString();
    }
}
