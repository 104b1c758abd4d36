/*
 * Connects a PrivateMsgAdapter.MsgViewHolder's seven view fields to the views with matching ids in
 * its message row. The constructor looks each one up by id and type, so a row layout that lacks
 * any of them fails at once. unbind drops the target first and then nulls every field, releasing
 * the row's views; calling it twice throws.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.BadgeView;

public class PrivateMsgAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private PrivateMsgAdapter.MsgViewHolder target;

  public PrivateMsgAdapter$MsgViewHolder_ViewBinding(PrivateMsgAdapter.MsgViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvNewestMsg = Utils.findRequiredViewAsType(source, R.id.tvNewestMsg, "field 'tvNewestMsg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The badge field is bound to item_private_msg_badge, an id that differs from the field name.
    target.bvUnReadCount = Utils.findRequiredViewAsType(source, R.id.item_private_msg_badge, "field 'bvUnReadCount'", BadgeView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    // The swipe container is bound as a LinearLayout, so the layout's swipe view must be one.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrivateMsgAdapter.MsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvUserName = null;
    target.tvNewestMsg = null;
    target.tvTime = null;
    target.bvUnReadCount = null;
    target.mBtnDelete = null;
    target.mSwipe = null;
  }
}
