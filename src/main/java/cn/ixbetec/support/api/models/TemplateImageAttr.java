/*
 * Carries the image settings of a template area: seven int values plus the url and yurl strings.
 * LoganSquare reads them from JSON through the public accessors, and TemplateAreaObj writes them
 * into its own parcel. Every value is stored and returned exactly as set, with no defaults or
 * checks.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 图片样式类
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TemplateImageAttr implements Parcelable {
    private int h;
    private int imageH;
    private int imageW;
    private int order;
    private String url;
    private int w;
    private int x;
    private int y;
    private String yurl;

    /**
     * Leaves every int at zero and both strings null until the setters run.
     */
    public TemplateImageAttr() {
    }

    public int getH() {
        return h;
    }

    public int getImageH() {
        return imageH;
    }

    public int getImageW() {
        return imageW;
    }

    public int getOrder() {
        return order;
    }

    public String getUrl() {
        return url;
    }

    public int getW() {
        return w;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getYurl() {
        return yurl;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setImageH(int imageH) {
        this.imageH = imageH;
    }

    public void setImageW(int imageW) {
        this.imageW = imageW;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {

        this.y = y;
    }

    public void setYurl(String yurl) {
        this.yurl = yurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine values go out in declaration order, which the Parcel constructor must mirror
        // exactly. A new field needs a write here and a read at the same position there.
        dest.writeInt(this.h);
        dest.writeInt(this.imageH);
        dest.writeInt(this.imageW);
        dest.writeInt(this.order);
        dest.writeString(this.url);
        dest.writeInt(this.w);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeString(this.yurl);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; a string written as null comes
     * back as null.
     */
    protected TemplateImageAttr(Parcel in) {
        this.h = in.readInt();
        this.imageH = in.readInt();
        this.imageW = in.readInt();
        this.order = in.readInt();
        this.url = in.readString();
        this.w = in.readInt();
        this.x = in.readInt();
        this.y = in.readInt();
        this.yurl = in.readString();
    }

    /**
     * readParcelable in TemplateAreaObj finds this field by name to rebuild the object from the
     * parcel.
     */
    public static final Creator<TemplateImageAttr> CREATOR = new Creator<TemplateImageAttr>() {
        @Override
        public TemplateImageAttr createFromParcel(Parcel source) {
            return new TemplateImageAttr(source);
        }

        @Override
        public TemplateImageAttr[] newArray(int size) {
            return new TemplateImageAttr[size];
        }
    };
}
