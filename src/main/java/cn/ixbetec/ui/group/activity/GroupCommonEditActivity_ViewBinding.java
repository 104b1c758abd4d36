/*
 * Binds the edit screen's text field and toolbar to the activity's fields by id, then clears them
 * on unbind. Each lookup is required, so a missing or wrongly typed view fails at bind time.
 */
package cn.ixbetec.ui.group.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithCount;

public class GroupCommonEditActivity_ViewBinding implements Unbinder {
  private GroupCommonEditActivity target;

  public GroupCommonEditActivity_ViewBinding(GroupCommonEditActivity target, View source) {
    this.target = target;

    target.etEditContent = Utils.findRequiredViewAsType(source, R.id.et_edit_content, "field 'etEditContent'", EditTextWithCount.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GroupCommonEditActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEditContent = null;
    target.toolbar = null;
  }
}
