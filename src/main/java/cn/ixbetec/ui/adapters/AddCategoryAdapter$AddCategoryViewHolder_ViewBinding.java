/*
 * Attaches the four views of a category row to an AddCategoryViewHolder by resource id. unbind
 * nulls the holder's fields and this binding's reference.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AddCategoryAdapter$AddCategoryViewHolder_ViewBinding implements Unbinder {
  private AddCategoryAdapter.AddCategoryViewHolder target;

  public AddCategoryAdapter$AddCategoryViewHolder_ViewBinding(
      AddCategoryAdapter.AddCategoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class differs. The quoted field name
    // says which field failed.
    target.ivAddCategory = Utils.findRequiredViewAsType(source, R.id.iv_add_category, "field 'ivAddCategory'", ImageView.class);
    target.ivCategoryType = Utils.findRequiredViewAsType(source, R.id.iv_category_type, "field 'ivCategoryType'", ImageView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.tvCategoryDetail = Utils.findRequiredViewAsType(source, R.id.tv_category_detail, "field 'tvCategoryDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCategoryAdapter.AddCategoryViewHolder target = this.target;
    // unbind works only once. After the first call target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddCategory = null;
    target.ivCategoryType = null;
    target.tvCategoryTitle = null;
    target.tvCategoryDetail = null;
  }
}
