/*
 * ButterKnife view binding for SelectingPhotoActivity. The constructor looks up each required view
 * in the source view, casts it and stores it in the activity's fields. It also wires the
 * tv_category view's debounced click to the activity's onViewClicked. unbind reverses this by
 * nulling every field and removing the click listener. The binding can be cleared only once.
 */
package cn.ixbetec.ui.albumbook.photoactivitys;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SelectingPhotoActivity_ViewBinding implements Unbinder {
  private SelectingPhotoActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the same view it was attached to.
   */
  private View viewCategory;

  public SelectingPhotoActivity_ViewBinding(final SelectingPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SwipeRefreshLayout.class);
    // tvCategory is bound to the tv_all_photo view, while the tv_category view below is bound to
    // mCancle.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_all_photo, "field 'tvCategory'", TextView.class);
    target.tvSelCount = Utils.findRequiredViewAsType(source, R.id.tv_sel_count, "field 'tvSelCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'mCancle' and method 'onViewClicked'");
    target.mCancle = Utils.castView(view, R.id.tv_category, "field 'mCancle'", TextView.class);
    viewCategory = view;
    // The debouncing listener ignores clicks that arrive too soon after one that has just been
    // handled, so onViewClicked is not triggered twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mSelctPhotoGroup = Utils.findRequiredViewAsType(source, R.id.linear_select_photo_group, "field 'mSelctPhotoGroup'", LinearLayout.class);
    target.mTvSelctPhotoGroup = Utils.findRequiredViewAsType(source, R.id.tv_select_photo_group, "field 'mTvSelctPhotoGroup'", TextView.class);
    target.mPhotoOver = Utils.findRequiredViewAsType(source, R.id.photo_over, "field 'mPhotoOver'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectingPhotoActivity target = this.target;
    // A second unbind call reaches this throw, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the activity before the fields are cleared, so it no longer holds a
    // reference to it.
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.rvContent = null;
    target.srlRefreshLayout = null;
    target.tvCategory = null;
    target.tvSelCount = null;
    target.mCancle = null;
    target.mSelctPhotoGroup = null;
    target.mTvSelctPhotoGroup = null;
    target.mPhotoOver = null;

    // viewCategory is still set here because only the constructor assigns it, so the listener is
    // removed from the view that received it.
    viewCategory.setOnClickListener(null);
    viewCategory = null;
  }
}
