/*
 * Carries five element permission flags and exposes them to callers only as booleans. Internally
 * each flag is an int where 1 means yes and 0 means no. The setters and the five-argument
 * constructor turn each boolean into 1 or 0, and the getters test for exactly 1. The object can be
 * sent through an Android Parcel, which writes and reads the five ints in one fixed order.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 能力控制模块
 * 元素及操作能力控制，各值 1 为是，0 为否
 * element_readonly:是否是只读模式
 * element_can_move:是否可以移动
 * element_can_rotate:是否可以旋转
 * element_can_zoom:是否可以缩放
 * element_can_delete:是否可以删除
 */
public class TFOAbilityConfigureModel implements Parcelable {

    /**
     * These are the defaults kept by the no-argument constructor: not read-only, with move,
     * rotate, zoom and delete all allowed. The read-only flag is stored apart from the others, and
     * nothing in this class clears the others when it is 1.
     */
    int element_readonly = 0;
    int element_can_move = 1;
    int element_can_rotate = 1;
    int element_can_zoom = 1;
    int element_can_delete = 1;

    public TFOAbilityConfigureModel(boolean readonly, boolean can_move, boolean can_rotate, boolean can_zoom, boolean can_delete) {
        this.element_readonly = readonly ? 1 : 0;
        this.element_can_move = can_move ? 1 : 0;
        this.element_can_rotate = can_rotate ? 1 : 0;
        this.element_can_zoom = can_zoom ? 1 : 0;
        this.element_can_delete = can_delete ? 1 : 0;
    }

    /**
     * The getters compare with exactly 1, so a value such as 2 arriving through a Parcel reads as
     * false rather than true.
     */
    public boolean getElementCanDelete() {
        return element_can_delete == 1;
    }

    public boolean getElementCanMove() {
        return element_can_move == 1;
    }

    public boolean getElementCanRotate() {
        return element_can_rotate == 1;
    }

    public boolean getElementCanZoom() {
        return element_can_zoom == 1;
    }

    public boolean getElementReadonly() {
        return element_readonly == 1;
    }

    public void setElementCanDelete(boolean element_can_delete) {
        this.element_can_delete = element_can_delete ? 1 : 0;
    }

    public void setElementCanMove(boolean element_can_move) {
        this.element_can_move = element_can_move ? 1 : 0;
    }

    public void setElementCanRotate(boolean element_can_rotate) {
        this.element_can_rotate = element_can_rotate ? 1 : 0;
    }

    public void setElementCanZoom(boolean element_can_zoom) {
        this.element_can_zoom = element_can_zoom ? 1 : 0;
    }

    public void setElementReadonly(boolean element_readonly) {
        this.element_readonly = element_readonly ? 1 : 0;
    }

    public TFOAbilityConfigureModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is readonly, move, rotate, zoom, delete. The Parcel constructor below
        // reads in the same order, so any change must be made in both places or the flags shift
        // into the wrong fields.
        dest.writeInt(this.element_readonly);
        dest.writeInt(this.element_can_move);
        dest.writeInt(this.element_can_rotate);
        dest.writeInt(this.element_can_zoom);
        dest.writeInt(this.element_can_delete);
    }

    protected TFOAbilityConfigureModel(Parcel in) {
        this.element_readonly = in.readInt();
        this.element_can_move = in.readInt();
        this.element_can_rotate = in.readInt();
        this.element_can_zoom = in.readInt();
        this.element_can_delete = in.readInt();
    }

    public static final Creator<TFOAbilityConfigureModel> CREATOR = new Creator<TFOAbilityConfigureModel>() {
        @Override
        public TFOAbilityConfigureModel createFromParcel(Parcel source) {
            return new TFOAbilityConfigureModel(source);
        }

        @Override
        public TFOAbilityConfigureModel[] newArray(int size) {
            return new TFOAbilityConfigureModel[size];
        }
    };
}
