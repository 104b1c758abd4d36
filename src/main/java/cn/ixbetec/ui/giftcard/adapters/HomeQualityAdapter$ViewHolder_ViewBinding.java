/*
 * Binds the cover image, title and description views of a home quality row to a
 * HomeQualityAdapter.ViewHolder; unbind clears them.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class HomeQualityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeQualityAdapter.ViewHolder target;

  public HomeQualityAdapter$ViewHolder_ViewBinding(HomeQualityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is missing or the view is of another class.
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeQualityAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookCover = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
