/*
 * The ButterKnife binding for TFInputDialog. The constructor looks up each annotated view by id in
 * the inflated layout and assigns it to the dialog's field. unbind clears those fields again.
 * ButterKnife.bind creates this object and returns it as the dialog's Unbinder.
 */
package cn.ixbetec.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class TFInputDialog_ViewBinding implements Unbinder {
  private TFInputDialog target;

  public TFInputDialog_ViewBinding(TFInputDialog target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the layout lacks the id or the view
    // has a different type.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogTitleLine = Utils.findRequiredViewAsType(source, R.id.dialog_title_line, "field 'dialogTitleLine'", ImageView.class);
    target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", EditText.class);
    target.dialogNegativeButton = Utils.findRequiredViewAsType(source, R.id.dialog_negative_button, "field 'dialogNegativeButton'", TextView.class);
    target.dialogPositiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_positive_button, "field 'dialogPositiveButton'", TextView.class);
    target.dialogMain = Utils.findRequiredViewAsType(source, R.id.dialog_main, "field 'dialogMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TFInputDialog target = this.target;
    // Clearing target marks this binding as used, so a second unbind reaches this exception
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogTitleLine = null;
    target.dialogMessage = null;
    target.dialogNegativeButton = null;
    target.dialogPositiveButton = null;
    target.dialogMain = null;
  }
}
