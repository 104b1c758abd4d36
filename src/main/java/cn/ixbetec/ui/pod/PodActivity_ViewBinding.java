/*
 * Connects the view fields of PodActivity to the views in its inflated layout and later clears
 * them. The constructor looks up twenty-nine ids under the source view and casts each to its
 * field's type. These cover the page pager, the top bar icons, a seek bar, and separate music and
 * video recording panels. unbind reverses this once by nulling every field.
 */
package cn.ixbetec.ui.pod;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PodActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null marks that unbind has already run.
   */
  private PodActivity target;

  /**
   * source is the view holding the activity's layout; every id below must exist in it with a
   * matching type, or the lookup throws and the fields after it stay unset.
   */
  public PodActivity_ViewBinding(PodActivity target, View source) {
    this.target = target;

    // The cast is to the support-library ViewPager, so the layout must use that class or a
    // subclass for this id.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mBookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'mBookmark'", ImageView.class);
    target.mPodReturn = Utils.findRequiredViewAsType(source, R.id.pod_return, "field 'mPodReturn'", ImageView.class);
    target.mPodShare = Utils.findRequiredViewAsType(source, R.id.pod_share, "field 'mPodShare'", ImageView.class);
    target.mIvBookCover = Utils.findRequiredViewAsType(source, R.id.ivBookCover, "field 'mIvBookCover'", ImageView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mPodStoreMain = Utils.findRequiredViewAsType(source, R.id.pod_store_main, "field 'mPodStoreMain'", LinearLayout.class);
    target.eventCover = Utils.findRequiredViewAsType(source, R.id.pod_event_cover, "field 'eventCover'", ImageView.class);
    target.mPodSeekbar = Utils.findRequiredViewAsType(source, R.id.pod_seekbar, "field 'mPodSeekbar'", SeekBar.class);
    // From here the ids form the music recording panel: icon, rate text, play button, seek bar,
    // control row, play time, root and tip.
    target.musicRecordIcon = Utils.findRequiredViewAsType(source, R.id.music_record_icon, "field 'musicRecordIcon'", ImageView.class);
    // The id has a double underscore, music_record__rate, and the layout must use exactly that
    // name.
    target.musicRecordRate = Utils.findRequiredViewAsType(source, R.id.music_record__rate, "field 'musicRecordRate'", TextView.class);
    target.musicRecordPlay = Utils.findRequiredViewAsType(source, R.id.music_record_play, "field 'musicRecordPlay'", ImageView.class);
    target.musicRecordSeekbar = Utils.findRequiredViewAsType(source, R.id.music_record_seekbar, "field 'musicRecordSeekbar'", SeekBar.class);
    target.musicRecordControl = Utils.findRequiredViewAsType(source, R.id.music_record_control, "field 'musicRecordControl'", LinearLayout.class);
    target.podPlayTime = Utils.findRequiredViewAsType(source, R.id.pod_play_time, "field 'podPlayTime'", TextView.class);
    target.musicLayoutRoot = Utils.findRequiredViewAsType(source, R.id.music_layout_root, "field 'musicLayoutRoot'", RelativeLayout.class);
    target.musicRecordTip = Utils.findRequiredViewAsType(source, R.id.music_record_tip, "field 'musicRecordTip'", TextView.class);
    // The video panel has its own root, back button, success icon, rate text and tip views, bound
    // separately from the music ones.
    target.videoLayoutRoot = Utils.findRequiredViewAsType(source, R.id.video_layout_root, "field 'videoLayoutRoot'", RelativeLayout.class);
    target.videoMovieBack = Utils.findRequiredViewAsType(source, R.id.video_movie_back, "field 'videoMovieBack'", ImageView.class);
    target.videoRecordSuccess = Utils.findRequiredViewAsType(source, R.id.video_record_success, "field 'videoRecordSuccess'", ImageView.class);
    target.videoRecordRate = Utils.findRequiredViewAsType(source, R.id.video_record_rate, "field 'videoRecordRate'", TextView.class);
    target.videoRecordTip = Utils.findRequiredViewAsType(source, R.id.video_record_tip, "field 'videoRecordTip'", TextView.class);
    target.musicTitle = Utils.findRequiredViewAsType(source, R.id.music_title, "field 'musicTitle'", TextView.class);
    target.musicTip = Utils.findRequiredViewAsType(source, R.id.music_tip, "field 'musicTip'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoTip = Utils.findRequiredViewAsType(source, R.id.video_tip, "field 'videoTip'", ImageView.class);
    // The upload failure rows are separate LinearLayouts for music and video.
    target.musicUploadFail = Utils.findRequiredViewAsType(source, R.id.music_upload_fail, "field 'musicUploadFail'", LinearLayout.class);
    target.videoUploadFail = Utils.findRequiredViewAsType(source, R.id.video_upload_fail, "field 'videoUploadFail'", LinearLayout.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
  }

  @Override
  public void unbind() {
    PodActivity target = this.target;
    // Calling unbind twice throws here, because the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    // Every field set in the constructor is nulled here, twenty-nine in all; a field added to one
    // list needs adding to the other.
    target.mViewpager = null;
    target.mBookmark = null;
    target.mPodReturn = null;
    target.mPodShare = null;
    target.mIvBookCover = null;
    target.mRoot = null;
    target.mPodStoreMain = null;
    target.eventCover = null;
    target.mPodSeekbar = null;
    target.musicRecordIcon = null;
    target.musicRecordRate = null;
    target.musicRecordPlay = null;
    target.musicRecordSeekbar = null;
    target.musicRecordControl = null;
    target.podPlayTime = null;
    target.musicLayoutRoot = null;
    target.musicRecordTip = null;
    target.videoLayoutRoot = null;
    target.videoMovieBack = null;
    target.videoRecordSuccess = null;
    target.videoRecordRate = null;
    target.videoRecordTip = null;
    target.musicTitle = null;
    target.musicTip = null;
    target.videoTitle = null;
    target.videoTip = null;
    target.musicUploadFail = null;
    target.videoUploadFail = null;
    target.ivMusic = null;
  }
}
