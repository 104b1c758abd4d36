/*
 * Connects a PublishEditDrawerAdapter.ViewHolder's seven fields to the views in its drawer row,
 * each found by id and checked against its declared type. Several ids differ from the field names:
 * ivSubTitleNo is bound to the catalog icon id, and ivDelete and ivDrag map to the edit delete and
 * drag ids. unbind clears the target before nulling the fields, so a second call throws.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PublishEditDrawerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishEditDrawerAdapter.ViewHolder target;

  public PublishEditDrawerAdapter$ViewHolder_ViewBinding(
      PublishEditDrawerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSubTitleNo = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_no, "field 'tvSubTitleNo'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_text, "field 'tvSubTitle'", TextView.class);
    target.ivSubTitleNo = Utils.findRequiredViewAsType(source, R.id.iv_sub_title_catalog, "field 'ivSubTitleNo'", ImageView.class);
    // The layout's rl_drawer view must be a LinearLayout to match the holder's field type, despite
    // the rl prefix.
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rl_drawer, "field 'rlDrawer'", LinearLayout.class);
    target.rlDrawerNo = Utils.findRequiredViewAsType(source, R.id.rl_drawer_no, "field 'rlDrawerNo'", RelativeLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_edit_del, "field 'ivDelete'", ImageView.class);
    target.ivDrag = Utils.findRequiredViewAsType(source, R.id.iv_edit_drag, "field 'ivDrag'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishEditDrawerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitleNo = null;
    target.tvSubTitle = null;
    target.ivSubTitleNo = null;
    target.rlDrawer = null;
    target.rlDrawerNo = null;
    target.ivDelete = null;
    target.ivDrag = null;
  }
}
