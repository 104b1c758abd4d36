package cn.ixbetec.ui.calendar.magic.video;

import java.io.Serializable;

/**
 * A video on the device the user can put behind a magic calendar's cover: its name, its file,
 * its length in milliseconds, and whether it is the one picked.
 */
public class VideoClip implements Serializable {
    private final String name;
    private final String path;
    private final long duration;
    private boolean selected;

    public VideoClip(String name, String path, long duration) {
        this.name = name;
        this.path = path;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    /** Where the video ends, in milliseconds: its length. */
    public long getEndTime() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
