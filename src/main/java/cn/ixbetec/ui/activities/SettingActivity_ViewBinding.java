/*
 * Binds the eight header, toolbar and settings-row views of the settings screen onto
 * SettingActivity fields, and unbind clears them. The constructor looks each view up by resource
 * id in the given source view. A missing id or a wrong view type makes that ButterKnife lookup
 * throw, so the layout must contain every id listed here. Unbind nulls the same eight fields so
 * the released views can be collected.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.mine.views.SettingsItemView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null state is what unbind checks.
   */
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.rlLoginCurHeadAccount, "field 'tvAccountName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.rlLoginCurHeadName, "field 'tvUserName'", TextView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.rlLoginCurHeadIcon, "field 'ivHeadIcon'", ImageView.class);
    target.ivSuper = Utils.findRequiredViewAsType(source, R.id.ivUserSuper, "field 'ivSuper'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.itemClearCache = Utils.findRequiredViewAsType(source, R.id.item_clear_cache, "field 'itemClearCache'", SettingsItemView.class);
    target.changePwd = Utils.findRequiredViewAsType(source, R.id.change_pwd, "field 'changePwd'", SettingsItemView.class);
    target.changePhone = Utils.findRequiredViewAsType(source, R.id.change_phone, "field 'changePhone'", SettingsItemView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind throws here, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.tvUserName = null;
    target.ivHeadIcon = null;
    target.ivSuper = null;
    target.toolbar = null;
    target.itemClearCache = null;
    target.changePwd = null;
    target.changePhone = null;
  }
}
