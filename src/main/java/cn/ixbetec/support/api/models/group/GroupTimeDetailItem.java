/*
 * Represents one entry of a group time detail. Its itemType records which constructor built it and
 * so which fields are meaningful: title and content text, a single image with its aspect ratio, an
 * expand bar with a sub-id and counts, a list of GroupNameLabelObj entries, or a divider. Equality
 * and hashing use the type and content fields, never the layout sizes.
 */
package cn.ixbetec.support.api.models.group;

import cn.ixbetec.support.api.models.ImgObj;

import java.util.ArrayList;

public class GroupTimeDetailItem {
    /**
     * Constructors set only TYPE_TEXT_CONTENT, TYPE_IMAGE, TYPE_EXPANDED_BAR, TYPE_AT_LAYOUT and
     * TYPE_DIVIDER. The other three codes are reached only through setItemType.
     */
    public static final int TYPE_TEXT_CONTENT = 1;
    public static final int TYPE_IMAGE_LEFT   = 2;
    public static final int TYPE_IMAGE_RIGHT  = 3;
    public static final int TYPE_IMAGE_FULL   = 4;
    public static final int TYPE_EXPANDED_BAR = 5;
    public static final int TYPE_AT_LAYOUT    = 6;
    public static final int TYPE_DIVIDER      = 7;
    public static final int TYPE_IMAGE        = 8;
    private ArrayList<GroupNameLabelObj> atFriends;
    private String title;
    private String content;
    private String subTimeId;
    private ImgObj imgObj;
    private int imageSize;
    private boolean hasAll;
    private int row;
    private float ratio;
    private int width;
    private int height;
    /**
     * Defaults to text, so the title/content constructor needs no assignment of its own.
     */
    private int itemType = TYPE_TEXT_CONTENT;

    public GroupTimeDetailItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public GroupTimeDetailItem(ImgObj imgObj) {
        this.imgObj = imgObj;
        this.itemType = TYPE_IMAGE;
        // Width over height as a float, so an 800 by 600 image gives about 1.33.
        ratio = (float) (imgObj.getRealWidth()) / imgObj.getRealHeight();
    }

    public GroupTimeDetailItem(String subTimeId, String title, int imageSize, boolean hasAll,
                               int row) {
        this.itemType = TYPE_EXPANDED_BAR;
        this.subTimeId = subTimeId;
        this.imageSize = imageSize;
        this.title = title;
        this.hasAll = hasAll;
        this.row = row;

    }

    public GroupTimeDetailItem() {
        this.itemType = TYPE_DIVIDER;
    }

    public GroupTimeDetailItem(ArrayList<GroupNameLabelObj> atFriends) {
        this.itemType = TYPE_AT_LAYOUT;
        this.atFriends = atFriends;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupTimeDetailItem item = (GroupTimeDetailItem) o;

        // imageSize, hasAll, row, ratio, width and height are left out, so two items that differ
        // only in those compare equal. hashCode uses the same field set, which keeps the two
        // consistent.
        if (itemType != item.itemType) return false;
        if (title != null ? !title.equals(item.title) : item.title != null) return false;
        if (content != null ? !content.equals(item.content) : item.content != null) return false;
        if (subTimeId != null ? !subTimeId.equals(item.subTimeId) : item.subTimeId != null)
            return false;
        if (imgObj != null ? !imgObj.equals(item.imgObj) : item.imgObj != null) return false;
        // atFriends lists compare element by element through GroupNameLabelObj.equals, which
        // matches on shared ids.
        return !(atFriends != null ? !atFriends.equals(item.atFriends) : item.atFriends != null);

    }

    public ArrayList<GroupNameLabelObj> getAtFriends() {
        return atFriends;
    }

    public String getContent() {
        return content;
    }

    public int getHeight() {
        return height;
    }

    public int getImageSize() {
        return imageSize;
    }

    public ImgObj getImgObj() {
        return imgObj;
    }

    public int getItemType() {
        return itemType;
    }

    public float getRatio() {
        return ratio;
    }

    public int getRow() {
        return row;
    }

    public String getSubTimeId() {
        return subTimeId;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (subTimeId != null ? subTimeId.hashCode() : 0);
        result = 31 * result + (imgObj != null ? imgObj.hashCode() : 0);
        result = 31 * result + (atFriends != null ? atFriends.hashCode() : 0);
        // itemType is folded in last, so a divider and a text item with all other fields null
        // still hash differently, to 7 and 1.
        result = 31 * result + itemType;
        return result;
    }

    public boolean isHasAll() {
        return hasAll;
    }

    public void setAtFriends(ArrayList<GroupNameLabelObj> atFriends) {
        this.atFriends = atFriends;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHasAll(boolean hasAll) {
        this.hasAll = hasAll;
    }

    // Width follows from the height and the image's aspect ratio
    public void setHeight(int height) {
        // The width is truncated toward zero: with ratio 1.5, a height of 101 gives 151.5 and so a
        // width of 151.
        this.height = height;
        this.width = (int) (height * ratio);
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setImgObj(ImgObj imgObj) {
        this.imgObj = imgObj;
    }

    public void setItemType(int itemType) {
        // Changing the type after construction leaves the fields set for the old type in place.
        this.itemType = itemType;
    }

    /**
     * A new ratio affects width only on the next setHeight call.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setSubTimeId(String subTimeId) {
        this.subTimeId = subTimeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Overwrites the width derived by setHeight until setHeight is called again.
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
