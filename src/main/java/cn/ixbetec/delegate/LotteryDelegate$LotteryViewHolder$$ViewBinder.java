/*
 * Wires the lottery holder's five view fields and attaches click listeners to the settings icon
 * and to a second view that has no field; unbind clears only the five fields.
 */
package cn.ixbetec.delegate;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class LotteryDelegate$LotteryViewHolder$$ViewBinder<T extends LotteryDelegate$LotteryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClickLottery'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    // The listener is attached before the shared view variable is reused for the second clickable
    // view at the end.
    view.setOnClickListener(new LotterySettingClickListener(this, target));
    target.tvCatalogueName = finder.castView(finder.findRequiredView(source, R.id.tv_catalogue_name, "field 'tvCatalogueName'"), R.id.tv_catalogue_name, "field 'tvCatalogueName'");
    target.ivLottery = finder.castView(finder.findRequiredView(source, R.id.iv_lottery, "field 'ivLottery'"), R.id.iv_lottery, "field 'ivLottery'");
    target.tvLotteryTitle = finder.castView(finder.findRequiredView(source, R.id.tv_lottery_title, "field 'tvLotteryTitle'"), R.id.tv_lottery_title, "field 'tvLotteryTitle'");
    target.tvLotterySummary = finder.castView(finder.findRequiredView(source, R.id.tv_lottery_summary, "field 'tvLotterySummary'"), R.id.tv_lottery_summary, "field 'tvLotterySummary'");
    // This view is looked up only for its click handler, which leads to the same onClickLottery
    // method.
    view = finder.findRequiredView(source, 2131624947, "method 'onClickLottery'");
    view.setOnClickListener(new LotteryItemClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind are left on the views.
    target.ivSetting = null;
    target.tvCatalogueName = null;
    target.ivLottery = null;
    target.tvLotteryTitle = null;
    target.tvLotterySummary = null;
  }
}
