/*
 * ButterKnife binding for AddEditorFriendActivity. The constructor finds each annotated view in
 * source, casts it into the activity's field, and wires the copy button and the call-me text to
 * onViewClicked through debouncing listeners. unbind undoes this: it clears the target reference,
 * nulls every view field and removes both click listeners. The two clickable views are also kept
 * in their own fields so unbind can still reach them after the activity's fields are nulled.
 * Binding must happen before any of these fields are used, and unbind may run only once.
 */
package cn.ixbetec.ui.wxbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class AddEditorFriendActivity_ViewBinding implements Unbinder {
  private AddEditorFriendActivity target;

  private View viewTvCallMe;
  private View viewBtCopyEditorNum;

  public AddEditorFriendActivity_ViewBinding(final AddEditorFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its description so that an error about a missing or wrongly
    // typed view points at the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTipAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_tip_add_friend, "field 'mTvTipAddFriend'", TextView.class);
    target.mIvWxEditorHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_wx_editor_head_portrait, "field 'mIvWxEditorHeadPortrait'", ImageView.class);
    target.mTvWxEditorName = Utils.findRequiredViewAsType(source, R.id.tv_wx_editor_name, "field 'mTvWxEditorName'", TextView.class);
    target.mTvWxEditorNum = Utils.findRequiredViewAsType(source, R.id.tv_wx_editor_num, "field 'mTvWxEditorNum'", TextView.class);
    // The clickable views are found first as plain Views so the same reference can be cast into
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.bt_copy_editor_num, "field 'mBtCopyEditorNum' and method 'onViewClicked'");
    target.mBtCopyEditorNum = Utils.castView(view, R.id.bt_copy_editor_num, "field 'mBtCopyEditorNum'", Button.class);
    viewBtCopyEditorNum = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_me, "field 'mTvCallMe' and method 'onViewClicked'");
    target.mTvCallMe = Utils.castView(view, R.id.tv_call_me, "field 'mTvCallMe'", TextView.class);
    viewTvCallMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    AddEditorFriendActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvTipAddFriend = null;
    target.mIvWxEditorHeadPortrait = null;
    target.mTvWxEditorName = null;
    target.mTvWxEditorNum = null;
    target.mBtCopyEditorNum = null;
    target.mTvCallMe = null;
    target.mStateView = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // hold through target.
    viewBtCopyEditorNum.setOnClickListener(null);
    viewBtCopyEditorNum = null;
    viewTvCallMe.setOnClickListener(null);
    viewTvCallMe = null;
  }
}
