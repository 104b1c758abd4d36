/*
 * Binds the circle settings screen's eight views to the activity's fields by resource id and
 * clears them again on unbind, which may run only once.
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

public class CircleSettingActivity_ViewBinding implements Unbinder {
  private CircleSettingActivity target;

  /**
   * Every lookup is required: a missing id or a wrong view type throws an exception naming the
   * field. The tvCircleNumber field is bound from the id tv_circle_member, so the field name and
   * the id differ.
   */
  public CircleSettingActivity_ViewBinding(CircleSettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCircleAvatar = Utils.findRequiredViewAsType(source, R.id.iv_circle_avatar, "field 'ivCircleAvatar'", ImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvCircleId = Utils.findRequiredViewAsType(source, R.id.tv_circle_id, "field 'tvCircleId'", TextView.class);
    target.ivCirclePermission = Utils.findRequiredViewAsType(source, R.id.iv_circle_permission, "field 'ivCirclePermission'", ImageView.class);
    target.tvCircleIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_circle_introduction, "field 'tvCircleIntroduction'", TextView.class);
    target.tvCircleNumber = Utils.findRequiredViewAsType(source, R.id.tv_circle_member, "field 'tvCircleNumber'", TextView.class);
    target.btnQuit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btnQuit'", Button.class);
  }

  @Override
  public void unbind() {
    CircleSettingActivity target = this.target;
    // Guards against a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is released before the fields are nulled, so this binding keeps no reference to
    // it.
    this.target = null;

    target.toolbar = null;
    target.ivCircleAvatar = null;
    target.tvCircleName = null;
    target.tvCircleId = null;
    target.ivCirclePermission = null;
    target.tvCircleIntroduction = null;
    target.tvCircleNumber = null;
    target.btnQuit = null;
  }
}
