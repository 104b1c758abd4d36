/*
 * Assigns CircleBookPermissionActivity's two radio buttons and their radio group from the views in
 * a given layout, each looked up by id as a required view of its type. unbind clears those three
 * fields and may run only once; a second call throws.
 */
package cn.ixbetec.ui.circle.activities;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CircleBookPermissionActivity_ViewBinding implements Unbinder {
  private CircleBookPermissionActivity target;

  public CircleBookPermissionActivity_ViewBinding(CircleBookPermissionActivity target, View source) {
    this.target = target;

    target.cbContentNo = Utils.findRequiredViewAsType(source, R.id.content_choice_no, "field 'cbContentNo'", RadioButton.class);
    target.cbContentYes = Utils.findRequiredViewAsType(source, R.id.content_choice_yes, "field 'cbContentYes'", RadioButton.class);
    target.rgContentChoice = Utils.findRequiredViewAsType(source, R.id.content_choice, "field 'rgContentChoice'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CircleBookPermissionActivity target = this.target;
    // A null target shows the bindings were already cleared, so a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cbContentNo = null;
    target.cbContentYes = null;
    target.rgContentChoice = null;
  }
}
