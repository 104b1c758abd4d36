/*
 * Binds PPTActivity's views from its layout by id. It fails with a message naming the field if a
 * required view is missing or has the wrong type. It also wires the edit, print and delete views
 * to onViewClicked through debouncing click listeners. unbind reverses all of this: it nulls every
 * view field, removes the three click listeners and drops the target. A second unbind therefore
 * throws.
 */
package cn.ixbetec.ui.ppt;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class PPTActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PPTActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View tvEditView;

  private View tvPrintView;

  private View tvDeleteView;

  public PPTActivity_ViewBinding(final PPTActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.podView = Utils.findRequiredViewAsType(source, R.id.pod_view, "field 'podView'", BookPodView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    // The view is found once and used both as the field and as the click source; the error text
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // A debouncing listener drops quick repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    PPTActivity target = this.target;
    // Clearing twice throws, because the target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rgType = null;
    target.podView = null;
    target.seekBar = null;
    target.tvEdit = null;
    target.tvPrint = null;
    target.tvDelete = null;
    target.llBottom = null;
    target.stateView = null;

    // Removing the listeners drops their references to the target activity.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
