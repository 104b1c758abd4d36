/*
 * Connects the time-book row's views to TimeBookViewHolder fields and sends clicks on the setting
 * icon and the card to onClickLottery. bind finds each required view by id, casts it to its field
 * type and attaches a debounced listener to the two clickable ones. unbind nulls the seven fields
 * and leaves those listeners in place.
 */
package cn.ixbetec.delegate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixbetec.R;

public class TimeBookDelegate$TimeBookViewHolder$$ViewBinder<T extends TimeBookDelegate.TimeBookViewHolder> implements ViewBinder<T> {

  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description naming the
    // field and method goes into that error.
    view = (View) finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClickLottery'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view.setOnClickListener(new SettingClickListener(target));
    view = (View) finder.findRequiredView(source, R.id.card_view_time_book, "field 'cardViewTimeBook' and method 'onClickLottery'");
    target.cardViewTimeBook = finder.castView(view, R.id.card_view_time_book, "field 'cardViewTimeBook'");
    // Card clicks and setting clicks take the same path, so the handler can tell them apart only
    // by the view it receives.
    view.setOnClickListener(new CardClickListener(target));
    target.tvCatalogueName = finder.castView((View) finder.findRequiredView(source, R.id.tv_catalogue_name, "field 'tvCatalogueName'"), R.id.tv_catalogue_name, "field 'tvCatalogueName'");
    target.tbThreeIv = finder.castView((View) finder.findRequiredView(source, R.id.tb_three_iv, "field 'tbThreeIv'"), R.id.tb_three_iv, "field 'tbThreeIv'");
    target.tvBookTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_book_title, "field 'tvBookTitle'"), R.id.tv_book_title, "field 'tvBookTitle'");
    target.tvBookAuthor = finder.castView((View) finder.findRequiredView(source, R.id.tv_book_author, "field 'tvBookAuthor'"), R.id.tv_book_author, "field 'tvBookAuthor'");
    target.tvBookAbstract = finder.castView((View) finder.findRequiredView(source, R.id.tv_book_abstract, "field 'tvBookAbstract'"), R.id.tv_book_abstract, "field 'tvBookAbstract'");
  }

  @Override public void unbind(T target) {
    target.ivSetting = null;
    target.cardViewTimeBook = null;
    target.tvCatalogueName = null;
    target.tbThreeIv = null;
    target.tvBookTitle = null;
    target.tvBookAuthor = null;
    target.tvBookAbstract = null;
  }

  /**
   * Both listener classes keep the target and forward the clicked view unchanged; they differ only
   * in which view bind attaches them to.
   */
  public class SettingClickListener extends DebouncingOnClickListener {
    private final  T target;

    public SettingClickListener(T target) {
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClickLottery(p0);
    }
  }

  public class CardClickListener extends DebouncingOnClickListener {
    private final  T target;

    public CardClickListener(T target) {
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.onClickLottery(p0);
    }
  }
}
