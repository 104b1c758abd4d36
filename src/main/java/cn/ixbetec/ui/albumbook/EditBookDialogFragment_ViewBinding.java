/*
 * Wires the edit sheet's layout to EditBookDialogFragment. The constructor looks up the four
 * option views, stores them in the fragment's fields and sends their clicks to onViewClick, and
 * unbind reverses all of it. Each view is also held in a field of this class, so its listener can
 * still be removed after the fragment's fields are nulled.
 */
package cn.ixbetec.ui.albumbook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class EditBookDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private EditBookDialogFragment target;

  private View view2131232833;

  private View view2131232688;

  private View view2131232829;

  private View view2131232766;

  public EditBookDialogFragment_ViewBinding(final EditBookDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_design_book, "field 'tvDesignBook' and method 'onViewClick'");
    target.tvDesignBook = Utils.castView(view, R.id.tv_design_book, "field 'tvDesignBook'", TextView.class);
    view2131232833 = view;
    // A debouncing listener drops further clicks until it is re-enabled on the main thread's
    // queue, so a quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_content, "field 'tvAddContent' and method 'onViewClick'");
    target.tvAddContent = Utils.castView(view, R.id.tv_add_content, "field 'tvAddContent'", TextView.class);
    view2131232688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131232829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131232766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditBookDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesignBook = null;
    target.tvAddContent = null;
    target.tvDelete = null;
    target.tvCancel = null;

    // Listeners are cleared so the views no longer hold listener objects that reference the
    // fragment.
    view2131232833.setOnClickListener(null);
    view2131232833 = null;
    view2131232688.setOnClickListener(null);
    view2131232688 = null;
    view2131232829.setOnClickListener(null);
    view2131232829 = null;
    view2131232766.setOnClickListener(null);
    view2131232766 = null;
  }
}
