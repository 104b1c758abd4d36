/*
 * Finds the ten PushSettingActivity views by id, checks each against its field type, and assigns
 * it. unbind sets all ten fields back to null.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PushSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it is cleared on the first unbind.
   */
  private PushSettingActivity target;

  public PushSettingActivity_ViewBinding(PushSettingActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception that names the field in this
    // message.
    target.mCbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'mCbAll'", CheckBox.class);
    target.mRlVoice = Utils.findRequiredViewAsType(source, R.id.rlVoice, "field 'mRlVoice'", RelativeLayout.class);
    target.mCbVoice = Utils.findRequiredViewAsType(source, R.id.cbVoice, "field 'mCbVoice'", CheckBox.class);
    target.mRlVibrate = Utils.findRequiredViewAsType(source, R.id.rlVibrate, "field 'mRlVibrate'", RelativeLayout.class);
    target.mCbVibrate = Utils.findRequiredViewAsType(source, R.id.cbVibrate, "field 'mCbVibrate'", CheckBox.class);
    target.mRlPrivateMsg = Utils.findRequiredViewAsType(source, R.id.rlPrivateMsg, "field 'mRlPrivateMsg'", RelativeLayout.class);
    target.mCbPrivateMsg = Utils.findRequiredViewAsType(source, R.id.cbPrivateMsg, "field 'mCbPrivateMsg'", CheckBox.class);
    target.mRlNotification = Utils.findRequiredViewAsType(source, R.id.rlNotification, "field 'mRlNotification'", RelativeLayout.class);
    target.mCbNotification = Utils.findRequiredViewAsType(source, R.id.cbNotification, "field 'mCbNotification'", CheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PushSettingActivity target = this.target;
    // Guards against a double unbind. After the first call target is null, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding references to views of a layout it no
    // longer uses.
    target.mCbAll = null;
    target.mRlVoice = null;
    target.mCbVoice = null;
    target.mRlVibrate = null;
    target.mCbVibrate = null;
    target.mRlPrivateMsg = null;
    target.mCbPrivateMsg = null;
    target.mRlNotification = null;
    target.mCbNotification = null;
    target.toolbar = null;
  }
}
