/*
 * Fills six view fields of a TFInputDialog from an inflated layout and clears them again. bind
 * looks each view up by its numeric id through the finder, then casts it to the field's declared
 * type. unbind nulls the same six fields, so the dialog stops holding its views after they are
 * torn down.
 */
package cn.ixbetec.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TFInputDialog$$ViewBinder<T extends TFInputDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing view as an error, and the quoted field name labels any
    // error the finder reports for that view.
    view = finder.findRequiredView(source, 2131624640, "field 'dialogTitle'");
    target.dialogTitle = finder.castView(view, 2131624640, "field 'dialogTitle'");
    view = finder.findRequiredView(source, 2131624651, "field 'dialogTitleLine'");
    target.dialogTitleLine = finder.castView(view, 2131624651, "field 'dialogTitleLine'");
    view = finder.findRequiredView(source, 2131624652, "field 'dialogMessage'");
    target.dialogMessage = finder.castView(view, 2131624652, "field 'dialogMessage'");
    view = finder.findRequiredView(source, 2131624653, "field 'dialogNegativeButton'");
    target.dialogNegativeButton = finder.castView(view, 2131624653, "field 'dialogNegativeButton'");
    view = finder.findRequiredView(source, 2131624654, "field 'dialogPositiveButton'");
    target.dialogPositiveButton = finder.castView(view, 2131624654, "field 'dialogPositiveButton'");
    view = finder.findRequiredView(source, 2131624650, "field 'dialogMain'");
    target.dialogMain = finder.castView(view, 2131624650, "field 'dialogMain'");
  }

  /**
   * Clears the same six fields that bind sets, in matching order.
   */
  @Override public void unbind(T target) {
    target.dialogTitle = null;
    target.dialogTitleLine = null;
    target.dialogMessage = null;
    target.dialogNegativeButton = null;
    target.dialogPositiveButton = null;
    target.dialogMain = null;
  }
}
