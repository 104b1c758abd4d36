/*
 * Connects SetPassFragment's annotated fields and click handlers to the views of its inflated
 * layout and undoes that on unbind. The constructor looks up each required view by id and casts
 * it, then attaches debounced listeners that forward submit and back taps to clickSubmit and back.
 * unbind may run only once: it nulls the fragment's view fields and detaches both listeners, and a
 * second call throws IllegalStateException.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithDel;

public class SetPassFragment_ViewBinding implements Unbinder {
  private SetPassFragment target;

  /**
   * Kept so unbind can remove the listener from the same submit view.
   */
  private View viewSubmit;

  private View viewBack;

  public SetPassFragment_ViewBinding(final SetPassFragment target, View source) {
    this.target = target;

    View view;
    target.setpwdMobile = Utils.findRequiredViewAsType(source, R.id.setpwd_mobile, "field 'setpwdMobile'", TextView.class);
    target.setpwdPassword = Utils.findRequiredViewAsType(source, R.id.setpwd_password, "field 'setpwdPassword'", EditTextWithDel.class);
    target.setpwdSubmitPassword = Utils.findRequiredViewAsType(source, R.id.setpwd_submit_password, "field 'setpwdSubmitPassword'", EditTextWithDel.class);
    target.setpwdInputMain = Utils.findRequiredViewAsType(source, R.id.setpwd_input_main, "field 'setpwdInputMain'", LinearLayout.class);
    // The submit view is looked up once and used for both the field and the click listener; the
    // description string feeds the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.setpwd_submit, "field 'setpwdSubmit' and method 'clickSubmit'");
    target.setpwdSubmit = Utils.castView(view, R.id.setpwd_submit, "field 'setpwdSubmit'", Button.class);
    viewSubmit = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send two
    // setPassword requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    // The back view has no field of its own; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SetPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.setpwdMobile = null;
    target.setpwdPassword = null;
    target.setpwdSubmitPassword = null;
    target.setpwdInputMain = null;
    target.setpwdSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
