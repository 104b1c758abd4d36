/*
 * Binds the toolbar, letter list, search RecyclerView and state view of the member list screen
 * into a CircleMemberListActivity. unbind nulls those same fields and may run only once.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.letterlistview.LetterListView;
import cn.ixbetec.ui.views.stateview.TFStateView;

/** CircleMemberListActivity_ViewBinding (ButterKnife view binding) */
public class CircleMemberListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private CircleMemberListActivity target;

  /**
   * Each lookup by id in source must find a view of the stated class; the quoted field name
   * identifies a failed binding.
   */
  public CircleMemberListActivity_ViewBinding(CircleMemberListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvMember = Utils.findRequiredViewAsType(source, R.id.lvMember, "field 'lvMember'", LetterListView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    CircleMemberListActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvMember = null;
    target.rvSearch = null;
    target.stateView = null;
  }
}
