/*
 * Binds MineHeaderView's fourteen view fields from a view hierarchy and clears them again. The
 * constructor looks up each id in source and assigns it, cast to the field's type. unbind then
 * nulls the same fields and can run only once.
 */
package cn.ixbetec.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

/**
 * 我的详情的头部View_ViewBinding
 */

public class MineHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MineHeaderView target;

  @UiThread
  public MineHeaderView_ViewBinding(MineHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mIvHeaderBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderBg, "field 'mIvHeaderBg'", ImageView.class);
    target.mBtnSendMail = Utils.findRequiredViewAsType(source, R.id.btnSendMail, "field 'mBtnSendMail'", ImageButton.class);
    target.mBtnStatus = Utils.findRequiredViewAsType(source, R.id.btnStatus, "field 'mBtnStatus'", ImageButton.class);
    target.mIvUserLogo = Utils.findRequiredViewAsType(source, R.id.ivUserLogo, "field 'mIvUserLogo'", ImageView.class);
    target.mIvIsSuper = Utils.findRequiredViewAsType(source, R.id.ivIsSuper, "field 'mIvIsSuper'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'mIvSex'", ImageView.class);
    target.mTvResume = Utils.findRequiredViewAsType(source, R.id.tvResume, "field 'mTvResume'", TextView.class);
    target.mTvFollowed = Utils.findRequiredViewAsType(source, R.id.tvFollowed, "field 'mTvFollowed'", TextView.class);
    target.mTvFollowing = Utils.findRequiredViewAsType(source, R.id.tvFollowing, "field 'mTvFollowing'", TextView.class);
    target.mTvBookCount = Utils.findRequiredViewAsType(source, R.id.tvBookCount, "field 'mTvBookCount'", TextView.class);
    target.mRlFollow = Utils.findRequiredViewAsType(source, R.id.rlFollow, "field 'mRlFollow'", LinearLayout.class);
    target.mFlViewContainer = Utils.findRequiredViewAsType(source, R.id.flViewContainer, "field 'mFlViewContainer'", FrameLayout.class);
    target.mHeadInfoRoot = Utils.findRequiredViewAsType(source, R.id.head_info_root, "field 'mHeadInfoRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHeaderView target = this.target;
    // A second unbind call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same order. A new bound field must be added
    // to both lists.
    target.mIvHeaderBg = null;
    target.mBtnSendMail = null;
    target.mBtnStatus = null;
    target.mIvUserLogo = null;
    target.mIvIsSuper = null;
    target.mTvUserName = null;
    target.mIvSex = null;
    target.mTvResume = null;
    target.mTvFollowed = null;
    target.mTvFollowing = null;
    target.mTvBookCount = null;
    target.mRlFollow = null;
    target.mFlViewContainer = null;
    target.mHeadInfoRoot = null;
  }
}
