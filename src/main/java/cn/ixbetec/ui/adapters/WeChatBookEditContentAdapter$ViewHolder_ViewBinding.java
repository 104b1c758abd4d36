/*
 * Binds the seven views of a content row into WeChatBookEditContentAdapter.ViewHolder and releases
 * them again. The constructor resolves each id under source and casts it to the declared type.
 * unbind nulls those fields and the holder reference, and can be called only once.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollGridView;

public class WeChatBookEditContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private WeChatBookEditContentAdapter.ViewHolder target;

  public WeChatBookEditContentAdapter$ViewHolder_ViewBinding(
      WeChatBookEditContentAdapter.ViewHolder target, View source) {
    this.target = target;

    // If any id is missing from the row layout, or names a view of another class, construction
    // throws with the quoted field name.
    target.llDateSelected = Utils.findRequiredViewAsType(source, R.id.ll_date_selected, "field 'llDateSelected'", LinearLayout.class);
    target.ivDateSelected = Utils.findRequiredViewAsType(source, R.id.iv_date_selected, "field 'ivDateSelected'", ImageView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'tvCreateDate'", TextView.class);
    target.ivTimelineSelected = Utils.findRequiredViewAsType(source, R.id.iv_timeline_selected, "field 'ivTimelineSelected'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    // The photo grid is looked up as a NoScrollGridView, so the layout must declare that class for
    // this id.
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    WeChatBookEditContentAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDateSelected = null;
    target.ivDateSelected = null;
    target.tvCreateDate = null;
    target.ivTimelineSelected = null;
    target.tvEdit = null;
    target.tvSummary = null;
    target.gvPhoto = null;
  }
}
