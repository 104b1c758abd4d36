/*
 * Holds one picture sent in a content section: its id and address, its pixel width and height as
 * whole numbers, its orientation, a date as a long, and a remark and a text. Values go in through
 * the setters and are read back unchanged; nothing is checked or derived.
 */
package cn.ixbetec.open.api.bean.obj;

/**
 * A picture of a piece of content, as sent to the open platform to lay out a book.
 */
public class TFOResourceObj {

    private String image_id;
    private String image_url;
    /**
     * Unlike TFOBookImageModel, sizes here are ints, so a float size has to be cast or rounded
     * before it is set.
     */
    private int image_width;
    private int image_height;
    /**
     * Stays 0 when never set.
     */
    private int image_orientation;
    private long image_date;
    private String image_remark;
    private String image_content;

    public TFOResourceObj() {
    }

    public String getImageId() {
        return image_id;
    }

    public void setImageId(String image_id) {
        this.image_id = image_id;
    }

    public String getImageUrl() {
        return image_url;
    }

    public void setImageUrl(String image_url) {
        this.image_url = image_url;
    }

    public int getImageWidth() {
        return image_width;
    }

    public void setImageWidth(int image_width) {
        this.image_width = image_width;
    }

    public int getImageHeight() {
        return image_height;
    }

    public void setImageHeight(int image_height) {
        this.image_height = image_height;
    }

    public int getImageOrientation() {
        return image_orientation;
    }

    public void setImageOrientation(int image_orientation) {
        this.image_orientation = image_orientation;
    }

    public long getImageDate() {
        return image_date;
    }

    public void setImageDate(long image_date) {
        this.image_date = image_date;
    }

    public String getImageRemark() {
        return image_remark;
    }

    public void setImageRemark(String image_remark) {
        this.image_remark = image_remark;
    }

    public String getImageContent() {
        return image_content;
    }

    public void setImageContent(String image_content) {
        this.image_content = image_content;
    }


}
