/*
 * Binds the header holder's title TextView from its item view by id and clears it on unbind;
 * unbind works only once, and a second call throws IllegalStateException.
 */
package cn.ixbetec.ui.circle.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class TimeCircleAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private TimeCircleAdapter.TitleViewHolder target;

  public TimeCircleAdapter$TitleViewHolder_ViewBinding(TimeCircleAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view has no tv_title child or that child is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeCircleAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
