/*
 * Looks up the five views of JoinCircleActivity by id in the given root and assigns them to its
 * fields; a missing or wrongly typed view makes the lookup throw, and unbind clears the fields
 * again.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class JoinCircleActivity_ViewBinding implements Unbinder {
  private JoinCircleActivity target;

  public JoinCircleActivity_ViewBinding(JoinCircleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.recyclerViewNum = Utils.findRequiredViewAsType(source, R.id.recyclerView_num, "field 'recyclerViewNum'", RecyclerView.class);
    target.recyclerViewKeyBord = Utils.findRequiredViewAsType(source, R.id.recyclerView_keyBord, "field 'recyclerViewKeyBord'", RecyclerView.class);
    target.llCircleNoExist = Utils.findRequiredViewAsType(source, R.id.ll_circle_no_exist, "field 'llCircleNoExist'", LinearLayout.class);
  }

  /**
   * Clears the target reference first, so a second call throws instead of nulling the fields
   * again, then drops each view reference from the activity.
   */
  @Override
  public void unbind() {
    JoinCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbarLayout = null;
    target.recyclerViewNum = null;
    target.recyclerViewKeyBord = null;
    target.llCircleNoExist = null;
  }
}
