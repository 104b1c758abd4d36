/*
 * Fills the four view fields of a photo-selection cell holder from its inflated view, and clears
 * them again on unbind; the ButterKnife call in the holder's constructor drives bind.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PhotoSelectAdapter$ViewHolder$$ViewBinder<T extends cn.ixbetec.adapters.PhotoSelectAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout missing any of these ids fails here, and the quoted
    // field name goes into that failure's message.
    target.mIvPhoto = finder.castView((View) finder.findRequiredView(source, cn.ixbetec.R.id.iv_photo, "field 'mIvPhoto'"), cn.ixbetec.R.id.iv_photo, "field 'mIvPhoto'");
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, cn.ixbetec.R.id.tv_title, "field 'mTvTitle'"), cn.ixbetec.R.id.tv_title, "field 'mTvTitle'");
    target.mIvIsSelect = finder.castView((View) finder.findRequiredView(source, cn.ixbetec.R.id.iv_is_select, "field 'mIvIsSelect'"), cn.ixbetec.R.id.iv_is_select, "field 'mIvIsSelect'");
    target.mIVSel = finder.castView((View) finder.findRequiredView(source, cn.ixbetec.R.id.iv_sel, "field 'mIVSel'"), cn.ixbetec.R.id.iv_sel, "field 'mIVSel'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the cell's views.
    target.mIvPhoto = null;
    target.mTvTitle = null;
    target.mIvIsSelect = null;
    target.mIVSel = null;
  }
}
