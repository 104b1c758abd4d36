/*
 * Records one change made to a book element as a parcelable entry: a change type, the content
 * before and after, a content id and an element model. The static factories choose the type and
 * fill the before and after fields from the element's current content. They all funnel into the
 * private all-fields constructor, which stores a newly built TFOBookElementModel instead of the
 * caller's object. changeImageCount turns a finished record into a +1, 0 or -1 image delta.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * API bean
 * 修改元素事件数据实体类
 */

public class TFOChangeElementInfoObj implements Parcelable {
    /**
     * 修改数据类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChangeType {
    }

    public static final int TYPE_ADD = 0;// 新增元素
    public static final int TYPE_DELETE = 1;// 删除元素
    public static final int TYPE_EDIT = 2;// 编辑元素内容
    public static final int TYPE_MOVE = 3;// 移动元素位置
    public static final int TYPE_ZOOM_ROTATE = 4;// 缩放-旋转元素

    /**
     * Expected to hold one of the TYPE_ constants, but nothing here checks it, so setType can
     * store any int.
     */
    int type;// 修改数据类型
    String from;// 操作前
    String to;// 操作后
    String contentId;// 内容id
    TFOBookElementModel elementModel;// 元素数据实体,备份


    /**
     * Only the factories and the Parcel constructor create instances; this empty constructor
     * leaves every field at its default.
     */
    private TFOChangeElementInfoObj() {
    }

    /**
     * An add has no prior content, so from is null and to is the element's current content.
     */
    private static TFOChangeElementInfoObj genAddElement(String contentId, TFOBookElementModel elementModel) {
        return new TFOChangeElementInfoObj(TYPE_ADD, null, elementModel.getElementContent(), contentId, elementModel);
    }

    public static TFOChangeElementInfoObj genAddOrEditElement(String contentId, TFOBookElementModel elementModel, String oldContent) {
        // Elements of type 2 always count as edits, whatever their image data. Any other type
        // counts as an add when its image URL is empty, and as an edit carrying oldContent
        // otherwise.
        if (elementModel.getElementType() == 2) {
            // 该类型的元素直接视为编辑元素
            return genEditElement(contentId, oldContent, elementModel);
        } else {
            if (TextUtils.isEmpty(elementModel.getImageContentExpand().getImageUrl())) {
                // 图片没网址就视为添加元素
                return genAddElement(contentId, elementModel);
            } else {
                // 否则就编辑图片内容
                return genEditElement(contentId, oldContent, elementModel);
            }
        }
    }

    /**
     * A delete keeps the current content as from and null as to, so changeImageCount returns -1
     * for an image-counted element.
     */
    public static TFOChangeElementInfoObj genDeleteElement(String contentId, TFOBookElementModel elementModel) {
        return new TFOChangeElementInfoObj(TYPE_DELETE, elementModel.getElementContent(), null, contentId, elementModel);
    }

    private static TFOChangeElementInfoObj genEditElement(String contentId, String oldContent, TFOBookElementModel elementModel) {
        return new TFOChangeElementInfoObj(TYPE_EDIT, oldContent, elementModel.getElementContent(), contentId, elementModel);
    }

    /**
     * Moves and zoom/rotate changes fill only to, and changeImageCount falls to its default branch
     * for them and returns 0.
     */
    public static TFOChangeElementInfoObj genMoveElement(String contentId, TFOBookElementModel elementModel) {
        return new TFOChangeElementInfoObj(TYPE_MOVE, null, elementModel.getElementContent(), contentId, elementModel);
    }

    public static TFOChangeElementInfoObj genZoomRotateElement(String contentId, TFOBookElementModel elementModel) {
        return new TFOChangeElementInfoObj(TYPE_ZOOM_ROTATE, null, elementModel.getElementContent(), contentId, elementModel);
    }

    /**
     * from and to get the same non-empty text, so changeImageCount takes the TYPE_EDIT branch with
     * both sides filled and returns 0. Such a record changes no image count.
     */
    public static TFOChangeElementInfoObj justEditOtherText(String contentId, TFOBookElementModel elementModel) {
        return new TFOChangeElementInfoObj(TYPE_EDIT, "应付changeImageCount,随便写了个值", "应付changeImageCount,随便写了个值", contentId, elementModel);
    }

    /**
     * 变更的图片数量
     */
    public int changeImageCount() {
        // Only elements whose getElementType() is 1 are counted; a null model or any other type
        // yields 0.
        if (elementModel == null) return 0;
        if (elementModel.getElementType() != 1) return 0;
        switch (getType()) {
            case TYPE_EDIT:
            case TYPE_ADD:
                // Adds and edits share this rule. With from null and to "x" the result is 1. With
                // from "a" and to empty it is -1. With both filled, as in a replacement, it is 0.
                if (TextUtils.isEmpty(from)) {
                    return TextUtils.isEmpty(to) ? 0 : 1;
                } else {
                    return TextUtils.isEmpty(to) ? -1 : 0;
                }
            case TYPE_DELETE:
                return -1;
            default:
                return 0;
        }
    }

    public String getContentId() {
        return contentId;
    }

    public TFOBookElementModel getElementModel() {
        return elementModel;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setElementModel(TFOBookElementModel elementModel) {
        this.elementModel = elementModel;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order type, from, to, contentId, elementModel must match the reads in the Parcel
        // constructor, or fields come back shifted.
        dest.writeInt(this.type);
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeString(this.contentId);
        dest.writeParcelable(this.elementModel, flags);
    }

    private TFOChangeElementInfoObj(int type, String from, String to, String contentId, TFOBookElementModel elementModel) {
        this.type = type;
        this.from = from;
        this.to = to;
        this.contentId = contentId;
        // The record keeps a new TFOBookElementModel built from the argument, so it is a separate
        // object from the caller's model.
        this.elementModel = new TFOBookElementModel(elementModel);
    }

    protected TFOChangeElementInfoObj(Parcel in) {
        this.type = in.readInt();
        this.from = in.readString();
        this.to = in.readString();
        this.contentId = in.readString();
        // The element model's class loader lets the nested Parcelable be recreated.
        this.elementModel = in.readParcelable(TFOBookElementModel.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<TFOChangeElementInfoObj> CREATOR = new Creator<TFOChangeElementInfoObj>() {
        @Override
        public TFOChangeElementInfoObj createFromParcel(Parcel source) {
            return new TFOChangeElementInfoObj(source);
        }

        @Override
        public TFOChangeElementInfoObj[] newArray(int size) {
            return new TFOChangeElementInfoObj[size];
        }
    };
}
