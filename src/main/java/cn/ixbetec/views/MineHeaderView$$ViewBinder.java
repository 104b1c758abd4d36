/*
 * Binds fourteen view fields of a MineHeaderView and clears them again. bind looks up each view by
 * a numeric id through the Finder, with findRequiredView, so a missing view fails with the field's
 * name in the message. It then casts the view into the matching field. unbind sets all fourteen
 * fields back to null.
 */
package cn.ixbetec.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/** Type-parameters for the ViewBinder are: ViewBinder<HostType> */
public class MineHeaderView$$ViewBinder<T extends MineHeaderView> implements ViewBinder<T> {
  /**
   * source is where views are looked up. The target's fields are assigned directly, so in
   * MineHeaderView they must stay non-private and in this package.
   */
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for each lookup; each pair of lines finds and then casts, and the cast
    // type comes from the field being assigned.
    View view;
    view = finder.findRequiredView(source, 2131624826, "field 'mIvHeaderBg'");
    target.mIvHeaderBg = finder.castView(view, 2131624826, "field 'mIvHeaderBg'");
    view = finder.findRequiredView(source, 2131624828, "field 'mBtnSendMail'");
    target.mBtnSendMail = finder.castView(view, 2131624828, "field 'mBtnSendMail'");
    view = finder.findRequiredView(source, 2131624829, "field 'mBtnStatus'");
    target.mBtnStatus = finder.castView(view, 2131624829, "field 'mBtnStatus'");
    view = finder.findRequiredView(source, 2131624830, "field 'mIvUserLogo'");
    target.mIvUserLogo = finder.castView(view, 2131624830, "field 'mIvUserLogo'");
    view = finder.findRequiredView(source, 2131624831, "field 'mIvIsSuper'");
    target.mIvIsSuper = finder.castView(view, 2131624831, "field 'mIvIsSuper'");
    view = finder.findRequiredView(source, 2131624832, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, 2131624832, "field 'mTvUserName'");
    view = finder.findRequiredView(source, 2131624394, "field 'mIvSex'");
    target.mIvSex = finder.castView(view, 2131624394, "field 'mIvSex'");
    view = finder.findRequiredView(source, 2131624392, "field 'mTvResume'");
    target.mTvResume = finder.castView(view, 2131624392, "field 'mTvResume'");
    view = finder.findRequiredView(source, 2131624834, "field 'mTvFollowed'");
    target.mTvFollowed = finder.castView(view, 2131624834, "field 'mTvFollowed'");
    view = finder.findRequiredView(source, 2131624835, "field 'mTvFollowing'");
    target.mTvFollowing = finder.castView(view, 2131624835, "field 'mTvFollowing'");
    view = finder.findRequiredView(source, 2131624836, "field 'mTvBookCount'");
    target.mTvBookCount = finder.castView(view, 2131624836, "field 'mTvBookCount'");
    // mRlFollow is declared as a LinearLayout in MineHeaderView, so the view under this id must be
    // one, or the cast fails.
    view = finder.findRequiredView(source, 2131624833, "field 'mRlFollow'");
    target.mRlFollow = finder.castView(view, 2131624833, "field 'mRlFollow'");
    view = finder.findRequiredView(source, 2131624837, "field 'mFlViewContainer'");
    target.mFlViewContainer = finder.castView(view, 2131624837, "field 'mFlViewContainer'");
    view = finder.findRequiredView(source, 2131624825, "field 'mHeadInfoRoot'");
    target.mHeadInfoRoot = finder.castView(view, 2131624825, "field 'mHeadInfoRoot'");
  }

  /**
   * After unbind the fields are null, so code in MineHeaderView that touches them, such as
   * setUserInfo, must not run until bind is called again.
   */
  @Override public void unbind(T target) {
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
