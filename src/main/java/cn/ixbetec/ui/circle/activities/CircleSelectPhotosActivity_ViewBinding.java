/*
 * Binds the photo-selection screen's views to the activity's fields and clears them again. The
 * constructor looks up each view by resource id in the given root view and casts it to the field's
 * type, and unbind nulls the same seven fields and may run only once.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

/**
 * Holds the activity from construction until unbind, and a null target marks the bindings as
 * already released.
 */
public class CircleSelectPhotosActivity_ViewBinding implements Unbinder {
  private CircleSelectPhotosActivity target;

  /**
   * Each lookup is required: a missing id or a view of another type throws an exception naming the
   * field, so the layout must contain all seven views.
   */
  public CircleSelectPhotosActivity_ViewBinding(CircleSelectPhotosActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'btnShow'", ImageButton.class);
    target.rvFace = Utils.findRequiredViewAsType(source, R.id.rv_face, "field 'rvFace'", RecyclerView.class);
    target.llNoEmpty = Utils.findRequiredViewAsType(source, R.id.ll_no_empty, "field 'llNoEmpty'", LinearLayout.class);
    target.flTimesData = Utils.findRequiredViewAsType(source, R.id.fl_times_data, "field 'flTimesData'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CircleSelectPhotosActivity target = this.target;
    // A second call throws instead of silently succeeding, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this object no longer holds the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.stateView = null;
    target.contentRecyclerView = null;
    target.btnShow = null;
    target.rvFace = null;
    target.llNoEmpty = null;
    target.flTimesData = null;
  }
}
