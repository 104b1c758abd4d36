package cn.ixbetec.open.api.bean.obj;

/**
 * A page background offered by the open platform: one image for a single page, or a left and a
 * right image for a spread.
 */
public class TFBookBackgroundModel {

    private String background_left;
    private String background_right;
    private String background_thumbnail;

    public String getBackgroundLeft() {
        return background_left;
    }

    public String getBackgroundRight() {
        return background_right;
    }

    public String getBackgroundThumbnail() {
        return background_thumbnail;
    }

    public boolean single() {
        return background_right == null || background_right.length() == 0;
    }
}
