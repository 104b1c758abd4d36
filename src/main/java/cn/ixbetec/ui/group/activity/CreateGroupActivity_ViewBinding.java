/*
 * Attaches CreateGroupActivity's toolbar, name field, type radio group and background view from
 * the inflated layout, and detaches them in unbind. Each lookup fails if the id is missing, and
 * the three typed lookups also fail on a type mismatch. No listeners are set.
 */
package cn.ixbetec.ui.group.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  public CreateGroupActivity_ViewBinding(CreateGroupActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // Left as a plain View because the activity only sets a background resource on it.
    target.ivBg = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
  }

  @Override
  public void unbind() {
    CreateGroupActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etGroupName = null;
    target.rgType = null;
    target.ivBg = null;
  }
}
