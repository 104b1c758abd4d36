/*
 * Links NoteBottomDialog's three buttons to its fields and to its onClick method, and undoes that
 * link in unbind. The constructor looks up each id in the inflated view, stores the cast view in
 * the target's field and installs a debouncing listener that forwards the click. unbind clears the
 * fields and listeners, and a second call throws.
 */
package cn.ixbetec.ui.albumbook.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.photoview.XFramelayout;

public class NoteBottomDialog_ViewBinding implements Unbinder {
  private NoteBottomDialog target;

  /**
   * The view references are kept so unbind can remove the listeners after the target's fields are
   * nulled.
   */
  private View viewCopyBook;

  private View viewDelete;

  private View viewCancel;

  public NoteBottomDialog_ViewBinding(final NoteBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.xfl_copy_book, "field 'xflCopyBook' and method 'onClick'");
    target.xflCopyBook = Utils.castView(view, R.id.xfl_copy_book, "field 'xflCopyBook'", XFramelayout.class);
    viewCopyBook = view;
    // The debouncing listener collapses rapid repeated taps into one call of target.onClick,
    // passing the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xfl_delete, "field 'xflDelete' and method 'onClick'");
    target.xflDelete = Utils.castView(view, R.id.xfl_delete, "field 'xflDelete'", XFramelayout.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xfl_cancle, "field 'xflCancle' and method 'onClick'");
    target.xflCancle = Utils.castView(view, R.id.xfl_cancle, "field 'xflCancle'", XFramelayout.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NoteBottomDialog target = this.target;
    // The first call nulls target, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xflCopyBook = null;
    target.xflDelete = null;
    target.xflCancle = null;

    // Listeners are removed so the views no longer hold the dialog fragment through their click
    // handlers.
    viewCopyBook.setOnClickListener(null);
    viewCopyBook = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
