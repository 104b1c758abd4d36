/*
 * ButterKnife binding for the nine @BindView fields of GroupMarkMemberDialog. ButterKnife.bind
 * creates it in onCreateView, and the returned Unbinder is released in onDestroyView. The
 * constructor resolves each id against the inflated dialog_group_mark_member view and throws,
 * naming the field, if one is missing or has another view type. Each created view gets a fresh
 * binding, because unbind nulls both the fields and the target and so cannot run twice.
 */
package cn.ixbetec.ui.group.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithCount;

public class GroupMarkMemberDialog_ViewBinding implements Unbinder {
  private GroupMarkMemberDialog target;

  public GroupMarkMemberDialog_ViewBinding(GroupMarkMemberDialog target, View source) {
    this.target = target;

    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.cbAllSel = Utils.findRequiredViewAsType(source, R.id.cb_all_sel, "field 'cbAllSel'", CheckBox.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.llMemberList = Utils.findRequiredViewAsType(source, R.id.ll_member_list, "field 'llMemberList'", LinearLayout.class);
    target.tvAddMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_member_title, "field 'tvAddMemberTitle'", TextView.class);
    // The element must be an EditTextWithCount or a subclass of it, since the dialog calls
    // getInputText and clearInput on it.
    target.etMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'etMemberName'", EditTextWithCount.class);
    target.btnConfirmAddMember = Utils.findRequiredViewAsType(source, R.id.btn_confirm_add_member, "field 'btnConfirmAddMember'", Button.class);
    target.llAddMember = Utils.findRequiredViewAsType(source, R.id.ll_add_member, "field 'llAddMember'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupMarkMemberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a repeated unbind fails at the check above
    // instead of clearing again.
    this.target = null;

    target.tvMemberCount = null;
    target.cbAllSel = null;
    target.rvMembers = null;
    target.btnConfirm = null;
    target.llMemberList = null;
    target.tvAddMemberTitle = null;
    target.etMemberName = null;
    target.btnConfirmAddMember = null;
    target.llAddMember = null;
  }
}
