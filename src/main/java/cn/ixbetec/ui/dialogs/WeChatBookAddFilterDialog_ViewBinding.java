/*
 * The ButterKnife binding for WeChatBookAddFilterDialog. It assigns the three view fields and
 * attaches debounced click listeners to the cancel and add views, which forward to the dialog's
 * onClick. It keeps those two views so that unbind can detach their listeners.
 */
package cn.ixbetec.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithCount;

public class WeChatBookAddFilterDialog_ViewBinding implements Unbinder {
  private WeChatBookAddFilterDialog target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View cancelView;

  private View addView;

  public WeChatBookAddFilterDialog_ViewBinding(final WeChatBookAddFilterDialog target,
      View source) {
    this.target = target;

    View view;
    target.etFilter = Utils.findRequiredViewAsType(source, R.id.et_filter, "field 'etFilter'", EditTextWithCount.class);
    // Splitting the lookup into findRequiredView and castView lets the same view also receive a
    // listener. Both calls fail, naming the field, if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatBookAddFilterDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFilter = null;
    target.tvCancel = null;
    target.tvAdd = null;

    // Detaching the listeners releases the anonymous classes that hold a reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
