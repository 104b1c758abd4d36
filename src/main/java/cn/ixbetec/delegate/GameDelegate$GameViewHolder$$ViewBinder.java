/*
 * Binds seven view fields of a GameDelegate$GameViewHolder and wires two click listeners: one on
 * the settings icon and one on a card view that has no field of its own. Every lookup is required,
 * so a view missing from the row layout makes bind fail. Unbind clears only the seven fields.
 */
package cn.ixbetec.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GameDelegate$GameViewHolder$$ViewBinder<T extends GameDelegate$GameViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624973, "field 'tvCatalogueName'");
    target.tvCatalogueName = finder.castView(view, 2131624973, "field 'tvCatalogueName'");
    view = finder.findRequiredView(source, 2131624787, "field 'ivSetting' and method 'onClickLottery'");
    target.ivSetting = finder.castView(view, 2131624787, "field 'ivSetting'");
    // The settings icon is both kept as a field and given a listener built from this binder and
    // the target holder.
    view.setOnClickListener(new cn.ixbetec.delegate.LotteryIconClickListener(this,target));
    view = finder.findRequiredView(source, 2131624948, "field 'ivGameLogo'");
    target.ivGameLogo = finder.castView(view, 2131624948, "field 'ivGameLogo'");
    view = finder.findRequiredView(source, 2131624949, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, 2131624949, "field 'tvGameName'");
    view = finder.findRequiredView(source, 2131624950, "field 'tvGameCount'");
    target.tvGameCount = finder.castView(view, 2131624950, "field 'tvGameCount'");
    view = finder.findRequiredView(source, 2131624951, "field 'tvGameSummary'");
    target.tvGameSummary = finder.castView(view, 2131624951, "field 'tvGameSummary'");
    view = finder.findRequiredView(source, 2131624952, "field 'tvGoGame'");
    target.tvGoGame = finder.castView(view, 2131624952, "field 'tvGoGame'");
    // This view is looked up only to attach a listener. The target keeps no reference to it, which
    // is why unbind has no matching line for it.
    view = finder.findRequiredView(source, 2131624947, "method 'onClickLottery'");
    view.setOnClickListener(new cn.ixbetec.delegate.LotteryCardClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.tvCatalogueName = null;
    target.ivSetting = null;
    target.ivGameLogo = null;
    target.tvGameName = null;
    target.tvGameCount = null;
    target.tvGameSummary = null;
    target.tvGoGame = null;
  }
}
