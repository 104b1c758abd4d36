/*
 * Fills the seven view fields of a CircleEventListAdapter$ViewHolder from an inflated row and
 * clears them again. inject looks up each view by its numeric id in source through the ButterKnife
 * finder and casts it to the type of the matching field. reset sets the same fields back to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleEventListAdapter$ViewHolder$$ViewInjector<T extends CircleEventListAdapter$ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if source has no view with this id,
    // so the row layout must contain every id used here. The description string appears only in
    // that error text.
    view = (View) finder.findRequiredView(source, 2131690423, "field 'll_left'");
    target.ll_left = finder.castView(view, 2131690423, "field 'll_left'");
    view = (View) finder.findRequiredView(source, 2131690424, "field 'left_img'");
    target.left_img = finder.castView(view, 2131690424, "field 'left_img'");
    view = (View) finder.findRequiredView(source, 2131690425, "field 'left_tv_eventName'");
    target.left_tv_eventName = finder.castView(view, 2131690425, "field 'left_tv_eventName'");
    view = (View) finder.findRequiredView(source, 2131690426, "field 'list_divider'");
    target.list_divider = finder.castView(view, 2131690426, "field 'list_divider'");
    view = (View) finder.findRequiredView(source, 2131690427, "field 'll_right'");
    target.ll_right = finder.castView(view, 2131690427, "field 'll_right'");
    view = (View) finder.findRequiredView(source, 2131690428, "field 'right_img'");
    target.right_img = finder.castView(view, 2131690428, "field 'right_img'");
    view = (View) finder.findRequiredView(source, 2131690429, "field 'right_tv_eventName'");
    target.right_tv_eventName = finder.castView(view, 2131690429, "field 'right_tv_eventName'");
  }

  @Override public void reset(T target) {
    target.ll_left = null;
    target.left_img = null;
    target.left_tv_eventName = null;
    target.list_divider = null;
    target.ll_right = null;
    target.right_img = null;
    target.right_tv_eventName = null;
  }
}
