/*
 * Binds the event screen's fragment container, join area, join label and toolbar into the
 * activity's fields by id, and nulls them again on unbind. Each lookup fails at bind time if its
 * id is missing from the layout, and unbind may run only once.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
  private EventDetailActivity target;

  public EventDetailActivity_ViewBinding(EventDetailActivity target, View source) {
    this.target = target;

    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.tvJoinLayout = Utils.findRequiredViewAsType(source, R.id.layout_tvJoin, "field 'tvJoinLayout'", LinearLayout.class);
    target.mTvJoin = Utils.findRequiredViewAsType(source, R.id.tvJoin, "field 'mTvJoin'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EventDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call reaches the throw above.
    this.target = null;

    target.mFlContainer = null;
    target.tvJoinLayout = null;
    target.mTvJoin = null;
    target.mToolBar = null;
  }
}
