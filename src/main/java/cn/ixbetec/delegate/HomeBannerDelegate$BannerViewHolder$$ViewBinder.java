/*
 * Binds the banner row of a HomeBannerDelegate$BannerViewHolder: its single views, two
 * four-element view arrays and five click targets. Every lookup is required, so a view missing
 * from the layout makes bind fail. The click targets are looked up only to attach listeners, each
 * with its own listener class built from this binder and the target. Unbind clears the single
 * fields and both arrays.
 */
package cn.ixbetec.delegate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.views.viewpager.AutoScrollViewPager;

public class HomeBannerDelegate$BannerViewHolder$$ViewBinder<T extends HomeBannerDelegate$BannerViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624971, "field 'tvFreshTime'");
    target.tvFreshTime = finder.castView(view, 2131624971, "field 'tvFreshTime'");
    view = finder.findRequiredView(source, 2131624419, "field 'autoScrollViewPager'");
    target.autoScrollViewPager = finder.castView(view, 2131624419, "field 'autoScrollViewPager'");
    view = finder.findRequiredView(source, 2131624958, "field 'indicatorLayout'");
    target.indicatorLayout = finder.castView(view, 2131624958, "field 'indicatorLayout'");
    view = finder.findRequiredView(source, 2131624957, "field 'ratioContent'");
    target.ratioContent = finder.castView(view, 2131624957, "field 'ratioContent'");
    view = finder.findRequiredView(source, 2131624959, "method 'clickHomeBannerItem'");
    // Each of the five clickable views gets a separate listener instance, and the target keeps no
    // field for any of them.
    view.setOnClickListener(new BannerItemClickListenerOne(this,target));
    view = finder.findRequiredView(source, 2131624962, "method 'clickHomeBannerItem'");
    view.setOnClickListener(new BannerItemClickListenerTwo(this,target));
    view = finder.findRequiredView(source, 2131624965, "method 'clickHomeBannerItem'");
    view.setOnClickListener(new BannerItemClickListenerThree(this,target));
    view = finder.findRequiredView(source, 2131624968, "method 'clickHomeBannerItem'");
    view.setOnClickListener(new BannerItemClickListenerFour(this,target));
    view = finder.findRequiredView(source, 2131624972, "method 'clickHomeBannerItem'");
    view.setOnClickListener(new BannerItemClickListenerFive(this,target));
    // Array order follows the order of these lookups. HomeBannerDelegate indexes ivNav and tvNav
    // with the same i, so entry i of both arrays has to belong to the same nav slot.
    target.ivNav = Finder.arrayOf(new ImageView[] {
        finder.findRequiredView(source, 2131624960, "field 'ivNav'"),
        finder.findRequiredView(source, 2131624963, "field 'ivNav'"),
        finder.findRequiredView(source, 2131624966, "field 'ivNav'"),
        finder.findRequiredView(source, 2131624969, "field 'ivNav'")
    });
    // Built the same way as ivNav; its length of four sets how many nav items onBindViewHolder
    // reads.
    target.tvNav = Finder.arrayOf(new TextView[] {
        finder.findRequiredView(source, 2131624961, "field 'tvNav'"),
        finder.findRequiredView(source, 2131624964, "field 'tvNav'"),
        finder.findRequiredView(source, 2131624967, "field 'tvNav'"),
        finder.findRequiredView(source, 2131624970, "field 'tvNav'")
    });
  }

  @Override
  public void unbind(T target) {
    target.tvFreshTime = null;
    target.autoScrollViewPager = null;
    target.indicatorLayout = null;
    target.ratioContent = null;
    target.ivNav = null;
    target.tvNav = null;
  }
}
