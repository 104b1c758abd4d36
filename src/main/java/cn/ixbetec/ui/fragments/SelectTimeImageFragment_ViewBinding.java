/*
 * Binds SelectTimeImageFragment's list view by id from the fragment layout and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SelectTimeImageFragment_ViewBinding implements Unbinder {
  private SelectTimeImageFragment target;

  public SelectTimeImageFragment_ViewBinding(SelectTimeImageFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.time_pic_list, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectTimeImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
