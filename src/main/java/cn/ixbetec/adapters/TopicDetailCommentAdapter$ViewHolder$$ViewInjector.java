/*
 * Fills the seven view fields of a TopicDetailCommentAdapter.ViewHolder by finding each view in
 * the source through the ButterKnife Finder and casting it to the field's type, and clears those
 * same fields on reset. The holder's constructor calls ButterKnife.inject, so the fields are set
 * before the adapter binds the row.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.ixbetec.views.CommentTextView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;

public class TopicDetailCommentAdapter$ViewHolder$$ViewInjector<T extends TopicDetailCommentAdapter.ViewHolder> implements Injector<T> {
  /**
   * findRequiredView fails instead of returning null when a view is absent, so a row layout
   * missing any of these views stops injection. The quoted text only labels the field in that
   * failure message.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Every pair of lines follows one pattern: look the view up, pass it through castView, then
    // cast it to the concrete type of the field it is assigned to.
    view = finder.castView((View) finder.findRequiredView(source, 2131690439, "field 'mCommentItemAvator'"), 2131690439, "field 'mCommentItemAvator'");
    target.avatar = (RoundedImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, 2131690440, "field 'mCommentItemName'"), 2131690440, "field 'mCommentItemName'");
    target.nameText = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, 2131690441, "field 'mCommentItemComment'"), 2131690441, "field 'mCommentItemComment'");
    target.commentIcon = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, 2131690442, "field 'mCommentItemTime'"), 2131690442, "field 'mCommentItemTime'");
    target.timeText = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, 2131690438, "field 'mCommentItemUserMain'"), 2131690438, "field 'mCommentItemUserMain'");
    target.userMain = (RelativeLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, 2131690443, "field 'mCommentItemContent'"), 2131690443, "field 'mCommentItemContent'");
    target.contentView = (CommentTextView) view;
    view = finder.castView((View) finder.findRequiredView(source, 2131690444, "field 'mCommentItemSubmain'"), 2131690444, "field 'mCommentItemSubmain'");
    target.subContainer = (LinearLayout) view;
  }

  /**
   * Sets to null every field that inject assigned, so the holder stops referencing the row's
   * views.
   */
  @Override public void reset(T target) {
    target.avatar = null;
    target.nameText = null;
    target.commentIcon = null;
    target.timeText = null;
    target.userMain = null;
    target.contentView = null;
    target.subContainer = null;
  }
}
