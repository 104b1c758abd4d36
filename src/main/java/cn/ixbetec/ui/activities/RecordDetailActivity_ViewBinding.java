/*
 * Sets the activity's view fields from a root view and clears them again, following the
 * ButterKnife Unbinder contract. The constructor looks up each view by id and type, and unbind
 * sets the same fields back to null.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
    private RecordDetailActivity target;

    /**
     * Each lookup fails with an error that uses the given description to name the field whose view
     * is missing or has the wrong type.
     */
    public RecordDetailActivity_ViewBinding(RecordDetailActivity target, View source) {
        this.target = target;

        // These ids and types match the @BindView annotations on the activity's fields.
        target.musicBg = Utils.findRequiredViewAsType(source, R.id.music_bg, "field 'musicBg'", ImageView.class);
        target.musicStart = Utils.findRequiredViewAsType(source, R.id.music_start, "field 'musicStart'", ImageView.class);
        target.musicSeekbar = Utils.findRequiredViewAsType(source, R.id.music_seekbar, "field 'musicSeekbar'", SeekBar.class);
        target.musicTime = Utils.findRequiredViewAsType(source, R.id.music_time, "field 'musicTime'", TextView.class);
        target.musicDuration = Utils.findRequiredViewAsType(source, R.id.music_duration, "field 'musicDuration'", TextView.class);
        target.musicLayout = Utils.findRequiredViewAsType(source, R.id.music_layout, "field 'musicLayout'", RelativeLayout.class);
        target.videoTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", TextView.class);
        target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.movieBack = Utils.findRequiredViewAsType(source, R.id.movie_back, "field 'movieBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecordDetailActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of repeating; afterwards
        // all eleven bound view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.musicBg = null;
        target.musicStart = null;
        target.musicSeekbar = null;
        target.musicTime = null;
        target.musicDuration = null;
        target.musicLayout = null;
        target.videoTime = null;
        target.videoDuration = null;
        target.videoLayout = null;
        target.toolbar = null;
        target.movieBack = null;
    }
}
