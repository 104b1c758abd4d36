/*
 * Binds EventAdapter.ViewHolder's six fields to the views of an event row, checking each view's
 * type. It also sets them back to null in unbind(). The holder is kept only until unbind() runs,
 * and a second call throws.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class EventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventAdapter.ViewHolder target;

  public EventAdapter$ViewHolder_ViewBinding(EventAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each field must exist in the layout with the given type. A missing or mismatched view makes
    // the lookup fail at binding time.
    target.mEventImg = Utils.findRequiredViewAsType(source, R.id.event_img, "field 'mEventImg'", RatioImageView.class);
    target.mEventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'mEventTitle'", TextView.class);
    target.mEventEnd = Utils.findRequiredViewAsType(source, R.id.event_end, "field 'mEventEnd'", TextView.class);
    target.tvWorkscount = Utils.findRequiredViewAsType(source, R.id.tv_workscount, "field 'tvWorkscount'", TextView.class);
    target.tvPraisecount = Utils.findRequiredViewAsType(source, R.id.tv_praisecount, "field 'tvPraisecount'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    EventAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() take the "already cleared" branch above.
    this.target = null;

    target.mEventImg = null;
    target.mEventTitle = null;
    target.mEventEnd = null;
    target.tvWorkscount = null;
    target.tvPraisecount = null;
    target.tvCategory = null;
  }
}
