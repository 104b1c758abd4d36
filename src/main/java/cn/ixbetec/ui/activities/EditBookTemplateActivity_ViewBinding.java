/*
 * Links EditBookTemplateActivity's toolbar, view pager, radio group and buttons, image layout and
 * edit fields to views found by id in a source view. unbind nulls each of them and the stored
 * target, and any later unbind throws IllegalStateException. This matches the pattern of
 * DialogActivity_ViewBinding.
 */
package cn.ixbetec.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.AbsoluteLayout.ImageLayout;

/**
 * EditBookTemplateActivity Activity binding class
 *
 * @see cn.ixbetec.ui.activities.EditBookTemplateActivity
 */
public class EditBookTemplateActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity; null after unbinding.
     */
    private EditBookTemplateActivity target;

    /**
     * Every lookup is required, so a layout lacking any of these ids or holding a different view
     * type makes construction fail. Note that editContentText binds R.id.content_text and
     * editAuthorName binds R.id.author_name, whose ids differ from the field names.
     */
    public EditBookTemplateActivity_ViewBinding(EditBookTemplateActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", android.support.v7.widget.Toolbar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", android.support.v4.view.ViewPager.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", android.widget.RadioGroup.class);
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", ImageLayout.class);
        target.editContentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'editContentText'", android.widget.EditText.class);
        target.editAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'editAuthorName'", android.widget.EditText.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", android.widget.LinearLayout.class);
        target.radioBtnSelectColor = Utils.findRequiredViewAsType(source, R.id.radioBtn_select_color, "field 'radioBtnSelectColor'", android.widget.RadioButton.class);
        target.radioBtnSelectTemplate = Utils.findRequiredViewAsType(source, R.id.radioBtn_select_template, "field 'radioBtnSelectTemplate'", android.widget.RadioButton.class);
    }

    @Override
    public void unbind() {
        EditBookTemplateActivity target = this.target;
        // Guards against a second unbind after the target has already been released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Views are released in the same order they were bound, so any field added above needs a
        // matching null here.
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
