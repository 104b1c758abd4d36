/*
 * Connects CalendarARActivity to its layout. The constructor looks up the root FrameLayout and the
 * back button by id, failing if either is missing, and routes debounced back clicks to clickBack.
 * unbind reverses this and may run only once.
 */
package cn.ixbetec.ui.calendar.magic;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CalendarARActivity_ViewBinding implements Unbinder {
  private CalendarARActivity target;

  private View backView;

  public CalendarARActivity_ViewBinding(final CalendarARActivity target, View source) {
    this.target = target;

    View view;
    target.flArRoot = Utils.findRequiredViewAsType(source, R.id.fl_ar_root, "field 'flArRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarARActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flArRoot = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
