/*
 * Connects BindPhoneChangeFragment's annotated fields and click handler to the views of its
 * inflated layout, and undoes that on unbind. The constructor fills every field from the source
 * view and routes clicks on the get-code and action buttons to onViewClicked. unbind clears the
 * fields and both listeners, and the two listener views are kept so their listeners can be removed
 * then.
 */
package cn.ixbetec.ui.login;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class BindPhoneChangeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BindPhoneChangeFragment target;

  private View viewGetCode;

  private View viewActionOk;

  /**
   * Each findRequired call throws, using the quoted description in its message, if the id is
   * missing or, for typed lookups, the view has the wrong class. The layout and the field types
   * must therefore stay in sync.
   */
  public BindPhoneChangeFragment_ViewBinding(final BindPhoneChangeFragment target, View source) {
    this.target = target;

    View view;
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", ImageView.class);
    target.tvBind1 = Utils.findRequiredViewAsType(source, R.id.tv_bind1, "field 'tvBind1'", TextView.class);
    target.ivLine2 = Utils.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'ivThird'", ImageView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    target.ivLine1 = Utils.findRequiredViewAsType(source, R.id.iv_line1, "field 'ivLine1'", ImageView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.tvBind3 = Utils.findRequiredViewAsType(source, R.id.tv_bind3, "field 'tvBind3'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // Looked up untyped first because the same view both fills a field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which backs up the button disabling done in requestCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as the get-code button: one lookup feeds the tvActionOk field, the saved view
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_action_ok, "field 'tvActionOk' and method 'onViewClicked'");
    target.tvActionOk = Utils.castView(view, R.id.tv_action_ok, "field 'tvActionOk'", TextView.class);
    viewActionOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvBindSuccess = Utils.findRequiredViewAsType(source, R.id.tv_bind_success, "field 'tvBindSuccess'", TextView.class);
    // vInputLine1 and vInputLine2 are plain View fields, so they need no cast.
    target.vInputLine1 = Utils.findRequiredView(source, R.id.v_input_line_1, "field 'vInputLine1'");
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.vInputLine2 = Utils.findRequiredView(source, R.id.v_input_line_2, "field 'vInputLine2'");
  }

  @Override
  public void unbind() {
    BindPhoneChangeFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideline = null;
    target.ivSecond = null;
    target.tvBind1 = null;
    target.ivLine2 = null;
    target.ivThird = null;
    target.tvThird = null;
    target.ivLine1 = null;
    target.ivFirst = null;
    target.tvBind3 = null;
    target.tvPhone = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.tvActionOk = null;
    target.edPhone = null;
    target.tvBindSuccess = null;
    target.vInputLine1 = null;
    target.rlCode = null;
    target.vInputLine2 = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold through the captured target.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewActionOk.setOnClickListener(null);
    viewActionOk = null;
  }
}
