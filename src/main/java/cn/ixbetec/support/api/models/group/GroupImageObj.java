/*
 * Represents a group photo as a PhotoModel subclass that keeps its own id, uri, url, width and
 * height, plus a remark, a local flag, an orientation code, name labels and a time node. The
 * getters for uri, url, width and height override the parent's and read these own fields. Equality
 * and hashing combine the parent's result with _id, url, width, height and uri. Parceling writes
 * the parent's part first and then these fields, and the reading constructor consumes them in the
 * same order.
 */
package cn.ixbetec.support.api.models.group;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.mvp.model.bean.TimeObj;

import java.util.List;

/**
 * 时光圈图片
 */
public class GroupImageObj extends PhotoModel implements Parcelable {

    private String id;
    private Uri uri;
    private String _id;
    private String url;
    private int width;
    private int height;

    /**
     * 说明
     */
    private String remark;
    /**
     * 是否本地图片
     */
    private boolean isLocal;
    /**
     * 图片方向 1 正面朝上、正常
     * 2 正面朝上、镜像
     * 3 正面朝下、正常
     * 4 正面朝下、镜像
     * 5 逆时针旋转90、正常
     * 6 逆时针旋转90、镜像
     * 7 顺时针旋转90、正常
     * 8 顺时针旋转90、镜像
     */
    private int imageOrientation;
    /**
     * 图片上的标签
     */
    private List<GroupNameLabelObj> nameLabels;
    /**
     * 所属节点
     */
    private TimeObj time;

    /**
     * Copies photoId into _id and copies the uri, size and url into this object's own fields. The
     * implicit no-argument super constructor runs first, so the parent's own state is whatever
     * that constructor sets, and id, remark and the other fields stay at their defaults.
     */
    public GroupImageObj(PhotoModel photoModel) {
        this._id = photoModel.getPhotoId();
        this.uri = photoModel.getUri();
        this.width = photoModel.getWidth();
        this.height = photoModel.getHeight();
        this.url = photoModel.getUrl();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, so a subclass instance never equals a GroupImageObj;
        // after that, the parent's equals must also agree.
        if (o == null || GroupImageObj.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GroupImageObj that = (GroupImageObj) o;

        // Only width, height, _id, url and uri are compared; id, remark, isLocal, orientation,
        // labels and time do not affect equality.
        if (width != that.width) return false;
        if (height != that.height) return false;
        if (_id != null ? !_id.equals(that._id) : that._id != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        return uri != null ? uri.equals(that.uri) : that.uri == null;

    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash and mixes in the same five fields that equals compares,
        // multiplying by 31 at each step. Objects that are equal here therefore get equal hashes
        // as long as the parent's equals and hashCode agree.
        int result = super.hashCode();
        result = 31 * result + (_id != null ? _id.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        return result;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public int getImageOrientation() {
        return imageOrientation;
    }

    public List<GroupNameLabelObj> getNameLabels() {
        return nameLabels;
    }

    public String getRemark() {
        return remark;
    }

    public TimeObj getTime() {
        return time;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public String get_id() {
        return _id;
    }

    public boolean isLocal() {
        return isLocal;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageOrientation(int imageOrientation) {
        this.imageOrientation = imageOrientation;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setNameLabels(List<GroupNameLabelObj> nameLabels) {
        this.nameLabels = nameLabels;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTime(TimeObj time) {
        this.time = time;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public GroupImageObj() {
    }

    public GroupImageObj(Uri uri) {
        this.uri = uri;
    }

    public GroupImageObj(String url) {
        this.url = url;
    }

    public static final Creator<GroupImageObj> CREATOR = new Creator<GroupImageObj>() {
        @Override
        public GroupImageObj createFromParcel(Parcel in) {
            return new GroupImageObj(in);
        }

        @Override
        public GroupImageObj[] newArray(int size) {
            return new GroupImageObj[size];
        }
    };

    protected GroupImageObj(Parcel in) {
        // The parent reads its section first because writeToParcel wrote it first; every read
        // after it mirrors the write order, with uri last.
        super(in);
        id = in.readString();
        _id = in.readString();
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
        remark = in.readString();
        // Any nonzero byte means local; the writer only ever writes 1 or 0.
        isLocal = in.readByte() != 0;
        imageOrientation = in.readInt();
        // The list is rebuilt as a new list through the label CREATOR, and a null list written by
        // writeTypedList comes back as null.
        nameLabels = in.createTypedArrayList(GroupNameLabelObj.CREATOR);
        time = in.readParcelable(TimeObj.class.getClassLoader());
        uri = in.readParcelable(Uri.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(_id);
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(remark);
        dest.writeByte((byte) (isLocal ? 1 : 0));
        dest.writeInt(imageOrientation);
        dest.writeTypedList(nameLabels);
        dest.writeParcelable(time, flags);
        dest.writeParcelable(uri, flags);
    }

}
