/*
 * Butter Knife binding for ApplyToPrintPPTDialog. The constructor looks up each annotated view by
 * id in the inflated layout and assigns it to the dialog's matching field, and unbind sets every
 * one of those fields back to null. The dialog creates it through ButterKnife.bind in onCreateView
 * and calls unbind in onDestroyView, so each binding serves one view lifetime.
 */
package cn.ixbetec.ui.book.dialogs;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

/**
 * Holds the dialog only between binding and unbind; a null value afterwards marks the binding as
 * spent.
 */
public class ApplyToPrintPPTDialog_ViewBinding implements Unbinder {
  private ApplyToPrintPPTDialog target;

  /**
   * source is the root view that the dialog inflates in onCreateView.
   */
  public ApplyToPrintPPTDialog_ViewBinding(ApplyToPrintPPTDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and its message names the field. A layout change therefore fails at bind time
    // rather than later.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rbHorizontal = Utils.findRequiredViewAsType(source, R.id.rb_horizontal, "field 'rbHorizontal'", RadioButton.class);
    target.rbVertical = Utils.findRequiredViewAsType(source, R.id.rb_vertical, "field 'rbVertical'", RadioButton.class);
    target.icClose = Utils.findRequiredViewAsType(source, R.id.ic_close, "field 'icClose'", ImageView.class);
    target.rbHorizontalMagic = Utils.findRequiredViewAsType(source, R.id.rb_horizontal_magic, "field 'rbHorizontalMagic'", RadioButton.class);
    target.btnCancelNow = Utils.findRequiredViewAsType(source, R.id.btn_cancel_now, "field 'btnCancelNow'", AppCompatButton.class);
    target.btnPrintNow = Utils.findRequiredViewAsType(source, R.id.btn_print_now, "field 'btnPrintNow'", AppCompatButton.class);
    target.ivVertical = Utils.findRequiredViewAsType(source, R.id.iv_vertical, "field 'ivVertical'", ImageView.class);
    target.rlVertical = Utils.findRequiredViewAsType(source, R.id.rl_vertical, "field 'rlVertical'", RelativeLayout.class);
    target.ivHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_horizontal, "field 'ivHorizontal'", ImageView.class);
    target.rlHorizontal = Utils.findRequiredViewAsType(source, R.id.rl_horizontal, "field 'rlHorizontal'", RelativeLayout.class);
    target.ivSquare = Utils.findRequiredViewAsType(source, R.id.iv_square, "field 'ivSquare'", ImageView.class);
    target.rlSquare = Utils.findRequiredViewAsType(source, R.id.rl_square, "field 'rlSquare'", RelativeLayout.class);
    target.ivSquareHold = Utils.findRequiredViewAsType(source, R.id.iv_square_hold, "field 'ivSquareHold'", ImageView.class);
    target.rbVerticalMagic = Utils.findRequiredViewAsType(source, R.id.rb_vertical_magic, "field 'rbVerticalMagic'", RadioButton.class);
    target.tvVertical = Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'tvVertical'", TextView.class);
    target.tvHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_horizontal, "field 'tvHorizontal'", TextView.class);
    target.tvSquare = Utils.findRequiredViewAsType(source, R.id.tv_square, "field 'tvSquare'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears the target before nulling the fields, so a second call throws instead of
    // running again.
    ApplyToPrintPPTDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the dialog's views be released while the fragment itself lives on.
    target.rgType = null;
    target.rbHorizontal = null;
    target.rbVertical = null;
    target.icClose = null;
    target.rbHorizontalMagic = null;
    target.btnCancelNow = null;
    target.btnPrintNow = null;
    target.ivVertical = null;
    target.rlVertical = null;
    target.ivHorizontal = null;
    target.rlHorizontal = null;
    target.ivSquare = null;
    target.rlSquare = null;
    target.ivSquareHold = null;
    target.rbVerticalMagic = null;
    target.tvVertical = null;
    target.tvHorizontal = null;
    target.tvSquare = null;
  }
}
