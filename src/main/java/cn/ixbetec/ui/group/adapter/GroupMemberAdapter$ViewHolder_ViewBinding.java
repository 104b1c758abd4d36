/*
 * Connects the nine view fields of a GroupMemberAdapter row holder to the views of an inflated
 * item layout, and releases them again. The constructor looks up each view by resource id and
 * assigns it to the holder. unbind clears the same fields so the holder no longer refers to the
 * views. Each binding object serves one holder and can be unbound once.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMemberAdapter.ViewHolder target;

  public GroupMemberAdapter$ViewHolder_ViewBinding(GroupMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or if the view has another
    // type, and the quoted field name goes into that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_member_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_member_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_item_member_date, "field 'tvDate'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_member_phone, "field 'tvPhone'", TextView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_item_member_dynamic, "field 'tvDynamic'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_member_viewstub_agree, "field 'btnAgree'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_member_viewstub_refuse, "field 'btnRefuse'", Button.class);
    target.rlMemberList = Utils.findRequiredViewAsType(source, R.id.rl_member_list, "field 'rlMemberList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupMemberAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes a second unbind call fail here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvPhone = null;
    target.tvDynamic = null;
    target.llCheck = null;
    target.btnAgree = null;
    target.btnRefuse = null;
    target.rlMemberList = null;
  }
}
