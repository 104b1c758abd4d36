/*
 * Binds DialogAdapter.ViewHolder's seven fields to the views in an item row. The constructor looks
 * up each view by id and casts it to the field's type. unbind() clears those fields again and
 * drops the holder, so each binding can be released once.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.TextViewWithImg;

/**
 * Holds the holder between construction and unbind(). A null target marks the bindings as already
 * cleared.
 */
public class DialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogAdapter.ViewHolder target;

  /**
   * Each lookup is a required one, so a layout without one of these ids, or with a view of a
   * different type, fails here, during binding, rather than later when the field is used.
   */
  public DialogAdapter$ViewHolder_ViewBinding(DialogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rlFriend = Utils.findRequiredViewAsType(source, R.id.rlFriend, "field 'rlFriend'", RelativeLayout.class);
    target.rlMy = Utils.findRequiredViewAsType(source, R.id.rlMy, "field 'rlMy'", RelativeLayout.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tvFriend, "field 'tvFriend'", TextViewWithImg.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tvMy, "field 'tvMy'", TextViewWithImg.class);
    target.ivFriend = Utils.findRequiredViewAsType(source, R.id.ivFriend, "field 'ivFriend'", ImageView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.ivMy, "field 'ivMy'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogAdapter.ViewHolder target = this.target;
    // A second unbind() call throws instead of passing silently, because target was set to null
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.rlFriend = null;
    target.rlMy = null;
    target.tvFriend = null;
    target.tvMy = null;
    target.ivFriend = null;
    target.ivMy = null;
  }
}
