/*
 * Looks up the four views of FaceFlagActivity by id in the given root and stores them in its
 * fields; a missing or wrongly typed view makes the lookup throw, and unbind clears the fields
 * again.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class FaceFlagActivity_ViewBinding implements Unbinder {
  private FaceFlagActivity target;

  public FaceFlagActivity_ViewBinding(FaceFlagActivity target, View source) {
    this.target = target;

    target.icHome = Utils.findRequiredViewAsType(source, R.id.ic_home, "field 'icHome'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  /**
   * Can succeed only once, because the target reference is cleared first and a second call throws.
   */
  @Override
  public void unbind() {
    FaceFlagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHome = null;
    target.viewPager = null;
    target.tvDelete = null;
    target.tvSize = null;
  }
}
