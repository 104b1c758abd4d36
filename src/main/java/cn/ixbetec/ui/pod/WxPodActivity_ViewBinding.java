/*
 * Connects WxPodActivity's view fields to views found by id in a root view, and clears them on
 * unbind. It binds the same nine reader views as the PodCircleContactActivity binding, under the
 * same ids. It also binds views for music and video recording, playback and upload failure. Each
 * lookup requires the view to exist with the given type, so the layout must contain every one of
 * these ids. Unbind can run only once, and afterwards all of the activity's bound fields are null.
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

public class WxPodActivity_ViewBinding implements Unbinder {
  private WxPodActivity target;

  /**
   * target receives the views; source is the root that is searched for each id.
   */
  public WxPodActivity_ViewBinding(WxPodActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mBookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'mBookmark'", ImageView.class);
    target.mPodReturn = Utils.findRequiredViewAsType(source, R.id.pod_return, "field 'mPodReturn'", ImageView.class);
    target.mPodShare = Utils.findRequiredViewAsType(source, R.id.pod_share, "field 'mPodShare'", ImageView.class);
    target.mIvBookCover = Utils.findRequiredViewAsType(source, R.id.ivBookCover, "field 'mIvBookCover'", ImageView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mPodStoreMain = Utils.findRequiredViewAsType(source, R.id.pod_store_main, "field 'mPodStoreMain'", LinearLayout.class);
    target.eventCover = Utils.findRequiredViewAsType(source, R.id.pod_event_cover, "field 'eventCover'", ImageView.class);
    // This activity names its seek bar field mPodSeekbar, but it binds the same pod_seekbar id as
    // the other reader.
    target.mPodSeekbar = Utils.findRequiredViewAsType(source, R.id.pod_seekbar, "field 'mPodSeekbar'", SeekBar.class);
    // Music recording and playback views start here, each bound from its own id with the type the
    // field declares.
    target.musicRecordIcon = Utils.findRequiredViewAsType(source, R.id.music_record_icon, "field 'musicRecordIcon'", ImageView.class);
    target.musicRecordRate = Utils.findRequiredViewAsType(source, R.id.music_record__rate, "field 'musicRecordRate'", TextView.class);
    target.musicRecordPlay = Utils.findRequiredViewAsType(source, R.id.music_record_play, "field 'musicRecordPlay'", ImageView.class);
    target.musicRecordSeekbar = Utils.findRequiredViewAsType(source, R.id.music_record_seekbar, "field 'musicRecordSeekbar'", SeekBar.class);
    target.musicRecordControl = Utils.findRequiredViewAsType(source, R.id.music_record_control, "field 'musicRecordControl'", LinearLayout.class);
    target.podPlayTime = Utils.findRequiredViewAsType(source, R.id.pod_play_time, "field 'podPlayTime'", TextView.class);
    target.musicLayoutRoot = Utils.findRequiredViewAsType(source, R.id.music_layout_root, "field 'musicLayoutRoot'", RelativeLayout.class);
    target.musicRecordTip = Utils.findRequiredViewAsType(source, R.id.music_record_tip, "field 'musicRecordTip'", TextView.class);
    // Video recording views follow, then the title and tip views for both music and video.
    target.videoLayoutRoot = Utils.findRequiredViewAsType(source, R.id.video_layout_root, "field 'videoLayoutRoot'", RelativeLayout.class);
    target.videoMovieBack = Utils.findRequiredViewAsType(source, R.id.video_movie_back, "field 'videoMovieBack'", ImageView.class);
    target.videoRecordSuccess = Utils.findRequiredViewAsType(source, R.id.video_record_success, "field 'videoRecordSuccess'", ImageView.class);
    target.videoRecordRate = Utils.findRequiredViewAsType(source, R.id.video_record_rate, "field 'videoRecordRate'", TextView.class);
    target.videoRecordTip = Utils.findRequiredViewAsType(source, R.id.video_record_tip, "field 'videoRecordTip'", TextView.class);
    target.musicTitle = Utils.findRequiredViewAsType(source, R.id.music_title, "field 'musicTitle'", TextView.class);
    target.musicTip = Utils.findRequiredViewAsType(source, R.id.music_tip, "field 'musicTip'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoTip = Utils.findRequiredViewAsType(source, R.id.video_tip, "field 'videoTip'", ImageView.class);
    // Upload-failure rows for music and video, bound as LinearLayouts.
    target.musicUploadFail = Utils.findRequiredViewAsType(source, R.id.music_upload_fail, "field 'musicUploadFail'", LinearLayout.class);
    target.videoUploadFail = Utils.findRequiredViewAsType(source, R.id.video_upload_fail, "field 'videoUploadFail'", LinearLayout.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
  }

  @Override
  public void unbind() {
    WxPodActivity target = this.target;
    // A second unbind throws IllegalStateException, because the target reference is cleared before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds any of
    // these views.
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
