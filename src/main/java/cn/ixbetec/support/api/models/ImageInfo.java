package cn.ixbetec.support.api.models;

/**
 * Width and height of an image as its "@info" URL returns them (read with Gson).
 */
public class ImageInfo {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
