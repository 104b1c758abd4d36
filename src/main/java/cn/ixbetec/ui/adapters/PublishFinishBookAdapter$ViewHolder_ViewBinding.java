/*
 * Binds a PublishFinishBookAdapter.ViewHolder's ivBookCover to the RatioImageView with id
 * iv_book_cover, failing at construction if that view is absent or of another type. unbind nulls
 * the target and then the field, so calling it a second time throws.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class PublishFinishBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishFinishBookAdapter.ViewHolder target;

  public PublishFinishBookAdapter$ViewHolder_ViewBinding(
      PublishFinishBookAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", RatioImageView.class);
  }

  @Override
  public void unbind() {
    PublishFinishBookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookCover = null;
  }
}
