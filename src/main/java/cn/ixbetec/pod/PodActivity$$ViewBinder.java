/*
 * Copies view references from an inflated layout into PodActivity's fields and clears them again.
 * bind resolves each id through the ButterKnife Finder, which fails when a required view is
 * absent, and casts the view to the field's declared type. The eight ViewStubs are gathered into
 * one list in a fixed order. unbind sets every field that bind filled back to null, so bind must
 * run before any of these fields is read, and nothing may read them after unbind.
 */
package cn.ixbetec.pod;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

/**
 * Fields are written directly on the target, so they must stay non-private and in this package.
 * The type bound lets the binder serve PodActivity or any subclass of it.
 */
public class PodActivity$$ViewBinder<T extends PodActivity> implements ViewBinder<T> {
  /**
   * source is whatever Finder searches, such as the activity itself. The quoted text in each call
   * names the field in the error Finder raises when an id cannot be found.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is used at once by the castView call
    // that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    // castView takes its return type from the field, so a layout view of another class fails here
    // during binding rather than later inside PodActivity.
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.img_pod_bookmark, "field 'mBookmark'");
    target.mBookmark = finder.castView(view, R.id.img_pod_bookmark, "field 'mBookmark'");
    view = finder.findRequiredView(source, R.id.img_pod_return, "field 'mPodReturn'");
    target.mPodReturn = finder.castView(view, R.id.img_pod_return, "field 'mPodReturn'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mPodShare'");
    target.mPodShare = finder.castView(view, R.id.btn_share, "field 'mPodShare'");
    view = finder.findRequiredView(source, R.id.iv_book_cover, "field 'mIvBookCover'");
    target.mIvBookCover = finder.castView(view, R.id.iv_book_cover, "field 'mIvBookCover'");
    // root_layout becomes mRoot, whose view tree observer PodActivity later uses to post a message
    // after the first global layout.
    view = finder.findRequiredView(source, R.id.root_layout, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root_layout, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.pod_store_main, "field 'mPodStoreMain'");
    target.mPodStoreMain = finder.castView(view, R.id.pod_store_main, "field 'mPodStoreMain'");
    view = finder.findRequiredView(source, R.id.event_cover, "field 'eventCover'");
    target.eventCover = finder.castView(view, R.id.event_cover, "field 'eventCover'");
    // This is the page seek bar; PodActivity attaches its listener later, in setupSeekBar, not
    // here.
    view = finder.findRequiredView(source, R.id.seekbar, "field 'mPodSeekbar'");
    target.mPodSeekbar = finder.castView(view, R.id.seekbar, "field 'mPodSeekbar'");
    view = finder.findRequiredView(source, R.id.music_record_icon, "field 'musicRecordIcon'");
    target.musicRecordIcon = finder.castView(view, R.id.music_record_icon, "field 'musicRecordIcon'");
    view = finder.findRequiredView(source, R.id.music_record_rate, "field 'musicRecordRate'");
    target.musicRecordRate = finder.castView(view, R.id.music_record_rate, "field 'musicRecordRate'");
    view = finder.findRequiredView(source, R.id.music_record_play, "field 'musicRecordPlay'");
    target.musicRecordPlay = finder.castView(view, R.id.music_record_play, "field 'musicRecordPlay'");
    view = finder.findRequiredView(source, R.id.music_record_seekbar, "field 'musicRecordSeekbar'");
    target.musicRecordSeekbar = finder.castView(view, R.id.music_record_seekbar, "field 'musicRecordSeekbar'");
    view = finder.findRequiredView(source, R.id.music_record_control, "field 'musicRecordControl'");
    target.musicRecordControl = finder.castView(view, R.id.music_record_control, "field 'musicRecordControl'");
    view = finder.findRequiredView(source, R.id.pod_play_time, "field 'podPlayTime'");
    target.podPlayTime = finder.castView(view, R.id.pod_play_time, "field 'podPlayTime'");
    view = finder.findRequiredView(source, R.id.music_layout_root, "field 'musicLayoutRoot'");
    target.musicLayoutRoot = finder.castView(view, R.id.music_layout_root, "field 'musicLayoutRoot'");
    view = finder.findRequiredView(source, R.id.music_record_tip, "field 'musicRecordTip'");
    target.musicRecordTip = finder.castView(view, R.id.music_record_tip, "field 'musicRecordTip'");
    view = finder.findRequiredView(source, R.id.video_layout_root, "field 'videoLayoutRoot'");
    target.videoLayoutRoot = finder.castView(view, R.id.video_layout_root, "field 'videoLayoutRoot'");
    view = finder.findRequiredView(source, R.id.video_movie_back, "field 'videoMovieBack'");
    target.videoMovieBack = finder.castView(view, R.id.video_movie_back, "field 'videoMovieBack'");
    view = finder.findRequiredView(source, R.id.video_record_success, "field 'videoRecordSuccess'");
    target.videoRecordSuccess = finder.castView(view, R.id.video_record_success, "field 'videoRecordSuccess'");
    view = finder.findRequiredView(source, R.id.video_record_rate, "field 'videoRecordRate'");
    target.videoRecordRate = finder.castView(view, R.id.video_record_rate, "field 'videoRecordRate'");
    view = finder.findRequiredView(source, R.id.video_record_tip, "field 'videoRecordTip'");
    target.videoRecordTip = finder.castView(view, R.id.video_record_tip, "field 'videoRecordTip'");
    view = finder.findRequiredView(source, R.id.music_title, "field 'musicTitle'");
    target.musicTitle = finder.castView(view, R.id.music_title, "field 'musicTitle'");
    view = finder.findRequiredView(source, R.id.music_tip, "field 'musicTip'");
    target.musicTip = finder.castView(view, R.id.music_tip, "field 'musicTip'");
    view = finder.findRequiredView(source, R.id.video_title, "field 'videoTitle'");
    target.videoTitle = finder.castView(view, R.id.video_title, "field 'videoTitle'");
    view = finder.findRequiredView(source, R.id.video_tip, "field 'videoTip'");
    target.videoTip = finder.castView(view, R.id.video_tip, "field 'videoTip'");
    view = finder.findRequiredView(source, R.id.music_upload_fail, "field 'musicUploadFail'");
    target.musicUploadFail = finder.castView(view, R.id.music_upload_fail, "field 'musicUploadFail'");
    view = finder.findRequiredView(source, R.id.video_upload_fail, "field 'videoUploadFail'");
    target.videoUploadFail = finder.castView(view, R.id.video_upload_fail, "field 'videoUploadFail'");
    // The list order fixes indices 0 to 7 (preview, sample, capture, empty, stub, time, qq,
    // other). PodActivity.showLayoutStub and selectLayout address the stubs by these positions, so
    // reordering the entries changes which bottom bar appears. The stubs are cast directly instead
    // of going through castView.
    target.layouts = Finder.listOf(new ViewStub[]{
        (ViewStub) finder.findRequiredView(source, R.id.layout_pod_stub_preview, "field 'layouts'"),
        (ViewStub) finder.findRequiredView(source, R.id.layout_pod_stub_sample, "field 'layouts'"),
        (ViewStub) finder.findRequiredView(source, R.id.layout_pod_stub_capture, "field 'layouts'"),
        (ViewStub) finder.findRequiredView(source, R.id.layout_pod_stub_empty, "field 'layouts'"),
        (ViewStub) finder.findRequiredView(source, R.id.layout_pod_stub_stub, "field 'layouts'"),
        (ViewStub) finder.findRequiredView(source, R.id.layout_pod_stub_time, "field 'layouts'"),
        (ViewStub) finder.findRequiredView(source, R.id.layout_pod_stub_qq, "field 'layouts'"),
        (ViewStub) finder.findRequiredView(source, R.id.layout_pod_stub_other, "field 'layouts'")});
  }

  /**
   * Every field that bind set is nulled, the stub list included. Fields PodActivity assigns
   * itself, such as mHandler, are left untouched.
   */
  @Override public void unbind(T target) {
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
    // Only the reference to the list is dropped; the stubs, and any views they have inflated,
    // remain in the layout.
    target.layouts = null;
  }
}
