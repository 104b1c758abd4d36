/*
 * Binds SelectPhoneImageFragment's photo grid by id from the fragment layout and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SelectPhoneImageFragment_ViewBinding implements Unbinder {
  private SelectPhoneImageFragment target;

  public SelectPhoneImageFragment_ViewBinding(SelectPhoneImageFragment target, View source) {
    this.target = target;

    target.picGrid = Utils.findRequiredViewAsType(source, R.id.phone_pic_grid, "field 'picGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    SelectPhoneImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picGrid = null;
  }
}
