/*
 * Populates a CircleProductionAdapter.CircleViewHolder's eight view fields (cover, title, author,
 * group name, date, share icon, container layout and print label) from the item layout, each
 * looked up by id and type-checked by findRequiredViewAsType, which throws when a view is absent
 * or mistyped. unbind reverses this by nulling every field, and refuses a second call by checking
 * whether target is already null.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class CircleProductionAdapter$CircleViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, so a later call throws IllegalStateException instead of nulling
   * fields on a released holder.
   */
  private CircleProductionAdapter.CircleViewHolder target;

  public CircleProductionAdapter$CircleViewHolder_ViewBinding(
      CircleProductionAdapter.CircleViewHolder target, View source) {
    this.target = target;

    // The cover field is a RatioImageView; the layout must declare that type at this id or the
    // lookup throws.
    target.rvCircleProduction = Utils.findRequiredViewAsType(source, R.id.rv_circle_production, "field 'rvCircleProduction'", RatioImageView.class);
    target.tvCircleproductionTitle = Utils.findRequiredViewAsType(source, R.id.tv_circleproduction_title, "field 'tvCircleproductionTitle'", TextView.class);
    target.tvCircleproductionAuthor = Utils.findRequiredViewAsType(source, R.id.tv_circleproduction_author, "field 'tvCircleproductionAuthor'", TextView.class);
    target.tvCircleproductionName = Utils.findRequiredViewAsType(source, R.id.tv_circleproduction_name, "field 'tvCircleproductionName'", TextView.class);
    target.tvCircleproductionDate = Utils.findRequiredViewAsType(source, R.id.tv_circleproduction_date, "field 'tvCircleproductionDate'", TextView.class);
    target.ivCircleproductionShare = Utils.findRequiredViewAsType(source, R.id.iv_circleproduction_share, "field 'ivCircleproductionShare'", ImageView.class);
    target.llCircleProduction = Utils.findRequiredViewAsType(source, R.id.ll_circle_production, "field 'llCircleProduction'", LinearLayout.class);
    target.tvCircleproductionPrint = Utils.findRequiredViewAsType(source, R.id.tv_circleproduction_print, "field 'tvCircleproductionPrint'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleProductionAdapter.CircleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCircleProduction = null;
    target.tvCircleproductionTitle = null;
    target.tvCircleproductionAuthor = null;
    target.tvCircleproductionName = null;
    target.tvCircleproductionDate = null;
    target.ivCircleproductionShare = null;
    target.llCircleProduction = null;
    target.tvCircleproductionPrint = null;
  }
}
