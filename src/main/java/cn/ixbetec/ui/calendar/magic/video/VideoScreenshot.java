package cn.ixbetec.ui.calendar.magic.video;

/**
 * A frame taken from the video that can become the magic cover's picture, and whether it is the
 * one picked.
 */
public class VideoScreenshot {
    private final java.io.File file;
    private boolean selected;

    public VideoScreenshot(java.io.File file) {
        this.file = file;
    }

    public java.io.File getFile() {
        return file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
