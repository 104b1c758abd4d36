/*
 * Binds the six view fields of an ActiveDelegate$ActiveViewHolder from numeric view ids and clears
 * them again on unbind. Every lookup goes through findRequiredView, so a view missing from the
 * inflated row makes bind fail instead of leaving a field null. The join text view is the only one
 * that also gets a click listener.
 */
package cn.ixbetec.delegate;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class ActiveDelegate$ActiveViewHolder$$ViewBinder<T extends ActiveDelegate$ActiveViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624973, "field 'tvCatalogueName'");
    target.tvCatalogueName = finder.castView(view, 2131624973, "field 'tvCatalogueName'");
    view = finder.findRequiredView(source, 2131624787, "field 'ivSetting'");
    target.ivSetting = finder.castView(view, 2131624787, "field 'ivSetting'");
    view = finder.findRequiredView(source, 2131624954, "field 'ivActivePic'");
    target.ivActivePic = finder.castView(view, 2131624954, "field 'ivActivePic'");
    view = finder.findRequiredView(source, 2131624955, "field 'tvActiveTitle'");
    target.tvActiveTitle = finder.castView(view, 2131624955, "field 'tvActiveTitle'");
    view = finder.findRequiredView(source, 2131624956, "field 'tvJoinActive' and method 'clickJoinActive'");
    target.tvJoinActive = finder.castView(view, 2131624956, "field 'tvJoinActive'");
    // The listener goes on the view just found for the join field, and it is built from both this
    // binder and the target holder.
    view.setOnClickListener(new cn.ixbetec.delegate.JoinActiveClickListener(this,target));
    view = finder.findRequiredView(source, 2131624947, "field 'cardView'");
    target.cardView = finder.castView(view, 2131624947, "field 'cardView'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls exactly the fields that bind set, but the click listener attached above stays
    // on its view.
    target.tvCatalogueName = null;
    target.ivSetting = null;
    target.ivActivePic = null;
    target.tvActiveTitle = null;
    target.tvJoinActive = null;
    target.cardView = null;
  }
}
