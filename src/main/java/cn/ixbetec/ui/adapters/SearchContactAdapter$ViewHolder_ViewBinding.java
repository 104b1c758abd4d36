/*
 * Binds the name text, avatar image, checkbox and root layout of a contact search row to the
 * holder, and nulls them in unbind. All four ids must exist with the stated classes, or the
 * constructor fails naming the field. unbind may run only once.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SearchContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchContactAdapter.ViewHolder target;

  public SearchContactAdapter$ViewHolder_ViewBinding(SearchContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_tv_userName, "field 'tv_userName'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_userIcon, "field 'userIcon'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_cb, "field 'checkBox'", CheckBox.class);
    // This root layout is the view the adapter tags with the search result.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.letter_listview_item_rl, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchContactAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_userName = null;
    target.userIcon = null;
    target.checkBox = null;
    target.rlRoot = null;
  }
}
