/*
 * Looks up the toolbar and the style grid of NotebookPaperSettingActivity by id and assigns them
 * to its fields; unbind sets them back to null once and throws if called again.
 */
package cn.ixbetec.ui.notebook;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class NotebookPaperSettingActivity_ViewBinding implements Unbinder {
  private NotebookPaperSettingActivity target;

  public NotebookPaperSettingActivity_ViewBinding(NotebookPaperSettingActivity target, View source) {
    this.target = target;


    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPagerStyle = Utils.findRequiredViewAsType(source, R.id.rv_pager_style, "field 'rvPagerStyle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotebookPaperSettingActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.toolbar = null;
    target.rvPagerStyle = null;
  }
}
