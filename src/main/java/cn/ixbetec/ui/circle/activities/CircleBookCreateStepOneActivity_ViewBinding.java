/*
 * Assigns CircleBookCreateStepOneActivity's checkbox, toolbar, title field and radio group from
 * the views in a given layout, each looked up as a required view of its type. unbind sets those
 * four fields back to null and may run only once; a second call throws.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithDel;

public class CircleBookCreateStepOneActivity_ViewBinding implements Unbinder {
  private CircleBookCreateStepOneActivity target;

  public CircleBookCreateStepOneActivity_ViewBinding(CircleBookCreateStepOneActivity target,
      View source) {
    this.target = target;

    target.cbRight = Utils.findRequiredViewAsType(source, R.id.cb_right, "field 'cbRight'", CheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etBookTitle = Utils.findRequiredViewAsType(source, R.id.et_book_title, "field 'etBookTitle'", EditTextWithDel.class);
    target.rgRight = Utils.findRequiredViewAsType(source, R.id.rg_right, "field 'rgRight'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CircleBookCreateStepOneActivity target = this.target;
    // Null means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cbRight = null;
    target.toolbar = null;
    target.etBookTitle = null;
    target.rgRight = null;
  }
}
