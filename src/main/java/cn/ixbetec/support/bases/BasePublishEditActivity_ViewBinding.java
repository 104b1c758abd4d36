/*
 * Binds the views of BasePublishEditActivity from a source view by id. It also attaches debounced
 * click listeners that call the activity's clickEdit, clickCatalog and clickAddTimePiece methods.
 * The constructor fills the target's fields and keeps the three clicked views so that unbind can
 * detach their listeners. unbind then nulls every field and may be called only once per binding.
 */
package cn.ixbetec.support.bases;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class BasePublishEditActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind call is detected.
   */
  private BasePublishEditActivity target;

  /**
   * Kept only so unbind can remove the listener. The other two view fields exist for the same
   * reason.
   */
  private View editView;

  private View catalogView;

  private View addTimePieceView;

  public BasePublishEditActivity_ViewBinding(final BasePublishEditActivity target, View source) {
    this.target = target;

    // Reused for each view that has a click handler. tv_edit is both stored in a field and
    // clickable, while iv_edit and ll_add_time_piece are only clickable.
    View view;
    // Each required lookup throws if the id is missing from the source or the view has the wrong
    // type, and names the field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.dlCatalog = Utils.findRequiredViewAsType(source, R.id.dl_title_catalog, "field 'dlCatalog'", DrawerLayout.class);
    target.dlDrawer = Utils.findRequiredView(source, R.id.layout_drawer, "field 'dlDrawer'");
    target.tvDrawerTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvDrawerTitle'", TextView.class);
    target.rvDrawerList = Utils.findRequiredViewAsType(source, R.id.rv_sub_title, "field 'rvDrawerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'clickEdit'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    // The debouncing listener suppresses a rapid second click, so a double tap calls clickEdit
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'clickCatalog'");
    catalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCatalog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_time_piece, "method 'clickAddTimePiece'");
    addTimePieceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddTimePiece(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BasePublishEditActivity target = this.target;
    // Calling unbind a second time throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.dlCatalog = null;
    target.dlDrawer = null;
    target.tvDrawerTitle = null;
    target.rvDrawerList = null;
    target.tvEdit = null;
    target.toolbar = null;

    // Removing the listeners drops the anonymous classes' references to the target activity.
    editView.setOnClickListener(null);
    editView = null;
    catalogView.setOnClickListener(null);
    catalogView = null;
    addTimePieceView.setOnClickListener(null);
    addTimePieceView = null;
  }
}
