/*
 * ButterKnife binding for GroupCardView. The constructor finds each bound id in source and assigns
 * it to the matching field, and unbind clears those fields again. findRequiredViewAsType throws,
 * naming the field, if an id is absent from the inflated layout or has another view type.
 */
package cn.ixbetec.ui.group.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class GroupCardView_ViewBinding implements Unbinder {
  private GroupCardView target;

  public GroupCardView_ViewBinding(GroupCardView target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RatioImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.ivUpdate = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'ivUpdate'", ImageView.class);
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tvGroupNumber'", TextView.class);
    target.tvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tvGroupStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupCardView target = this.target;
    // unbind may run only once: the first call nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvGroupName = null;
    target.ivUpdate = null;
    target.tvGroupNumber = null;
    target.tvGroupStatus = null;
  }
}
