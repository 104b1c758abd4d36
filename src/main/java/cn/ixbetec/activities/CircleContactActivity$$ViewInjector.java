/*
 * Binds four views of the contact screen's layout into the activity's fields by resource id and
 * clears them again on reset. For each field the finder is called twice, nested, with the same id
 * and field description, and the result is cast to the field's declared type. reset nulls the same
 * four fields.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.letterlistview.LetterListView;

import com.github.lorrovia.svr.stateview.StateView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleContactActivity$$ViewInjector<T extends CircleContactActivity> implements ButterKnife.Injector<T> {
  /**
   * The id and the type must agree with the layout; a view of another type at one of these ids
   * makes the cast below it throw ClassCastException.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a((View) finder.a(source, R.id.stateView, "field 'mStateView'"), R.id.stateView, "field 'mStateView'");
    target.mStateView = (StateView) view;
    view = finder.a((View) finder.a(source, R.id.lv_contact, "field 'lvContact'"), R.id.lv_contact, "field 'lvContact'");
    target.lvContact = (LetterListView) view;
    view = finder.a((View) finder.a(source, R.id.lv, "field 'mPullRefreshList'"), R.id.lv, "field 'mPullRefreshList'");
    target.mPullRefreshList = (ListView) view;
    view = finder.a((View) finder.a(source, R.id.ptr_layout, "field 'mPtrLayout'"), R.id.ptr_layout, "field 'mPtrLayout'");
    target.mPtrLayout = (PullToRefreshLayout) view;
  }

  /**
   * Clears exactly the four fields set in inject, so a later inject starts from nothing.
   */
  @Override public void reset(T target) {
    target.mStateView = null;
    target.lvContact = null;
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
  }
}
