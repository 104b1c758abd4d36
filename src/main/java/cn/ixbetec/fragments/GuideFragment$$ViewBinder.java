/*
 * Binds the guide page's image view to mIvPic by id in bind, and sets that field back to null in
 * unbind.
 */
package cn.ixbetec.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvPic = finder.castView((View) finder.findRequiredView(source, 2131624740, "field 'mIvPic'"), 2131624740, "field 'mIvPic'");
  }

  @Override
  public void unbind(T target) {
    target.mIvPic = null;
  }
}
