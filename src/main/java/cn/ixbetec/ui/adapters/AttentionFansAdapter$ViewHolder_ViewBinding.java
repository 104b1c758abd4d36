/*
 * Attaches the nine views of a following/fans row to AttentionFansAdapter.ViewHolder by resource
 * id, covering avatar, badge, relationship block, name, counts, special toggle and row container.
 * unbind nulls each field and the binding's own reference.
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

public class AttentionFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttentionFansAdapter.ViewHolder target;

  public AttentionFansAdapter$ViewHolder_ViewBinding(AttentionFansAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id or a wrong view class throws, naming the field in the
    // message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mIvS = Utils.findRequiredViewAsType(source, R.id.ivS, "field 'mIvS'", ImageView.class);
    target.mTvRelationship = Utils.findRequiredViewAsType(source, R.id.tvRelationship, "field 'mTvRelationship'", TextView.class);
    target.mLlRelationship = Utils.findRequiredViewAsType(source, R.id.llRelationship, "field 'mLlRelationship'", LinearLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    target.mTvFollower = Utils.findRequiredViewAsType(source, R.id.tvFollower, "field 'mTvFollower'", TextView.class);
    target.mTvFollowing = Utils.findRequiredViewAsType(source, R.id.tvFollowing, "field 'mTvFollowing'", TextView.class);
    // The special-toggle icon is bound here, even in modes where the adapter keeps it hidden.
    target.ivAddSpecial = Utils.findRequiredViewAsType(source, R.id.iv_add_special, "field 'ivAddSpecial'", ImageView.class);
    target.rlMainItem = Utils.findRequiredViewAsType(source, R.id.rlMainItem, "field 'rlMainItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AttentionFansAdapter.ViewHolder target = this.target;
    // Clearing is one-shot. A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mIvS = null;
    target.mTvRelationship = null;
    target.mLlRelationship = null;
    target.mTvUserName = null;
    target.mTvFollower = null;
    target.mTvFollowing = null;
    target.ivAddSpecial = null;
    target.rlMainItem = null;
  }
}
