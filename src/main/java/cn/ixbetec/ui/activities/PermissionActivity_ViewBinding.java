/*
 * Connects each view field of PermissionActivity to its view id, and clears those fields again.
 * The constructor finds every id under the given source view with ButterKnife's
 * findRequiredViewAsType, which throws an exception naming the field when a view is missing or has
 * a different type. ButterKnife.bind in the activity's onCreate creates this object. unbind clears
 * the target reference first, so a second call throws, and then sets every field to null so the
 * activity no longer holds its views.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  /**
   * Has to run after setContentView so the ids exist under source; the quoted field names are only
   * used in those error messages.
   */
  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    this.target = target;

    target.mContentChoiceYes = Utils.findRequiredViewAsType(source, R.id.content_choice_yes, "field 'mContentChoiceYes'", RadioButton.class);
    target.mContentChoiceNo = Utils.findRequiredViewAsType(source, R.id.content_choice_no, "field 'mContentChoiceNo'", RadioButton.class);
    target.mContentChoice = Utils.findRequiredViewAsType(source, R.id.content_choice, "field 'mContentChoice'", RadioGroup.class);
    target.mBookcreatetwoOpen = Utils.findRequiredViewAsType(source, R.id.bookcreatetwo_open, "field 'mBookcreatetwoOpen'", RadioButton.class);
    target.mBookcreatetwoMine = Utils.findRequiredViewAsType(source, R.id.bookcreatetwo_mine, "field 'mBookcreatetwoMine'", RadioButton.class);
    target.mBookcreatetwoFriend = Utils.findRequiredViewAsType(source, R.id.bookcreatetwo_friend, "field 'mBookcreatetwoFriend'", RadioButton.class);
    target.mBookcreatetwoAuth = Utils.findRequiredViewAsType(source, R.id.bookcreatetwo_auth, "field 'mBookcreatetwoAuth'", RadioGroup.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mPremissionTip = Utils.findRequiredViewAsType(source, R.id.premission_tip, "field 'mPremissionTip'", TextView.class);
    target.mPremissionList = Utils.findRequiredViewAsType(source, R.id.premission_list, "field 'mPremissionList'", ListView.class);
    target.mPremissionLayout = Utils.findRequiredViewAsType(source, R.id.premission_layout, "field 'mPremissionLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentChoiceYes = null;
    target.mContentChoiceNo = null;
    target.mContentChoice = null;
    target.mBookcreatetwoOpen = null;
    target.mBookcreatetwoMine = null;
    target.mBookcreatetwoFriend = null;
    target.mBookcreatetwoAuth = null;
    target.mLlContent = null;
    target.mPremissionTip = null;
    target.mPremissionList = null;
    target.mPremissionLayout = null;
    target.toolbar = null;
  }
}
