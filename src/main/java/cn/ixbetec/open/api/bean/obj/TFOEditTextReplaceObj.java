/*
 * Pairs a page index with an element model so a text replacement can be passed between Android
 * components in a Parcel, with plain accessors for both fields.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * API bean
 * 文本替换
 */
public class TFOEditTextReplaceObj implements Parcelable {

    int page_index;
    TFOBookElementModel element_model;

    public TFOBookElementModel getElementModel() {
        return element_model;
    }

    public int getPageIndex() {
        return page_index;
    }

    public void setElementModel(TFOBookElementModel element_model) {
        this.element_model = element_model;
    }

    public void setPageIndex(int page_index) {
        this.page_index = page_index;
    }


    /**
     * A new instance has page index 0 and a null element model until the setters run.
     */
    public TFOEditTextReplaceObj() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written before the Parcelable, and the Parcel constructor must read them in
        // that same order.
        dest.writeInt(this.page_index);
        dest.writeParcelable(this.element_model, flags);
    }

    protected TFOEditTextReplaceObj(Parcel in) {
        this.page_index = in.readInt();
        // The element model's class loader lets the nested Parcelable be recreated; a null written
        // here reads back as null.
        this.element_model = in.readParcelable(TFOBookElementModel.class.getClassLoader());
    }

    public static final Creator<TFOEditTextReplaceObj> CREATOR = new Creator<TFOEditTextReplaceObj>() {
        @Override
        public TFOEditTextReplaceObj createFromParcel(Parcel source) {
            return new TFOEditTextReplaceObj(source);
        }

        @Override
        public TFOEditTextReplaceObj[] newArray(int size) {
            return new TFOEditTextReplaceObj[size];
        }
    };
}
