/*
 * Fills the three view fields of an AddAdmireAdapter$AddAdmireViewHolder from an inflated row and
 * clears them again. bind looks each view up by its numeric id through the Finder, which fails
 * when a required view is missing, and casts it to the field's type. unbind sets the same three
 * fields back to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddAdmireAdapter$AddAdmireViewHolder$$ViewBinder<T extends AddAdmireAdapter$AddAdmireViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624880, "field 'ivAdmireHead'");
    target.ivAdmireHead = finder.castView(view, 2131624880, "field 'ivAdmireHead'");
    view = finder.findRequiredView(source, 2131624882, "field 'tvAdmireName'");
    target.tvAdmireName = finder.castView(view, 2131624882, "field 'tvAdmireName'");
    view = finder.findRequiredView(source, 2131624881, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, 2131624881, "field 'ivDelete'");
  }

  @Override public void unbind(T target) {
    target.ivAdmireHead = null;
    target.tvAdmireName = null;
    target.ivDelete = null;
  }
}
