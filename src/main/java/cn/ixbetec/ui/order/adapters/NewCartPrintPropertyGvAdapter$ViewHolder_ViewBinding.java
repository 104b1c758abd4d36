/*
 * Binds the four views of a NewCartPrintPropertyGvAdapter row holder by id from the row's view and
 * releases them on unbind. The constructor fills the holder's fields, and unbind clears them and
 * this binding's reference.
 */
package cn.ixbetec.ui.order.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class NewCartPrintPropertyGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewCartPrintPropertyGvAdapter.ViewHolder target;

  public NewCartPrintPropertyGvAdapter$ViewHolder_ViewBinding(NewCartPrintPropertyGvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view has no child with that id or the child is not of the given
    // type, so a layout mismatch fails when the holder is created rather than later.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", RatioImageView.class);
    target.mTvBookSize = Utils.findRequiredViewAsType(source, R.id.tv_book_size, "field 'mTvBookSize'", TextView.class);
    target.mTvBookSizeDetail = Utils.findRequiredViewAsType(source, R.id.tv_book_size_detail, "field 'mTvBookSizeDetail'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewCartPrintPropertyGvAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTvBookSize = null;
    target.mTvBookSizeDetail = null;
    target.mLlRoot = null;
  }
}
