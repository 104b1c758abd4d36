/*
 * Connects the activity's view fields to the views in an inflated layout, and clears them again
 * later. The constructor looks up each id in source and casts it to the field's type. If a layout
 * lacks one of these ids or holds a view of another type, binding fails with a message that names
 * the field. unbind clears the stored target and then sets every field to null; it may run only
 * once.
 */
package cn.ixbetec.ui.group.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.BigPictureViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupPreviewSelectPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; it is set to null by unbind, which is how a second call is
   * detected.
   */
  private GroupPreviewSelectPhotoActivity target;

  public GroupPreviewSelectPhotoActivity_ViewBinding(GroupPreviewSelectPhotoActivity target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", BigPictureViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cbCheckPhoto = Utils.findRequiredViewAsType(source, R.id.cb_check_photo, "field 'cbCheckPhoto'", CheckBox.class);
    target.ivEditMark = Utils.findRequiredViewAsType(source, R.id.iv_edit_mark, "field 'ivEditMark'", ImageView.class);
    target.tvPhotoMark = Utils.findRequiredViewAsType(source, R.id.tv_photo_mark, "field 'tvPhotoMark'", TextView.class);
    target.tvMarkMember = Utils.findRequiredViewAsType(source, R.id.tv_mark_member, "field 'tvMarkMember'", TextView.class);
    target.llAddMarker = Utils.findRequiredViewAsType(source, R.id.ll_add_marker, "field 'llAddMarker'", LinearLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvAtMember = Utils.findRequiredViewAsType(source, R.id.tv_at_member, "field 'tvAtMember'", TextView.class);
    target.llCreator = Utils.findRequiredViewAsType(source, R.id.ll_creator, "field 'llCreator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupPreviewSelectPhotoActivity target = this.target;
    // Calling unbind a second time throws an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
    target.cbCheckPhoto = null;
    target.ivEditMark = null;
    target.tvPhotoMark = null;
    target.tvMarkMember = null;
    target.llAddMarker = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvCreateDate = null;
    target.tvAtMember = null;
    target.llCreator = null;
  }
}
