/*
 * Describes one page of a book: background, content, ad ids, zoom, a template id with jump-target
 * fields, catalog text, and a page kind in coverType compared with the COVER_TYPE constants. The
 * LoganSquare annotation lets the JSON mapper fill it through its accessors. Parcelable lets
 * Android pass it between components, with writeToParcel and the Parcel constructor sharing one
 * field order.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * 成册页对象定义
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodPageObj implements Parcelable {
    /**页面类型为祝福**/
    public static final int COVER_TYPE_WISHES = 0;
    /**页面类型为封面**/
    public static final int COVER_TYPE_COVER = 1;
    /**页面类型为封底**/
    public static final int COVER_TYPE_BACK_COVER = 2;
    /**页面类型为助推小结**/
    public static final int COVER_TYPE_FLAP = 4;

    /** 页面背景颜色 */
    private String bgColor;

    /** 页面背景图片 */
    private String bgImage;

    /** 页面内容 */
    private String content;

    /**广告配置列表*/
    private ArrayList<Integer> adList;

    /**页面焦点 **/
    private float zoom = 0f;

    /** 微动效模板id **/
    private int templateId;

    /**微动效跳转成书ID*/
    private String infoid;
    /** 微动效跳转成书缩略页码*/
    private int infoidPageNum;
    /**微动效跳转成书缩略用户ID*/
    private String infoidUid;

    // 判断页面是否铺满
    public boolean isFullScreen() {
        // True only when zoom is exactly 1; the default 0 and a value such as 0.99 both give
        // false.
        return zoom == 1;
    }

    /**
     * 目录内容
     */
    private String catalog;

    /**
     * 相对封面来说，这个属性的值范围 ：1，2，4；用来判断页面是封面还是封底或助推小结页
     */
    private int coverType = -9527;

    /**
     * Leaves coverType at -9527, which none of the COVER_TYPE constants use, so a page whose JSON
     * had no coverType matches none of those kinds.
     */
    public PodPageObj() {
    }

    public ArrayList<Integer> getAdList() {
        return adList;
    }

    public void setAdList(ArrayList<Integer> adList) {
        this.adList = adList;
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

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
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

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor: the same fields in the same order. adList
     * goes through writeList, which writes each Integer as a generic value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bgColor);
        dest.writeString(this.bgImage);
        dest.writeString(this.content);
        dest.writeList(this.adList);
        dest.writeFloat(this.zoom);
        dest.writeString(this.catalog);
        dest.writeInt(this.templateId);
        dest.writeString(this.infoid);
        dest.writeInt(this.infoidPageNum);
        dest.writeString(this.infoidUid);
        dest.writeInt(this.coverType);
    }

    protected PodPageObj(Parcel in) {
        this.bgColor = in.readString();
        this.bgImage = in.readString();
        this.content = in.readString();
        // adList is never null after this constructor, because readList fills the list created
        // here; Integer's class loader is enough for boxed ints.
        this.adList = new ArrayList<Integer>();
        in.readList(this.adList, Integer.class.getClassLoader());
        this.zoom = in.readFloat();
        this.catalog = in.readString();
        this.templateId = in.readInt();
        this.infoid = in.readString();
        this.infoidPageNum = in.readInt();
        this.infoidUid = in.readString();
        this.coverType = in.readInt();
    }

    /**
     * Android uses this to rebuild pages, including those in PodInfoResponse's coverList and
     * pageList.
     */
    public static final Creator<PodPageObj> CREATOR = new Creator<PodPageObj>() {
        @Override
        public PodPageObj createFromParcel(Parcel in) {
            return new PodPageObj(in);
        }

        @Override
        public PodPageObj[] newArray(int size) {
            return new PodPageObj[size];
        }
    };
}
