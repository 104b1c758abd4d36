/*
 * Wires the views of one special-admire row to the fields and click handlers of a
 * TimeAdmireDelegate.SpecialAdmireViewHolder, and later clears those fields. bind looks up each
 * view by id in the source, casts it to the field's declared type and stores it on the target. It
 * attaches debounced listeners to six clickable views. Four of them (the setting icon, the
 * add-more text, the card and the add button) end in clickAddMoreAdmire, the head image in
 * clickUser and the book name in clickBookName. unbind only nulls the fields, so the listeners
 * stay on the views.
 */
package cn.ixbetec.delegate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixbetec.R;

public class TimeAdmireDelegate$SpecialAdmireViewHolder$$ViewBinder<T extends TimeAdmireDelegate.SpecialAdmireViewHolder> implements ViewBinder<T> {

  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the row layout, and the quoted
    // description goes into its message. castView then checks the view against the field's type,
    // so a layout change that drops or retypes a view fails here at bind time instead of later as
    // a null or a wrong cast.
    target.tvCatalogueName = finder.castView((View) finder.findRequiredView(source, R.id.tv_catalogue_name, "field 'tvCatalogueName'"), R.id.tv_catalogue_name, "field 'tvCatalogueName'");
    // One lookup serves both the field and the listener, so the view is kept in the shared local
    // before it is cast and stored.
    view = (View) finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'clickAddMoreAdmire'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    // A named listener class holding the target is used here, and it behaves the same as the
    // anonymous listeners below: each click is debounced and forwarded with the clicked view.
    view.setOnClickListener(new SettingClickListener(target));
    target.llAddSpecial = finder.castView((View) finder.findRequiredView(source, R.id.ll_add_special_admire, "field 'llAddSpecial'"), R.id.ll_add_special_admire, "field 'llAddSpecial'");
    view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'clickUser'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // The anonymous listener captures the final target, so each click reaches the holder this
    // binder filled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUser(p0);
      }
    });
    target.tvUsername = finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"), R.id.tv_username, "field 'tvUsername'");
    target.tvPhoneType = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_type, "field 'tvPhoneType'"), R.id.tv_phone_type, "field 'tvPhoneType'");
    target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.dynamicContentTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.dynamic_content_title_tv, "field 'dynamicContentTitleTv'"), R.id.dynamic_content_title_tv, "field 'dynamicContentTitleTv'");
    target.dynamicContentContentTv = finder.castView((View) finder.findRequiredView(source, R.id.dynamic_content_content_tv, "field 'dynamicContentContentTv'"), R.id.dynamic_content_content_tv, "field 'dynamicContentContentTv'");
    target.dynamicContentImageIv = finder.castView((View) finder.findRequiredView(source, R.id.dynamic_content_image_iv, "field 'dynamicContentImageIv'"), R.id.dynamic_content_image_iv, "field 'dynamicContentImageIv'");
    view = (View) finder.findRequiredView(source, R.id.dynamic_book_name_tv, "field 'dynamicBookNameTv' and method 'clickBookName'");
    target.dynamicBookNameTv = finder.castView(view, R.id.dynamic_book_name_tv, "field 'dynamicBookNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBookName(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_add_more_admire, "field 'tvAddMoreAdmire' and method 'clickAddMoreAdmire'");
    target.tvAddMoreAdmire = finder.castView(view, R.id.tv_add_more_admire, "field 'tvAddMoreAdmire'");
    view.setOnClickListener(new AddMoreClickListener(target));
    target.llSpecialContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_special_content, "field 'llSpecialContent'"), R.id.ll_special_content, "field 'llSpecialContent'");
    target.tv_special_tip = finder.castView((View) finder.findRequiredView(source, R.id.tv_special_tip, "field 'tv_special_tip'"), R.id.tv_special_tip, "field 'tv_special_tip'");
    // viewSplit is declared as a plain View, so it is stored without a castView check.
    target.viewSplit = (View) finder.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    // The card and the add button have no fields and are looked up only to attach listeners. They
    // are still required, so a layout without them also throws here.
    view = (View) finder.findRequiredView(source, R.id.card_view_time_book, "method 'clickAddMoreAdmire'");
    view.setOnClickListener(new FirstAddMoreClickListener(target));
    view = (View) finder.findRequiredView(source, R.id.btn_add_special, "method 'clickAddMoreAdmire'");
    view.setOnClickListener(new SecondAddMoreClickListener(target));
  }

  /**
   * Nulls every field set in bind, in the same order. The listeners attached in bind are not
   * removed and keep their reference to the target.
   */
  @Override public void unbind(T target) {
    target.tvCatalogueName = null;
    target.ivSetting = null;
    target.llAddSpecial = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvPhoneType = null;
    target.tvDate = null;
    target.dynamicContentTitleTv = null;
    target.dynamicContentContentTv = null;
    target.dynamicContentImageIv = null;
    target.dynamicBookNameTv = null;
    target.tvAddMoreAdmire = null;
    target.llSpecialContent = null;
    target.tv_special_tip = null;
    target.viewSplit = null;
  }

  /**
   * Each of the four listener classes stores the target and forwards the clicked view unchanged to
   * clickAddMoreAdmire. They differ only in which view bind attaches them to.
   */
  public class SettingClickListener extends DebouncingOnClickListener {
    private final  T target;

    public SettingClickListener(T target) {
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.clickAddMoreAdmire(p0);
    }
  }

  public class AddMoreClickListener extends DebouncingOnClickListener {
    private final  T target;

    public AddMoreClickListener(T target) {
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.clickAddMoreAdmire(p0);
    }
  }

  public class FirstAddMoreClickListener extends DebouncingOnClickListener {
    private final  T target;

    public FirstAddMoreClickListener(T target) {
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.clickAddMoreAdmire(p0);
    }
  }

  public class SecondAddMoreClickListener extends DebouncingOnClickListener {
    private final  T target;

    public SecondAddMoreClickListener(T target) {
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.clickAddMoreAdmire(p0);
    }
  }
}
