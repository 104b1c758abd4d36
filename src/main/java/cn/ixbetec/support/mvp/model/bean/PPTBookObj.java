/*
 * Carries one book record: a type code, size label, page count, activation flag, id and cover
 * image. It can be passed between Android components as a Parcelable and exchanged as JSON through
 * its mapper, which calls only the getters and setters. Parceling writes and reads the six fields
 * in one fixed sequence.
 */
package cn.ixbetec.support.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 时光轴集订单生成实体类
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PPTBookObj implements Parcelable {

    /**
     * podType : 2 pod类型
     * sizeName : 350*308mm pod书本规格
     * pageCount : 10 pod书本页数
     */
    private int podType;
    private String sizeName;
    private int pageCount;
    /**
     * This is a string, not a boolean. The mapper reads it as text, so a JSON true arrives as
     * "true".
     */
    private String isActive;//是否已电子书激活
    /**
     * Held as a long here, while PPTBookUpdateObj holds podId as a string, so copying an id
     * between the two needs a conversion.
     */
    private long podId;
    private String pptCoverImage;//电子书封面


    public String getIsActive() {
        return isActive;
    }

    public int getPageCount() {
        return pageCount;
    }

    public long getPodId() {
        return podId;
    }

    public int getPodType() {
        return podType;
    }

    public String getPptCoverImage() {
        return pptCoverImage;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPodId(long podId) {
        this.podId = podId;
    }

    public void setPodType(int podType) {
        this.podType = podType;
    }

    public void setPptCoverImage(String pptCoverImage) {
        this.pptCoverImage = pptCoverImage;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written with a typed call in declaration order, and the Parcel constructor
        // must read the same types in the same order. Otherwise a string would be read where an
        // int was written, and every later field would shift.
        dest.writeInt(this.podType);
        dest.writeString(this.sizeName);
        dest.writeInt(this.pageCount);
        dest.writeString(this.isActive);
        dest.writeLong(this.podId);
        dest.writeString(this.pptCoverImage);
    }

    /**
     * The JSON mapper starts from this empty instance and fills it key by key through the setters.
     */
    public PPTBookObj() {
    }

    protected PPTBookObj(Parcel in) {
        this.podType = in.readInt();
        this.sizeName = in.readString();
        this.pageCount = in.readInt();
        this.isActive = in.readString();
        this.podId = in.readLong();
        this.pptCoverImage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PPTBookObj> CREATOR = new Parcelable.Creator<PPTBookObj>() {
        @Override
        public PPTBookObj createFromParcel(Parcel source) {
            return new PPTBookObj(source);
        }

        @Override
        public PPTBookObj[] newArray(int size) {
            return new PPTBookObj[size];
        }
    };
}
