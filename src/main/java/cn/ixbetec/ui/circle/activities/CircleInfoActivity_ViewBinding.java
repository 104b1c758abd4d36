/*
 * Binds the views of the circle info screen into the fields of a CircleInfoActivity and later
 * releases them. The constructor finds each view by its layout id inside the given source view and
 * stores it in the matching field of the target. unbind clears those same fields and may run only
 * once.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

/** CircleInfoActivity_ViewBinding (ButterKnife view binding) */
public class CircleInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards means the bindings are already
   * cleared.
   */
  private CircleInfoActivity target;

  /**
   * findRequiredViewAsType requires each id to resolve to a view of the stated class; the quoted
   * field name identifies which binding failed.
   */
  public CircleInfoActivity_ViewBinding(CircleInfoActivity target, View source) {
    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCircleId = Utils.findRequiredViewAsType(source, R.id.tv_circle_id, "field 'tvCircleId'", TextView.class);
    // The field tvCircleNumber takes the view with id tv_circle_member, so the field name and the
    // id name differ.
    target.tvCircleNumber = Utils.findRequiredViewAsType(source, R.id.tv_circle_member, "field 'tvCircleNumber'", TextView.class);
    target.tvCircleIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_circle_introduction, "field 'tvCircleIntroduction'", TextView.class);
    target.btnApplyJoin = Utils.findRequiredViewAsType(source, R.id.btn_apply_join, "field 'btnApplyJoin'", Button.class);
  }

  @Override
  public void unbind() {
    CircleInfoActivity target = this.target;
    // A second unbind call throws here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target reference first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCircleId = null;
    target.tvCircleNumber = null;
    target.tvCircleIntroduction = null;
    target.btnApplyJoin = null;
  }
}
