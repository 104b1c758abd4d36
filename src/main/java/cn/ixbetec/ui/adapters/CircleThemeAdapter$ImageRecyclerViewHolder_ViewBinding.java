/*
 * Attaches a CircleThemeAdapter.ImageRecyclerViewHolder's thumbnail, theme name and focus marker
 * fields to their views by id, throwing on a missing or mistyped view, and nulls them again on
 * unbind, which may run only once.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CircleThemeAdapter$ImageRecyclerViewHolder_ViewBinding implements Unbinder {
  private CircleThemeAdapter.ImageRecyclerViewHolder target;

  public CircleThemeAdapter$ImageRecyclerViewHolder_ViewBinding(
      CircleThemeAdapter.ImageRecyclerViewHolder target, View source) {
    this.target = target;

    // The thumbnail is found under the cover_thumbnail id, the same id the calendar template rows
    // use for their cover.
    target.ivTemplateImage = Utils.findRequiredViewAsType(source, R.id.cover_thumbnail, "field 'ivTemplateImage'", ImageView.class);
    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'tvThemeName'", TextView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircleThemeAdapter.ImageRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTemplateImage = null;
    target.tvThemeName = null;
    target.ivFocus = null;
  }
}
