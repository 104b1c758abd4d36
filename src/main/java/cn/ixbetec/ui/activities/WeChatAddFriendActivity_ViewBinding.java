/*
 * Binds the views of WeChatAddFriendActivity. The constructor looks up each id under source and
 * stores the view in the activity's fields, and unbind later nulls them. Only fields are bound
 * here; no click listeners are attached.
 */
package cn.ixbetec.ui.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class WeChatAddFriendActivity_ViewBinding implements Unbinder {
  private WeChatAddFriendActivity target;

  public WeChatAddFriendActivity_ViewBinding(WeChatAddFriendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tvTip2, "field 'mTvTip'", TextView.class);
    target.mBtnOpenWeChat = Utils.findRequiredViewAsType(source, R.id.btnOpenWeChat, "field 'mBtnOpenWeChat'", Button.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'mStep'", TextView.class);
    target.mLlAddFriend = Utils.findRequiredViewAsType(source, R.id.ll_add_friend, "field 'mLlAddFriend'", LinearLayout.class);
    target.mLlHadAttention = Utils.findRequiredViewAsType(source, R.id.ll_had_attention, "field 'mLlHadAttention'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WeChatAddFriendActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mBtnOpenWeChat = null;
    target.mViewPager = null;
    target.toolbar = null;
    target.mStep = null;
    target.mLlAddFriend = null;
    target.mLlHadAttention = null;
  }
}
