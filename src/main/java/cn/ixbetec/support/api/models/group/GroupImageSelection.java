/*
 * Describes one entry of an image selection list: either a title entry keyed by a date, or an
 * image entry holding an ImgObj. Type codes are the TYPE_ constants. The image constructor fixes
 * the type to TYPE_IMAGE and computes a width-to-height ratio, which setHeight then uses to derive
 * the width. Equality and hashing use only the date, type, image and title.
 */
package cn.ixbetec.support.api.models.group;

import cn.ixbetec.support.api.models.ImgObj;

/**
 * 图片选择结果
 */
public class GroupImageSelection {
    public final static int TYPE_DATE = 1;
    public final static int TYPE_IMAGE_LEFT = 2;
    public final static int TYPE_IMAGE_RIGHT = 3;
    public final static int TYPE_IMAGE_FULL = 4;
    public final static int TYPE_GROUP_DETAIL = 5;
    public final static int TYPE_IMAGE = 6;

    /**
     * hasAll: 是否有查看全部
     * row:    显示多少行（日期栏目）
     */
    private boolean hasAll;
    private int row;
    /**
     * Holds width divided by height of the image, set by the image constructor or setRatio;
     * entries made with a title constructor keep 0.
     */
    private float ratio;
    private int imageSize;
    private ImgObj imageObj;
    private String title;
    private long keyDate;
    private int type;
    private int height;
    private int width;

    public GroupImageSelection(long keyDate, String title, @GROUP_SELECTION int type) {
        this.keyDate = keyDate;
        this.type = type;
        this.title = title;
    }

    public GroupImageSelection(long keyDate, String title, @GROUP_SELECTION int type, boolean hasAll, int row) {
        this.keyDate = keyDate;
        this.type = type;
        this.title = title;
        this.hasAll = hasAll;
        this.row = row;
    }

    public GroupImageSelection(long keyDate, ImgObj imageObj) {
        this.keyDate = keyDate;
        this.imageObj = imageObj;
        // The float cast makes this a floating division, so 1200 by 800 gives 1.5. A zero real
        // height gives an infinite or NaN ratio instead of an exception.
        ratio = (float) imageObj.getRealWidth() / imageObj.getRealHeight();
        type = TYPE_IMAGE;
    }

    public int getHeight() {
        return height;
    }

    public ImgObj getImageObj() {
        return imageObj;
    }

    public int getImageSize() {
        return imageSize;
    }

    public long getKeyDate() {
        return keyDate;
    }

    public float getRatio() {
        return ratio;
    }

    public int getRow() {
        return row;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public boolean isHasAll() {
        return hasAll;
    }

    public void setHasAll(boolean hasAll) {
        this.hasAll = hasAll;
    }

    /**
     * Width follows height through ratio and is truncated: with ratio 1.5, height 200 gives width
     * 300, and with ratio 4/3, height 100 gives 133. With ratio 0, as on title entries, width
     * becomes 0, and a later setWidth call replaces the derived value.
     */
    public void setHeight(int height) {
        this.height = height;
        this.width = (int) (height * ratio);
    }

    public void setImageObj(ImgObj imageObj) {
        this.imageObj = imageObj;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setKeyDate(long keyDate) {
        this.keyDate = keyDate;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        else if (obj == null || GroupImageSelection.class != obj.getClass()) return false;

        GroupImageSelection selection = (GroupImageSelection) obj;
        // hasAll, row, ratio, imageSize, height and width are ignored, so two entries that differ
        // only in these values are equal.
        if (keyDate != selection.keyDate) return false;
        if (type != selection.type) return false;
        if (imageObj != null ? !imageObj.equals(selection.imageObj) : selection.imageObj != null)
            return false;

        return title != null ? title.equals(selection.title) : selection.title == null;
    }

    @Override
    public int hashCode() {
        int result = (imageObj != null ? imageObj.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (int) (keyDate ^ (keyDate >>> 32));
        result = 31 * result + type;
        return result;
    }

    /**
     * An annotation with no elements, applied to the type parameter of the two title constructors.
     */
    public @interface GROUP_SELECTION {
    }
}
