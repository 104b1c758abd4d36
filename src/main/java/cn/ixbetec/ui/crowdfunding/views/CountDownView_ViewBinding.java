/*
 * Binds the four time fields of CountDownView from its inflated layout and clears them on unbind.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CountDownView_ViewBinding implements Unbinder {
  private CountDownView target;

  public CountDownView_ViewBinding(CountDownView target, View source) {
    this.target = target;

    // Each lookup checks the id and the TextView type and throws IllegalStateException naming the
    // field if either fails. A layout missing any of the four views therefore fails at bind time.
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
  }

  @Override
  public void unbind() {
    CountDownView target = this.target;
    // Unbinding twice throws rather than clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDays = null;
    target.tvHours = null;
    target.tvMinutes = null;
    // With tvSeconds null, CountDownView's updateDisplay returns early and its next tick calls
    // release.
    target.tvSeconds = null;
  }
}
