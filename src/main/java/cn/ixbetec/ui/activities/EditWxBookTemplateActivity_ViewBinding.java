/*
 * Looks up nine views in the template-editing activity's layout and stores them in its fields,
 * then clears them again on unbind. No listeners are attached here, so unbind only has fields to
 * null. Each lookup throws if its id is missing, which makes a layout without any of these views
 * fail at bind time rather than on first use.
 */
package cn.ixbetec.ui.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.AbsoluteLayout.ImageLayout;

public class EditWxBookTemplateActivity_ViewBinding implements Unbinder {
  private EditWxBookTemplateActivity target;

  public EditWxBookTemplateActivity_ViewBinding(EditWxBookTemplateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", ImageLayout.class);
    // Field names differ from the layout ids here: editContentText binds content_text and
    // editAuthorName binds author_name.
    target.editContentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'editContentText'", EditText.class);
    target.editAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'editAuthorName'", EditText.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.radioBtnSelectColor = Utils.findRequiredViewAsType(source, R.id.radioBtn_select_color, "field 'radioBtnSelectColor'", RadioButton.class);
    target.radioBtnSelectTemplate = Utils.findRequiredViewAsType(source, R.id.radioBtn_select_template, "field 'radioBtnSelectTemplate'", RadioButton.class);
  }

  @Override
  public void unbind() {
    EditWxBookTemplateActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewpager = null;
    target.radioGroup = null;
    target.imageLayout = null;
    target.editContentText = null;
    target.editAuthorName = null;
    target.editLayout = null;
    target.radioBtnSelectColor = null;
    target.radioBtnSelectTemplate = null;
  }
}
