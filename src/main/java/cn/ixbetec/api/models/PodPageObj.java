/*
 * Describes one page of a book: its template, its background, its text, its ad slots, its zoom and
 * its cover or catalogue markers. JSON mapping runs through the getters and setters. The page can
 * also cross a Parcel, where writeToParcel and the Parcel constructor share one fixed field order.
 * PodInfoResponse keeps lists of these pages and rebuilds them through CREATOR.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * All fields are private, so LoganSquare maps the getter and setter pairs as the JSON properties.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodPageObj implements Parcelable {

    // 模板Id
    private int templateId;
    private String infoid;
    private int infoidPageNum;
    private String infoidUid;
    // 背景颜色
    private String bgColor;
    // 背景图片
    private String bgImage;
    // 模板文字
    private String content;
    // 广告页坑位
    private ArrayList<Integer> adList;
    //为1 全屏
    private float zoom = 0;
    //是目录类型
    private String catalog;
    //封面标识
    private int coverType;


    /**
     * Reads fields in the same order writeToParcel writes them, which differs from the declaration
     * order; both methods must change together.
     */
    protected PodPageObj(Parcel in) {
        bgColor = in.readString();
        bgImage = in.readString();
        content = in.readString();
        // readList adds to an existing list, so a fresh one is created first; when a null adList
        // was written, no entries are added and the field comes back as an empty list, not null.
        adList = new ArrayList<Integer>();
        in.readList(this.adList, Integer.class.getClassLoader());
        zoom = in.readFloat();
        catalog = in.readString();
        templateId = in.readInt();
        infoid = in.readString();
        infoidPageNum = in.readInt();
        infoidUid = in.readString();
        coverType = in.readInt();
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getInfoid() {
        return infoid;
    }

    public void setInfoid(String infoid) {
        this.infoid = infoid;
    }

    public int getInfoidPageNum() {
        return infoidPageNum;
    }

    public void setInfoidPageNum(int infoidPageNum) {
        this.infoidPageNum = infoidPageNum;
    }

    public String getInfoidUid() {
        return infoidUid;
    }

    public void setInfoidUid(String infoidUid) {
        this.infoidUid = infoidUid;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<Integer> getAdList() {
        return adList;
    }

    public void setAdList(ArrayList<Integer> adList) {
        this.adList = adList;
    }


    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /**
     * Exact float comparison: a zoom of 1.0 gives true, while 0.99 or the default 0 gives false.
     */
    public boolean isFullScreen() {
        return zoom == 1;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }


    /**
     * Used by the JSON mapper to create the empty page it then fills through the setters.
     */
    public PodPageObj() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Value order here defines the parcel layout read back by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bgColor);
        dest.writeString(this.bgImage);
        dest.writeString(this.content);
        // writeList stores each Integer with a type tag, so the reader needs only a class loader
        // and not a CREATOR.
        dest.writeList(this.adList);
        dest.writeFloat(this.zoom);
        dest.writeString(this.catalog);
        dest.writeInt(this.templateId);
        dest.writeString(this.infoid);
        dest.writeInt(this.infoidPageNum);
        dest.writeString(this.infoidUid);
        dest.writeInt(this.coverType);
    }

    /**
     * Used both to unparcel a single page and by PodInfoResponse's createTypedArrayList for
     * coverList and pageList.
     */
    public static final Creator<PodPageObj> CREATOR = new Creator<PodPageObj>() {
        @Override
        public PodPageObj createFromParcel(Parcel source) {
            return new PodPageObj(source);
        }

        @Override
        public PodPageObj[] newArray(int size) {
            return new PodPageObj[size];
        }
    };
}
