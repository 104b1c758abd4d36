/*
 * Binds the row layout, avatar, name and phone views of a CircleMemberListSearchAdapter row holder
 * by id. It throws if any view is missing or of a different type. On unbind it nulls all four, so
 * the holder stops referencing the row.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CircleMemberListSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleMemberListSearchAdapter.ViewHolder target;

  public CircleMemberListSearchAdapter$ViewHolder_ViewBinding(
      CircleMemberListSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleMemberListSearchAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target; the fields are nulled only
    // after that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
