/*
 * Binds the layout's event-name EditText into CircleEventCreateActivity.etEventCreate when inject
 * runs, failing if the required view is absent, and sets that field back to null in reset.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CircleEventCreateActivity$$ViewInjector<T extends CircleEventCreateActivity> implements Injector<T> {
  @Override
  public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689782, "field 'et_event_create'"), 2131689782, "field 'et_event_create'");
    target.etEventCreate = (EditText) view;
  }

  @Override
  public void reset(T target) {
    target.etEventCreate = null;
  }
}
