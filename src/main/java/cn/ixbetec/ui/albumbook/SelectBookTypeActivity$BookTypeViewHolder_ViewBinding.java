/*
 * Binds a BookTypeViewHolder's tvTitle, tvSubTitle and ivCover fields to views found under its
 * item view, and sets them back to null on unbind. The constructor looks up each id under the
 * source view and fails if a view is missing or has another type.
 */
package cn.ixbetec.ui.albumbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SelectBookTypeActivity$BookTypeViewHolder_ViewBinding implements Unbinder {
  private SelectBookTypeActivity.BookTypeViewHolder target;

  public SelectBookTypeActivity$BookTypeViewHolder_ViewBinding(
      SelectBookTypeActivity.BookTypeViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectBookTypeActivity.BookTypeViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw here rather than touch an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivCover = null;
  }
}
