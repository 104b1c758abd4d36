/*
 * Fills the four ImageView fields of CircleFloatButtonView from its inflated layout. bind finds
 * each id in source and casts it to the field's type, and ButterKnife's findRequiredView throws
 * when an id is absent. The btn_image id lands in btnPicture, and unbind nulls all four fields.
 */
package cn.ixbetec.circle.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class CircleFloatButtonView$$ViewBinder<T extends CircleFloatButtonView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.btn_image, "field 'btnPicture'");
    target.btnPicture = finder.castView(view, R.id.btn_image, "field 'btnPicture'");
    view = finder.findRequiredView(source, R.id.btn_photograph, "field 'btnPhotograph'");
    target.btnPhotograph = finder.castView(view, R.id.btn_photograph, "field 'btnPhotograph'");
    view = finder.findRequiredView(source, R.id.btn_scanner, "field 'btnScanner'");
    target.btnScanner = finder.castView(view, R.id.btn_scanner, "field 'btnScanner'");
  }

  @Override public void unbind(T target) {
    target.btnMore = null;
    target.btnPicture = null;
    target.btnPhotograph = null;
    target.btnScanner = null;
  }
}
