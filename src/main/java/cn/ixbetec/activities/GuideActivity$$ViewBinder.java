/*
 * Binds six views of GuideActivity by id into fields of the same names: the pager, the first
 * background image, the title and content texts, the guide image and the next arrow. unbind resets
 * all six to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_first_bg, "field 'imgFirst'");
    target.imgFirst = finder.castView(view, R.id.iv_first_bg, "field 'imgFirst'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.image_guide, "field 'imageGuide'");
    target.imageGuide = finder.castView(view, R.id.image_guide, "field 'imageGuide'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.imgFirst = null;
    target.title = null;
    target.content = null;
    target.imageGuide = null;
    target.next = null;
  }
}
