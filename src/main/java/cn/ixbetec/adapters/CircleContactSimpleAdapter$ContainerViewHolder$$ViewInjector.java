/*
 * Fills and clears the name, phone and icon fields of a
 * CircleContactSimpleAdapter$ContainerViewHolder. For each field, inject passes its id to finder.a
 * with the source, passes the result back with the same id, and casts it to the field's type.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

import cn.ixbetec.views.roundedimageview.RoundedImageView;

public class CircleContactSimpleAdapter$ContainerViewHolder$$ViewInjector<T extends CircleContactSimpleAdapter$ContainerViewHolder> implements ButterKnife$Injector<T> {
  @Override
  public void inject(ButterKnife$Finder finder, T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131690759, "field 'tv_userName'");
    target.userName = (TextView)finder.a(view, 2131690759, "field 'tv_userName'");
    // This phone id differs from the one the full contact row uses, while the name and icon ids
    // are the same as in that row.
    view = (View) finder.a(source, 2131690771, "field 'tv_userPhone'");
    target.userPhone = (TextView)finder.a(view, 2131690771, "field 'tv_userPhone'");
    view = (View) finder.a(source, 2131690758, "field 'userIcon'");
    target.userIcon = (RoundedImageView)finder.a(view, 2131690758, "field 'userIcon'");
  }

  @Override
  public void reset(T target) {
    target.userName = null;
    target.userPhone = null;
    target.userIcon = null;
  }
}
