/*
 * Finds the preview screen's widgets in a root view, assigns them to the GroupPreviewPhotoActivity
 * fields, and sends clicks on the edit-mark icon to clickEditMark and clicks on either member
 * counter to clickMarkMember. Each lookup throws if the layout lacks the id or the view has a
 * different type, so a mismatched layout fails at bind time. unbind nulls every bound field and
 * removes the three listeners, and may run only once.
 */
package cn.ixbetec.ui.group.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.BigPictureViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupPreviewPhotoActivity_ViewBinding implements Unbinder {
  private GroupPreviewPhotoActivity target;

  /**
   * The three clickable views are held here because unbind nulls the target's fields before it
   * removes the listeners.
   */
  private View editMarkView;

  private View markMemberView;

  private View atMemberView;

  public GroupPreviewPhotoActivity_ViewBinding(final GroupPreviewPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", BigPictureViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_mark, "field 'ivEditMark' and method 'clickEditMark'");
    target.ivEditMark = Utils.castView(view, R.id.iv_edit_mark, "field 'ivEditMark'", ImageView.class);
    editMarkView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not start
    // the remark editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEditMark();
      }
    });
    target.tvPhotoMark = Utils.findRequiredViewAsType(source, R.id.tv_photo_mark, "field 'tvPhotoMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mark_member, "field 'tvMarkMember' and method 'clickMarkMember'");
    target.tvMarkMember = Utils.castView(view, R.id.tv_mark_member, "field 'tvMarkMember'", TextView.class);
    markMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMarkMember();
      }
    });
    target.cbCheckPhoto = Utils.findRequiredViewAsType(source, R.id.cb_check_photo, "field 'cbCheckPhoto'", CheckBox.class);
    target.llAddMarker = Utils.findRequiredViewAsType(source, R.id.ll_add_marker, "field 'llAddMarker'", LinearLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    // A second view wired to the same clickMarkMember handler as tv_mark_member, so either counter
    // opens the member dialog.
    view = Utils.findRequiredView(source, R.id.tv_at_member, "field 'tvAtMember' and method 'clickMarkMember'");
    target.tvAtMember = Utils.castView(view, R.id.tv_at_member, "field 'tvAtMember'", TextView.class);
    atMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMarkMember();
      }
    });
    target.llCreator = Utils.findRequiredViewAsType(source, R.id.ll_creator, "field 'llCreator'", LinearLayout.class);
    target.dialogProgress = Utils.findRequiredViewAsType(source, R.id.dialog_progress, "field 'dialogProgress'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupPreviewPhotoActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
    target.ivEditMark = null;
    target.tvPhotoMark = null;
    target.tvMarkMember = null;
    target.cbCheckPhoto = null;
    target.llAddMarker = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvCreateDate = null;
    target.tvAtMember = null;
    target.llCreator = null;
    target.dialogProgress = null;

    // The listeners are removed so the views stop holding handler objects that reference the
    // activity.
    editMarkView.setOnClickListener(null);
    editMarkView = null;
    markMemberView.setOnClickListener(null);
    markMemberView = null;
    atMemberView.setOnClickListener(null);
    atMemberView = null;
  }
}
