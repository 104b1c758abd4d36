/*
 * Binds the single book-cover field of the publish-finish holder from the inflated row and sets it
 * back to null on unbind.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class PublishFinishBookAdapter$ViewHolder$$ViewBinder<T extends PublishFinishBookAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Fails with the quoted field name if iv_book_cover is absent; castView gives the view the
    // field's type.
    target.ivBookCover = finder.castView((View) finder.findRequiredView(source, R.id.iv_book_cover, "field 'ivBookCover'"), R.id.iv_book_cover, "field 'ivBookCover'");
  }

  @Override
  public void unbind(T target) {
    target.ivBookCover = null;
  }
}
