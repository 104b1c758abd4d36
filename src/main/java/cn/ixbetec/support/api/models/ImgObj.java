/*
 * Models an image that extends PhotoModel with location, remark, face tags, name labels, time and
 * creator data. It also holds local state such as selection, content, group key and compression
 * rate, which the JsonIgnore marks keep out of JSON. Instances travel through Parcelable:
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, after
 * PhotoModel's own block. The class converts to and from TFOResourceObj and to a plain PhotoModel.
 * It also derives display values: an image path, the size corrected for rotation and the number of
 * tagged faces.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.open.api.bean.obj.TFOResourceObj;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.mvp.model.bean.TimeObj;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ImgObj extends PhotoModel implements Parcelable {

    /**
     * Each instance is rebuilt through the Parcel constructor, and newArray supplies typed arrays
     * as the Parcelable contract requires.
     */
    public static final Creator<ImgObj> CREATOR = new Creator<ImgObj>() {
        @Override
        public ImgObj createFromParcel(Parcel in) {
            return new ImgObj(in);
        }

        @Override
        public ImgObj[] newArray(int size) {
            return new ImgObj[size];
        }
    };
    /**
     * The JsonIgnore fields are carried only through the parcel, never through the JSON mapper.
     */
    @JsonIgnore
    private String content;
    private double lat;
    private double lng;
    @JsonIgnore
    private int primaryColor;
    private String remark;
    @JsonIgnore
    private int selected;
    private List<ImgTagObj> tags;
    @JsonIgnore
    private String groupKey;
    @JsonIgnore
    private int compressRate;
    private String id;
    private boolean isLocal;
    private int imageOrientation;
    private List<GroupNameLabelObj> nameLabel;
    private TimeObj time;
    private GroupNameLabelObj creator;
    private long uploadtime;

    /**
     * Every constructor starts with these same defaults: remark and both lists are non-null, and
     * the image counts as local until told otherwise.
     */
    public ImgObj() {
        remark = "";
        tags = new ArrayList<>();
        isLocal = true;
        nameLabel = new ArrayList<>();
    }

    @Override
    public boolean equals(Object img) {
        // When this object has an id, only the ids are compared. Without an id, two objects are
        // equal when their urls or their local paths match and both width and height are the same.
        // So the same url at 800x600 and at 800x601 counts as different.
        ImgObj obj = (ImgObj) img;
        if (id != null) {
            return id.equals(obj.getId());
        }
        if (((getUrl() != null && getUrl().equals(obj.getUrl())) ||
                (getLocalPath() != null && getLocalPath().equals(obj.getLocalPath())))
                && getWidth() == obj.getWidth() && getHeight() == obj.getHeight()) {
            return true;
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // PhotoModel writes its block first, and the Parcel constructor reads it first through
        // super(in). Every later write here has a read of the same type, in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.primaryColor);
        dest.writeString(this.remark);
        dest.writeInt(this.selected);
        dest.writeTypedList(this.tags);
        dest.writeString(this.groupKey);
        dest.writeInt(this.compressRate);
        dest.writeString(this.id);
        // The boolean travels as one byte, 1 for true, and is read back as true for any non-zero
        // value.
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
        dest.writeInt(this.imageOrientation);
        dest.writeTypedList(this.nameLabel);
        // Each of these may be null. On the reading side, readParcelable uses the class loader of
        // the matching type.
        dest.writeParcelable(this.time, flags);
        dest.writeParcelable(this.creator, flags);
        dest.writeLong(this.uploadtime);
    }

    /**
     * Copies id, url, size, orientation, date and remark from the resource. getTFOResource copies
     * the same seven values back.
     */
    public ImgObj(TFOResourceObj res) {
        remark = "";
        tags = new ArrayList<>();
        isLocal = true;
        nameLabel = new ArrayList<>();
        setId(res.getImageId());
        setUrl(res.getImageUrl());
        setWidth(res.getImageWidth());
        setHeight(res.getImageHeight());
        setImageOrientation(res.getImageOrientation());
        setUploadtime(res.getImageDate());
        setRemark(res.getImageRemark());
    }

    /**
     * Sets only url and localPath. Width and height are not set here.
     */
    public ImgObj(String localPath, String url) {
        remark = "";
        tags = new ArrayList<>();
        isLocal = true;
        nameLabel = new ArrayList<>();
        setUrl(url);
        setLocalPath(localPath);
    }

    public ImgObj(String url, int width, int height) {
        remark = "";
        tags = new ArrayList<>();
        isLocal = true;
        nameLabel = new ArrayList<>();
        setUrl(url);
        setWidth(width);
        setHeight(height);
    }

    /**
     * The defaults are set first, but each read then replaces them, so a null remark written to
     * the parcel comes back as null.
     */
    protected ImgObj(Parcel in) {
        super(in);
        remark = "";
        tags = new ArrayList<>();
        isLocal = true;
        nameLabel = new ArrayList<>();
        this.content = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.primaryColor = in.readInt();
        this.remark = in.readString();
        this.selected = in.readInt();
        this.tags = in.createTypedArrayList(ImgTagObj.CREATOR);
        this.groupKey = in.readString();
        this.compressRate = in.readInt();
        this.id = in.readString();
        this.isLocal = in.readByte() != 0;
        this.imageOrientation = in.readInt();
        this.nameLabel = in.createTypedArrayList(GroupNameLabelObj.CREATOR);
        this.time = in.readParcelable(TimeObj.class.getClassLoader());
        this.creator = in.readParcelable(GroupNameLabelObj.class.getClassLoader());
        this.uploadtime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCompressRate() {
        return compressRate;
    }

    public String getContent() {
        return content;
    }

    public GroupNameLabelObj getCreator() {
        return creator;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getId() {
        return id;
    }

    public int getImageOrientation() {
        return imageOrientation;
    }

    public void setImageOrientation(int imageOrientation) {
        this.imageOrientation = imageOrientation;
    }

    public String getImgPath() {
        // A non-empty local path wins. Otherwise, a url that does not contain http anywhere is
        // treated as relative and prefixed with a fixed image host base, while a full url is
        // returned unchanged. With neither set, the result is null.
        if (!TextUtils.isEmpty(getLocalPath())) {
            return getLocalPath();
        } else if (!TextUtils.isEmpty(getUrl())) {
            if (!getUrl().contains("http")) {
                return "http://img.example//" + getUrl();
            }
            return getUrl();
        }
        return null;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getMatchFaces() {
        // Counts the tags that carry user info. Three tags where two have user info gives 2, and a
        // null list gives 0.
        if (tags == null) return 0;
        int faces = 0;
        for (ImgTagObj tag : tags) {
            if (tag.getUserInfo() != null) faces++;
        }
        return faces;
    }

    public List<GroupNameLabelObj> getNameLabel() {
        return nameLabel;
    }

    @Override
    public String getObjectKey() {
        // The key is the url, so it is null when only a local path is set.
        return getUrl();
    }

    public PhotoModel getPhotoModel() {
        // Copies only the PhotoModel-level values into a new PhotoModel. It uses PhotoModel's
        // orientation rather than imageOrientation, and leaves out tags, remark and the other
        // ImgObj data.
        PhotoModel photoModel = new PhotoModel();
        photoModel.setLocalPath(getLocalPath());
        photoModel.setPhotoId(getPhotoId());
        photoModel.setUrl(getUrl());
        photoModel.setWidth(getWidth());
        photoModel.setHeight(getHeight());
        photoModel.setOrientation(getOrientation());
        return photoModel;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getRealHeight() {
        // For an image stored as 4000x3000 with imageOrientation 6, getRealHeight returns 4000 and
        // getRealWidth returns 3000.
        return isReversal() ? getWidth() : getHeight();
    }

    public int getRealWidth() {
        return isReversal() ? getHeight() : getWidth();
    }

    public String getRemark() {
        // A null remark, whether from setRemark or from the parcel, becomes an empty string on
        // first read, so this getter never returns null.
        if (remark == null) remark = "";
        return remark;
    }

    public int getSelected() {
        return selected;
    }

    public TFOResourceObj getTFOResource() {
        // Passes the stored width and height, not the rotation-corrected values, together with
        // imageOrientation.
        TFOResourceObj res = new TFOResourceObj();
        res.setImageId(getId());
        res.setImageWidth(getWidth());
        res.setImageHeight(getHeight());
        res.setImageOrientation(getImageOrientation());
        res.setImageDate(getUploadtime());
        res.setImageUrl(getUrl());
        res.setImageRemark(getRemark());
        return res;
    }

    public List<ImgTagObj> getTags() {
        return tags;
    }

    public TimeObj getTime() {
        return time;
    }

    public long getUploadtime() {
        return uploadtime;
    }

    public boolean isLocal() {
        return isLocal;
    }

    // orientations 6 and 8 are rotated by 90 degrees
    public boolean isReversal() {
        return imageOrientation == 6 || imageOrientation == 8;
    }

    public boolean isSelected() {
        // Any positive value counts as selected, while 0 and negative values do not.
        return selected > 0;
    }

    public void setCompressRate(int compressRate) {
        this.compressRate = compressRate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreator(GroupNameLabelObj creator) {
        this.creator = creator;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setNameLabel(List<GroupNameLabelObj> nameLabel) {
        this.nameLabel = nameLabel;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setTags(List<ImgTagObj> tags) {
        this.tags = tags;
    }

    public void setTime(TimeObj time) {
        this.time = time;
    }

    public void setUploadtime(long uploadtime) {
        this.uploadtime = uploadtime;
    }

}
