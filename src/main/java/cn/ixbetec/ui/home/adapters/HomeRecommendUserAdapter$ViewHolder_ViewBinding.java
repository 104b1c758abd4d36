/*
 * Looks up the avatar, nickname, resume text and relationship button of one recommended-user item
 * and stores them in the holder's fields. Unbind clears all four again and drops the holder, so
 * the binding can be used only once.
 */
package cn.ixbetec.ui.home.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeRecommendUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendUserAdapter.ViewHolder target;

  public HomeRecommendUserAdapter$ViewHolder_ViewBinding(HomeRecommendUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be the de.hdodenhof CircleImageView, and a missing id or another view class
    // makes the lookup throw.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvResume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'tvResume'", TextView.class);
    target.btnRelationship = Utils.findRequiredViewAsType(source, R.id.btn_relationship, "field 'btnRelationship'", Button.class);
  }

  @Override
  public void unbind() {
    HomeRecommendUserAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvResume = null;
    target.btnRelationship = null;
  }
}
