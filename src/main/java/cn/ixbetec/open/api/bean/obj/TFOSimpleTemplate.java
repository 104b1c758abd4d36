/*
 * Describes one template entry (id, URL, thumbnail, and pricing and visibility ints) and lets it
 * pass between Android components as a Parcelable. getThumbnail() falls back to template_url when
 * no thumbnail is set. Parcelling keeps two fields, so a rebuilt object has its id and raw
 * thumbnail and defaults everything else.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * @描述 精简模板列表
 */
public class TFOSimpleTemplate implements Parcelable {

    private int template_id;
    private String template_url;
    private String thumbnail;
    private int is_charge;
    private int is_buy;
    private double price;
    private int is_public;

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_charge() {
        return is_charge;
    }

    public int getIs_public() {
        return is_public;
    }

    public double getPrice() {
        return price;
    }

    public int getTemplateId() {
        return template_id;
    }

    public String getTemplate_url() {
        return template_url;
    }

    public String getThumbnail() {
        // TextUtils.isEmpty is true for null and "". So thumbnail "" with template_url "a.png"
        // gives "a.png", thumbnail "b.png" gives "b.png", and both unset gives null.
        return TextUtils.isEmpty(thumbnail) ? template_url : thumbnail;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_charge(int is_charge) {
        this.is_charge = is_charge;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTemplateId(int template_id) {
        this.template_id = template_id;
    }

    public void setTemplate_url(String template_url) {
        this.template_url = template_url;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Only the template id and thumbnail are parcelled
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw thumbnail field, not getThumbnail(). The Parcel constructor must read an
        // int and then a String in this same order, or the values are read back wrong.
        dest.writeInt(this.template_id);
        dest.writeString(this.thumbnail);
    }

    public TFOSimpleTemplate() {
    }

    /**
     * After this, is_charge, is_buy, is_public and price read 0, and template_url is null, so
     * getThumbnail() returns the parcelled thumbnail with no fallback.
     */
    protected TFOSimpleTemplate(Parcel in) {
        this.template_id = in.readInt();
        this.thumbnail = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. newArray returns an array
     * of nulls.
     */
    public static final Parcelable.Creator<TFOSimpleTemplate> CREATOR = new Parcelable
            .Creator<TFOSimpleTemplate>() {
        @Override
        public TFOSimpleTemplate createFromParcel(Parcel source) {
            return new TFOSimpleTemplate(source);
        }

        @Override
        public TFOSimpleTemplate[] newArray(int size) {
            return new TFOSimpleTemplate[size];
        }
    };
}
