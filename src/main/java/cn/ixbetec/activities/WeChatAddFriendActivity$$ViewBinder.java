/*
 * Binds seven required views of the WeChatAddFriendActivity layout into the target's fields by
 * numeric view ID, and clears the same fields on unbind. Each lookup passes a description string
 * naming the field, which ButterKnife uses in its error when a required view is absent. bind has
 * to run before the activity reads any of these fields.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WeChatAddFriendActivity$$ViewBinder<T extends WeChatAddFriendActivity> implements ViewBinder<T> {
  /**
   * Each lookup and its cast use the same ID and description, so a field always gets the view that
   * was just found; castView converts it to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624591, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, 2131624591, "field 'mTvTip'");
    view = finder.findRequiredView(source, 2131624593, "field 'mBtnOpenWeChat'");
    target.mBtnOpenWeChat = finder.castView(view, 2131624593, "field 'mBtnOpenWeChat'");
    view = finder.findRequiredView(source, 2131624528, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131624528, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624592, "field 'mStep'");
    target.mStep = finder.castView(view, 2131624592, "field 'mStep'");
    view = finder.findRequiredView(source, 2131624590, "field 'mLlAddFriend'");
    target.mLlAddFriend = finder.castView(view, 2131624590, "field 'mLlAddFriend'");
    view = finder.findRequiredView(source, 2131624594, "field 'mLlHadAttention'");
    target.mLlHadAttention = finder.castView(view, 2131624594, "field 'mLlHadAttention'");
  }

  /**
   * Sets exactly the seven fields that bind filled back to null, so the target holds no view
   * references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvTip = null;
    target.mBtnOpenWeChat = null;
    target.mViewPager = null;
    target.toolbar = null;
    target.mStep = null;
    target.mLlAddFriend = null;
    target.mLlHadAttention = null;
  }
}
