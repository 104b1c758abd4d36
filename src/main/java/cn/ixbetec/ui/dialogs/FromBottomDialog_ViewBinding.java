/*
 * Binds FromBottomDialog's six view fields to views found by id under a source view, and sends
 * taps on both reporter rows and the cancel button to clickBottomDialog. The three clickable views
 * are also kept here, so unbind can detach their listeners after clearing the dialog's fields.
 * unbind may run only once per instance.
 */
package cn.ixbetec.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class FromBottomDialog_ViewBinding implements Unbinder {
  private FromBottomDialog target;

  private View reporter1View;

  private View reporter2View;

  private View cancelView;

  /**
   * Each lookup throws IllegalStateException when its id is missing or the view has the wrong
   * class, so the layout must hold all six ids.
   */
  public FromBottomDialog_ViewBinding(final FromBottomDialog target, View source) {
    this.target = target;

    View view;
    target.tvReporter1 = Utils.findRequiredViewAsType(source, R.id.tv_reporter1, "field 'tvReporter1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reporter1, "field 'rlReporter1' and method 'clickBottomDialog'");
    target.rlReporter1 = Utils.castView(view, R.id.rl_reporter1, "field 'rlReporter1'", RelativeLayout.class);
    reporter1View = view;
    // The debouncing listener drops clicks on any debounced view until the main thread's next
    // posted task, so two taps landing in the same frame call clickBottomDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBottomDialog(v);
      }
    });
    target.tvReporter2 = Utils.findRequiredViewAsType(source, R.id.tv_reporter2, "field 'tvReporter2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reporter2, "field 'rlReporter2' and method 'clickBottomDialog'");
    target.rlReporter2 = Utils.castView(view, R.id.rl_reporter2, "field 'rlReporter2'", RelativeLayout.class);
    reporter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBottomDialog(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'clickBottomDialog'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBottomDialog(v);
      }
    });
    // dividerView is typed as a plain View, so it needs no cast and gets no listener.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    FromBottomDialog target = this.target;
    // A second call finds target null and throws, which keeps the listener removal below from
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReporter1 = null;
    target.rlReporter1 = null;
    target.tvReporter2 = null;
    target.rlReporter2 = null;
    target.cancel = null;
    target.dividerView = null;

    reporter1View.setOnClickListener(null);
    reporter1View = null;
    reporter2View.setOnClickListener(null);
    reporter2View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
