/*
 * Holds a list of VideoClip objects passed in as one unit; the list is kept as given and returned
 * as the same reference.
 */
package cn.ixbetec.ui.calendar.magic.model;

import cn.ixbetec.ui.calendar.magic.video.VideoClip;

import java.util.List;

public class ClipBundle {

    private List<VideoClip> clips;

    public ClipBundle(List<VideoClip> clips) {
        this.clips = clips;
    }

    public List<VideoClip> getClips() {
        return clips;
    }
}
