/*
 * Wires a ModPassFragment to its layout. bind looks up each required view in source and casts it
 * into the matching target field. It also attaches debounced click listeners to the submit view
 * and the back view, which call clickModifyPwd and back. unbind pairs with bind and clears the
 * five fields again. The back view has no field and is reached only through its listener.
 */
package cn.ixbetec.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixbetec.views.EditTextWithDel;

public class ModPassFragment$$ViewBinder<T extends ModPassFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the view is absent, so every view
    // looked up below must exist in the layout passed as source.
    view = finder.findRequiredView(source, 2131624774, "field 'modifypwdOldPassword'");
    target.modifypwdOldPassword = finder.castView(view, 2131624774, "field 'modifypwdOldPassword'");
    view = finder.findRequiredView(source, 2131624775, "field 'modifypwdPassword'");
    target.modifypwdPassword = finder.castView(view, 2131624775, "field 'modifypwdPassword'");
    view = finder.findRequiredView(source, 2131624776, "field 'modifypwdSubmitPassword'");
    target.modifypwdSubmitPassword = finder.castView(view, 2131624776, "field 'modifypwdSubmitPassword'");
    view = finder.findRequiredView(source, 2131624773, "field 'modifypwdInputMain'");
    target.modifypwdInputMain = finder.castView(view, 2131624773, "field 'modifypwdInputMain'");
    // One view serves as both field and click target, so a single lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, 2131624777, "field 'modifypwdSubmit' and method 'clickModifyPwd'");
    target.modifypwdSubmit = finder.castView(view, 2131624777, "field 'modifypwdSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickModifyPwd();
      }
    });
    view = finder.findRequiredView(source, 2131624742, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the target's references are cleared.
   */
  @Override public void unbind(T target) {
    target.modifypwdOldPassword = null;
    target.modifypwdPassword = null;
    target.modifypwdSubmitPassword = null;
    target.modifypwdInputMain = null;
    target.modifypwdSubmit = null;
  }
}
