/*
 * Fills the nine view fields of a CircleContactAdapter$ContainerViewHolder from a contact row
 * view, and clears them again in reset. For each field, inject passes an integer id and a quoted
 * label to finder.a with the source. It then passes that result back to finder.a with the same id
 * and casts the second result to the field's type.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

import cn.ixbetec.views.roundedimageview.RoundedImageView;

public class CircleContactAdapter$ContainerViewHolder$$ViewInjector<T extends CircleContactAdapter$ContainerViewHolder> implements ButterKnife$Injector<T> {
  @Override
  public void inject(ButterKnife$Finder finder, T target, Object source) {
    View view;
    // The quoted labels such as 'tv_userName' or 'ivAdd' do not match the Java field names
    // (userName, addButton). Only the assignment on each following line decides which field is
    // set.
    view = (View) finder.a(source, 2131690758, "field 'userIcon'");
    target.userIcon = (RoundedImageView)finder.a(view, 2131690758, "field 'userIcon'");
    view = (View) finder.a(source, 2131690759, "field 'tv_userName'");
    target.userName = (TextView)finder.a(view, 2131690759, "field 'tv_userName'");
    view = (View) finder.a(source, 2131690764, "field 'tv_userPhone'");
    target.userPhone = (TextView)finder.a(view, 2131690764, "field 'tv_userPhone'");
    view = (View) finder.a(source, 2131690765, "field 'tv_userCompany'");
    target.userCompany = (TextView)finder.a(view, 2131690765, "field 'tv_userCompany'");
    view = (View) finder.a(source, 2131690766, "field 'tv_userPosition'");
    target.userPosition = (TextView)finder.a(view, 2131690766, "field 'tv_userPosition'");
    view = (View) finder.a(source, 2131690767, "field 'tv_userTel'");
    target.userTel = (TextView)finder.a(view, 2131690767, "field 'tv_userTel'");
    view = (View) finder.a(source, 2131690768, "field 'tv_userEmail'");
    target.userEmail = (TextView)finder.a(view, 2131690768, "field 'tv_userEmail'");
    // The two ImageView ids end up in addButton and dialButton, which CircleContactAdapter tags
    // with the contact on every bind.
    view = (View) finder.a(source, 2131690769, "field 'ivAdd'");
    target.addButton = (ImageView)finder.a(view, 2131690769, "field 'ivAdd'");
    view = (View) finder.a(source, 2131690770, "field 'ivDial'");
    target.dialButton = (ImageView)finder.a(view, 2131690770, "field 'ivDial'");
  }

  /**
   * reset mirrors inject field for field, so a field added to the holder must be assigned above
   * and nulled here.
   */
  @Override
  public void reset(T target) {
    target.userIcon = null;
    target.userName = null;
    target.userPhone = null;
    target.userCompany = null;
    target.userPosition = null;
    target.userTel = null;
    target.userEmail = null;
    target.addButton = null;
    target.dialButton = null;
  }
}
