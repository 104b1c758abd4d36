/*
 * Fills SendPrintPicActivity's button, image and toolbar fields from an inflated view and clears
 * them on unbind. A missing or wrongly typed id makes the constructor fail, and a second unbind
 * throws because target is already null.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SendPrintPicActivity_ViewBinding implements Unbinder {
  private SendPrintPicActivity target;

  public SendPrintPicActivity_ViewBinding(SendPrintPicActivity target, View source) {
    this.target = target;

    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'mBtnSend'", Button.class);
    target.mIvSend = Utils.findRequiredViewAsType(source, R.id.ivSend, "field 'mIvSend'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SendPrintPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSend = null;
    target.mIvSend = null;
    target.toolbar = null;
  }
}
