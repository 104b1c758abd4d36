/*
 * Lets a book with three extra fields travel between Android components in an Intent or Bundle.
 * writeToParcel has BookObj write its part first and then appends the three fields. The Parcel
 * constructor reads BookObj's part through super(in) and then the three fields in the same order.
 * CREATOR sends unparceling to that constructor.
 */
package cn.ixbetec.ui.calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.BookObj;

/**
 * A notebook (an open-platform book) shown in the book lists: the book, plus the id of its
 * open-platform record, that record's extra settings and its ixbetec type.
 */
public class NotebookExtObj extends BookObj implements Parcelable {
    private long extraId;
    private String extra;
    private int ixbetecType;

    public NotebookExtObj() {
    }

    public long getExtraId() {
        return extraId;
    }

    public void setExtraId(long extraId) {
        this.extraId = extraId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getIxbetecType() {
        return ixbetecType;
    }

    public void setIxbetecType(int ixbetecType) {
        this.ixbetecType = ixbetecType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data must come first, because the Parcel constructor calls super(in) before
        // it reads these fields. A new field has to be appended at the same position here and in
        // the constructor.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.extraId);
        dest.writeString(this.extra);
        dest.writeInt(this.ixbetecType);
    }

    /**
     * Reads exactly what writeToParcel wrote: a long, then a string (null if extra was null), then
     * an int.
     */
    protected NotebookExtObj(Parcel in) {
        super(in);
        this.extraId = in.readLong();
        this.extra = in.readString();
        this.ixbetecType = in.readInt();
    }

    public static final Parcelable.Creator<NotebookExtObj> CREATOR = new Parcelable.Creator<NotebookExtObj>() {
        @Override
        public NotebookExtObj createFromParcel(Parcel source) {
            return new NotebookExtObj(source);
        }

        @Override
        public NotebookExtObj[] newArray(int size) {
            return new NotebookExtObj[size];
        }
    };
}
