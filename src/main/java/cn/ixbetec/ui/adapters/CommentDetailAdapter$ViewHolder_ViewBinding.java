/*
 * Fills the view fields of a CommentDetailAdapter.ViewHolder from an item_comment row and clears
 * them on unbind. The constructor looks up eight views by id and casts each one to its field's
 * type. unbind nulls the same eight fields and may run only once; a second call throws
 * IllegalStateException because target is already null. Unlike the CommentAdapter binding, no
 * comment_item_null view is looked up, and comment_item_no_msg goes into a field named
 * tvNoComment.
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
import cn.ixbetec.ui.views.CommentTextView;
import cn.ixbetec.ui.views.DrawCenterTextView;

public class CommentDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind clears it.
   */
  private CommentDetailAdapter.ViewHolder target;

  public CommentDetailAdapter$ViewHolder_ViewBinding(CommentDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when source lacks the id, naming the quoted field in the message, so every id looked
    // up here must exist in the inflated layout.
    target.mCommentItemAvator = Utils.findRequiredViewAsType(source, R.id.comment_item_avatar, "field 'mCommentItemAvator'", ImageView.class);
    target.mCommentItemName = Utils.findRequiredViewAsType(source, R.id.comment_item_name, "field 'mCommentItemName'", TextView.class);
    target.mCommentItemComment = Utils.findRequiredViewAsType(source, R.id.comment_item_comment, "field 'mCommentItemComment'", ImageView.class);
    target.mCommentItemTime = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'mCommentItemTime'", TextView.class);
    target.mCommentItemUserMain = Utils.findRequiredViewAsType(source, R.id.comment_item_user_main, "field 'mCommentItemUserMain'", RelativeLayout.class);
    target.mCommentItemContent = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'mCommentItemContent'", CommentTextView.class);
    target.mCommentItemSubmain = Utils.findRequiredViewAsType(source, R.id.comment_item_submain, "field 'mCommentItemSubmain'", LinearLayout.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.comment_item_no_msg, "field 'tvNoComment'", DrawCenterTextView.class);
  }

  @Override
  public void unbind() {
    CommentDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails the null check rather than touching the holder
    // again.
    this.target = null;

    target.mCommentItemAvator = null;
    target.mCommentItemName = null;
    target.mCommentItemComment = null;
    target.mCommentItemTime = null;
    target.mCommentItemUserMain = null;
    target.mCommentItemContent = null;
    target.mCommentItemSubmain = null;
    target.tvNoComment = null;
  }
}
