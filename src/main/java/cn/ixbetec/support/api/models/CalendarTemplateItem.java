/*
 * Holds one calendar template entry as public fields, which LoganSquare reads and writes directly
 * under the NONPRIVATE_FIELDS policy. It can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel carries no field names. A new field has to be added at matching positions in both.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CalendarTemplateItem implements Parcelable {
    public String bgColor;
    public String bgUrl;
    public int id;
    public CalendarImageObj imageContent;
    public CalendarMonthObj monthContent;
    public int monthId;
    public String name;
    public int stat;
    public float tpHeight;
    public String tpUrl;
    public float tpWidth;
    public int tpid;
    public int type;
    public String wordAlign;
    public CalendarWordObj wordContent;
    public String selectedPicPath;
    public boolean selected;

    public String bookId;
    public String bookType;

    /**
     * The public no-argument constructor lets the JSON mapper create an empty instance before it
     * assigns fields.
     */
    public CalendarTemplateItem() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bgColor);
        dest.writeString(this.bgUrl);
        dest.writeInt(this.id);
        // writeParcelable records the nested object's class name, or a null marker, so a null
        // imageContent reads back as null.
        dest.writeParcelable(this.imageContent, 0);
        dest.writeParcelable(this.monthContent, 0);
        dest.writeInt(this.monthId);
        dest.writeString(this.name);
        dest.writeInt(this.stat);
        dest.writeFloat(this.tpHeight);
        dest.writeString(this.tpUrl);
        dest.writeFloat(this.tpWidth);
        dest.writeInt(this.tpid);
        dest.writeInt(this.type);
        dest.writeString(this.wordAlign);
        dest.writeParcelable(this.wordContent, 0);
        dest.writeString(this.selectedPicPath);
        // The flag is stored as one byte, 1 for true and 0 for false. The Parcel constructor turns
        // any nonzero byte back into true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.bookId);
        dest.writeString(this.bookType);
    }

    /**
     * The reads mirror writeToParcel one for one. A swap between two fields of the same type, such
     * as tpHeight and tpWidth, would raise no error and silently exchange their values.
     */
    protected CalendarTemplateItem(Parcel in) {
        this.bgColor = in.readString();
        this.bgUrl = in.readString();
        this.id = in.readInt();
        // The nested type's class loader is passed so the Parcel can find that class when it
        // rebuilds the object.
        this.imageContent = in.readParcelable(CalendarImageObj.class.getClassLoader());
        this.monthContent = in.readParcelable(CalendarMonthObj.class.getClassLoader());
        this.monthId = in.readInt();
        this.name = in.readString();
        this.stat = in.readInt();
        this.tpHeight = in.readFloat();
        this.tpUrl = in.readString();
        this.tpWidth = in.readFloat();
        this.tpid = in.readInt();
        this.type = in.readInt();
        this.wordAlign = in.readString();
        this.wordContent = in.readParcelable(CalendarWordObj.class.getClassLoader());
        this.selectedPicPath = in.readString();
        this.selected = (in.readByte()!=0);
        this.bookId = in.readString();
        this.bookType = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild items from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Creator<CalendarTemplateItem> CREATOR = new Creator<CalendarTemplateItem>() {
        @Override
        public CalendarTemplateItem createFromParcel(Parcel source) {
            return new CalendarTemplateItem(source);
        }

        @Override
        public CalendarTemplateItem[] newArray(int size) {
            return new CalendarTemplateItem[size];
        }
    };
}
