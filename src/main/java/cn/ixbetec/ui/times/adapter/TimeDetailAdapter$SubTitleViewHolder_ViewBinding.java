/*
 * Fills a SubTitleViewHolder's subtitle field with the view found by id under the source view, and
 * nulls it on unbind.
 */
package cn.ixbetec.ui.times.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.emoji.EmojiconTextView;

public class TimeDetailAdapter$SubTitleViewHolder_ViewBinding implements Unbinder {
  private TimeDetailAdapter.SubTitleViewHolder target;

  public TimeDetailAdapter$SubTitleViewHolder_ViewBinding(
      TimeDetailAdapter.SubTitleViewHolder target, View source) {
    this.target = target;

    target.timeSubTitle = Utils.findRequiredViewAsType(source, R.id.time_sub_title, "field 'timeSubTitle'", EmojiconTextView.class);
  }

  @Override
  public void unbind() {
    TimeDetailAdapter.SubTitleViewHolder target = this.target;
    // The stored target doubles as a bound flag, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSubTitle = null;
  }
}
