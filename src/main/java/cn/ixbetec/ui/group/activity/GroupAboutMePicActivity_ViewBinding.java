/*
 * Binds GroupAboutMePicActivity's toolbar to the layout view with that id and clears it on unbind.
 * The lookup fails if the view is missing or is not a Toolbar.
 */
package cn.ixbetec.ui.group.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupAboutMePicActivity_ViewBinding implements Unbinder {
  private GroupAboutMePicActivity target;

  public GroupAboutMePicActivity_ViewBinding(GroupAboutMePicActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GroupAboutMePicActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
