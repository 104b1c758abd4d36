package cn.ixbetec.ui.calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;

/**
 * One photo of a calendar that can be swapped with the photo being edited: its page (content id
 * and position), a title ("封面" or the month) and the photo element; selected when picked.
 */
public class CalendarImageChangeObj implements Parcelable {
    private String contentId;
    private int position;
    private String title;
    private TFOBookElementModel elementModel;
    private boolean selected;

    public CalendarImageChangeObj() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TFOBookElementModel getElementModel() {
        return elementModel;
    }

    public void setElementModel(TFOBookElementModel elementModel) {
        this.elementModel = elementModel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeInt(position);
        dest.writeString(title);
        dest.writeParcelable(elementModel, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    protected CalendarImageChangeObj(Parcel in) {
        contentId = in.readString();
        position = in.readInt();
        title = in.readString();
        elementModel = in.readParcelable(TFOBookElementModel.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    public static final Creator<CalendarImageChangeObj> CREATOR = new Creator<CalendarImageChangeObj>() {
        @Override
        public CalendarImageChangeObj createFromParcel(Parcel in) {
            return new CalendarImageChangeObj(in);
        }

        @Override
        public CalendarImageChangeObj[] newArray(int size) {
            return new CalendarImageChangeObj[size];
        }
    };
}
