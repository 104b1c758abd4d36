/*
 * Binds CopyEditWxBookTemplateActivity's toolbar, pager, radio controls, edit fields and layouts
 * to views under a root view, and clears them again. The constructor finds each id in source and
 * assigns it to the matching target field through ButterKnife's required lookup, which fails when
 * a view is missing or has a different type. unbind nulls every field it set, along with the
 * stored target, so any later unbind call throws.
 */
package cn.ixbetec.ui.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CopyEditWxBookTemplateActivity_ViewBinding implements Unbinder {
  private CopyEditWxBookTemplateActivity target;

  public CopyEditWxBookTemplateActivity_ViewBinding(CopyEditWxBookTemplateActivity target,
      View source) {
    this.target = target;

    // Each field is assigned straight from its layout id; the quoted name is used in the lookup's
    // error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.editContentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'editContentText'", EditText.class);
    target.editAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'editAuthorName'", EditText.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.radioBtnSelectColor = Utils.findRequiredViewAsType(source, R.id.radioBtn_select_color, "field 'radioBtnSelectColor'", RadioButton.class);
    target.radioBtnSelectTemplate = Utils.findRequiredViewAsType(source, R.id.radioBtn_select_template, "field 'radioBtnSelectTemplate'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CopyEditWxBookTemplateActivity target = this.target;
    // A null target means unbind has already run, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewpager = null;
    target.radioGroup = null;
    target.frameLayout = null;
    target.editContentText = null;
    target.editAuthorName = null;
    target.editLayout = null;
    target.radioBtnSelectColor = null;
    target.radioBtnSelectTemplate = null;
  }
}
