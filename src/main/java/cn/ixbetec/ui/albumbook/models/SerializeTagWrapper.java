/*
 * Carries a Tag's image URL, remark, name, type and display name so they can be written to and
 * read from an Android Parcel. The public constructor copies the five values out of a Tag. getTag
 * builds a fresh Tag from them, so the Tag passed in is never stored or changed.
 */
package cn.ixbetec.ui.albumbook.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.api.bean.response.Tag;

public class SerializeTagWrapper implements Parcelable {
    private String img_url;

    private String show_remark;

    private String name;

    private int type;

    private String show_name;

    public SerializeTagWrapper(Tag tag) {
        img_url     = tag.getImgUrl();
        show_remark = tag.getShowRemark();
        name        = tag.getName();
        type        = tag.getType();
        show_name   = tag.getShowName();
    }

    public Tag getTag() {
        Tag tag = new Tag();
        tag.setImgUrl(img_url);
        tag.setName(name);
        tag.setShowRemark(show_remark);
        tag.setType(type);
        tag.setShowName(show_name);
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img_url);
        dest.writeString(this.show_remark);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.show_name);
    }

    protected SerializeTagWrapper(Parcel in) {
        this.img_url = in.readString();
        this.show_remark = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.show_name = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<SerializeTagWrapper> CREATOR = new Parcelable.Creator<SerializeTagWrapper>() {
        @Override
        public SerializeTagWrapper createFromParcel(Parcel source) {
            return new SerializeTagWrapper(source);
        }

        @Override
        public SerializeTagWrapper[] newArray(int size) {
            return new SerializeTagWrapper[size];
        }
    };
}
