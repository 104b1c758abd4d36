/*
 * Assigns the EditText and ImageButton of PublishWriteActivity from the inflated view by id, with
 * a type check, and nulls both fields on unbind.
 */
package cn.ixbetec.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PublishWriteActivity_ViewBinding implements Unbinder {
  private PublishWriteActivity target;

  public PublishWriteActivity_ViewBinding(PublishWriteActivity target, View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mBtnBigEdit = Utils.findRequiredViewAsType(source, R.id.btnBigEdit, "field 'mBtnBigEdit'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PublishWriteActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mBtnBigEdit = null;
  }
}
