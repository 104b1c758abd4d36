/*
 * Binds the wonderful-time card's two fields, the settings icon and the catalogue title. Clicks on
 * the icon and on the card are routed to onClickLottery, and the card gets only a listener, not a
 * field. unbind nulls the two fields.
 */
package cn.ixbetec.delegate;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class WonderfulTimeDelegate$WonderfulTimeViewHolder$$ViewBinder<T extends WonderfulTimeDelegate$WonderfulTimeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClickLottery'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClickLottery(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_catalogue_name, "field 'tvCatalogueName'");
    target.tvCatalogueName = finder.castView(view, R.id.tv_catalogue_name, "field 'tvCatalogueName'");
    // Looked up solely for its listener, so there is no card field for unbind to clear.
    view = finder.findRequiredView(source, R.id.cardView, "method 'onClickLottery'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClickLottery(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivSetting = null;
    target.tvCatalogueName = null;
  }
}
