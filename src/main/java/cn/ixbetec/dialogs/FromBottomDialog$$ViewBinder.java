/*
 * Connects a FromBottomDialog to its views. bind finds six required views by id and stores each in
 * its field. It gives the two reporter rows and the cancel button click listeners that hold this
 * binder and the target. unbind sets all six fields back to null.
 */
package cn.ixbetec.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FromBottomDialog$$ViewBinder<T extends FromBottomDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624644, "field 'tvReporter1'");
    target.tvReporter1 = finder.castView(view, 2131624644, "field 'tvReporter1'");
    // The same looked-up view is cast into rlReporter1 and also receives the listener, so the
    // field and the clickable row are one view.
    view = finder.findRequiredView(source, 2131624643, "field 'rlReporter1' and method 'clickBottomDialog'");
    target.rlReporter1 = finder.castView(view, 2131624643, "field 'rlReporter1'");
    view.setOnClickListener(
      new ReporterOneClickListener(this,target)
    );
    view = finder.findRequiredView(source, 2131624647, "field 'tvReporter2'");
    target.tvReporter2 = finder.castView(view, 2131624647, "field 'tvReporter2'");
    view = finder.findRequiredView(source, 2131624646, "field 'rlReporter2' and method 'clickBottomDialog'");
    target.rlReporter2 = finder.castView(view, 2131624646, "field 'rlReporter2'");
    view.setOnClickListener(
      new ReporterTwoClickListener(this,target)
    );
    view = finder.findRequiredView(source, 2131624648, "field 'cancel' and method 'clickBottomDialog'");
    target.cancel = finder.castView(view, 2131624648, "field 'cancel'");
    view.setOnClickListener(
      new CancelClickListener(this,target)
    );
    // dividerView is declared as a plain View, so it is stored without castView.
    view = finder.findRequiredView(source, 2131624645, "field 'dividerView'");
    target.dividerView = view;
  }

  @Override public void unbind(T target) {
    target.tvReporter1 = null;
    target.rlReporter1 = null;
    target.tvReporter2 = null;
    target.rlReporter2 = null;
    target.cancel = null;
    target.dividerView = null;
  }
}
