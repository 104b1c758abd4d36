/*
 * Connects PodCircleContactActivity's view fields to views found by id in a root view, and clears
 * them again on unbind. The constructor looks up each id and casts it to the field's type. unbind
 * drops the activity reference before clearing the fields.
 */
package cn.ixbetec.ui.pod;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PodCircleContactActivity_ViewBinding implements Unbinder {
  private PodCircleContactActivity target;

  public PodCircleContactActivity_ViewBinding(PodCircleContactActivity target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing from the layout, or is of another type,
    // makes binding fail instead of leaving the field null.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mBookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'mBookmark'", ImageView.class);
    target.mPodReturn = Utils.findRequiredViewAsType(source, R.id.pod_return, "field 'mPodReturn'", ImageView.class);
    target.mPodShare = Utils.findRequiredViewAsType(source, R.id.pod_share, "field 'mPodShare'", ImageView.class);
    target.mIvBookCover = Utils.findRequiredViewAsType(source, R.id.ivBookCover, "field 'mIvBookCover'", ImageView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mPodStoreMain = Utils.findRequiredViewAsType(source, R.id.pod_store_main, "field 'mPodStoreMain'", LinearLayout.class);
    target.eventCover = Utils.findRequiredViewAsType(source, R.id.pod_event_cover, "field 'eventCover'", ImageView.class);
    target.podSeekBar = Utils.findRequiredViewAsType(source, R.id.pod_seekbar, "field 'podSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    PodCircleContactActivity target = this.target;
    // Guards against a second unbind, because the target is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mBookmark = null;
    target.mPodReturn = null;
    target.mPodShare = null;
    target.mIvBookCover = null;
    target.mRoot = null;
    target.mPodStoreMain = null;
    target.eventCover = null;
    target.podSeekBar = null;
  }
}
