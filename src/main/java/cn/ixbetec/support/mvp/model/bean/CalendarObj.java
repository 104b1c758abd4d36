/*
 * Holds a calendar type and year as two ints, which travel as JSON through
 * CalendarObj$$JsonObjectMapper and between Android components as a Parcel. writeToParcel and the
 * Parcel constructor must keep the same order, type then year, because a Parcel is read back by
 * position.
 */
package cn.ixbetec.support.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CalendarObj implements Parcelable {
    private int calendarType;
    private int calendarYear;

    /**
     * The mapper creates instances with this constructor and fills them through the setters.
     */
    public CalendarObj() {
    }

    public int getCalendarType() {
        return calendarType;
    }


    public int getCalendarYear() {
        return calendarYear;
    }

    public void setCalendarType(int calendarType) {
        this.calendarType = calendarType;
    }


    public void setCalendarYear(int calendarYear) {
        this.calendarYear = calendarYear;
    }

    /**
     * Returns 0 because the Parcel carries only plain ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.calendarType);
        dest.writeInt(this.calendarYear);
    }

    /**
     * Reads in the order writeToParcel wrote, so swapping these two reads would exchange type and
     * year.
     */
    protected CalendarObj(Parcel in) {
        this.calendarType = in.readInt();
        this.calendarYear = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<CalendarObj> CREATOR = new Creator<CalendarObj>() {
        @Override
        public CalendarObj createFromParcel(Parcel source) {
            return new CalendarObj(source);
        }

        @Override
        public CalendarObj[] newArray(int size) {
            return new CalendarObj[size];
        }
    };
}
