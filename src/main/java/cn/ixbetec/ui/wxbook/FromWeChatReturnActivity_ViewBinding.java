/*
 * Binds FromWeChatReturnActivity's five view fields by id from the root view and sends clicks on
 * the OK button to the activity's no-argument onViewClicked. A lookup fails with an exception
 * naming the field if a view is absent or of the wrong type. unbind can run one time: it clears
 * the fields and the button listener, and a second call throws.
 */
package cn.ixbetec.ui.wxbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class FromWeChatReturnActivity_ViewBinding implements Unbinder {
  private FromWeChatReturnActivity target;

  /**
   * Held apart from target.mBtOk so the listener can be removed in unbind after the activity field
   * is nulled.
   */
  private View viewBtOk;

  public FromWeChatReturnActivity_ViewBinding(final FromWeChatReturnActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTipAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_tip_add_friend, "field 'mTvTipAddFriend'", TextView.class);
    target.mTvTipOpenCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.tv_tip_open_circle_of_friends, "field 'mTvTipOpenCircleOfFriends'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onViewClicked'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    viewBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FromWeChatReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated unbind trips the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvTipAddFriend = null;
    target.mTvTipOpenCircleOfFriends = null;
    target.mBtOk = null;

    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
  }
}
