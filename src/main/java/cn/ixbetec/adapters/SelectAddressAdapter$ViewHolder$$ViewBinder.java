/*
 * Binds and clears the four receiver views of SelectAddressAdapter$ViewHolder in this package
 * through ButterKnife's Finder.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectAddressAdapter$ViewHolder$$ViewBinder<T extends SelectAddressAdapter$ViewHolder> implements ViewBinder<T> {
  /**
   * Each id must exist in source, or findRequiredView fails with the quoted field name. castView
   * casts to the field's type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625115, "field 'mReceiverName'");
    target.mReceiverName = finder.castView(view, 2131625115, "field 'mReceiverName'");
    view = finder.findRequiredView(source, 2131625116, "field 'mReceiverPhone'");
    target.mReceiverPhone = finder.castView(view, 2131625116, "field 'mReceiverPhone'");
    view = finder.findRequiredView(source, 2131624231, "field 'mReceiverAddress'");
    target.mReceiverAddress = finder.castView(view, 2131624231, "field 'mReceiverAddress'");
    view = finder.findRequiredView(source, 2131625117, "field 'mSelectedIv'");
    target.mSelectedIv = finder.castView(view, 2131625117, "field 'mSelectedIv'");
  }

  /**
   * Clears all four fields so the holder drops its views.
   */
  @Override public void unbind(T target) {
    target.mReceiverName = null;
    target.mReceiverPhone = null;
    target.mReceiverAddress = null;
    target.mSelectedIv = null;
  }
}
