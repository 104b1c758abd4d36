/*
 * Fills the view fields of a CommentAdapter.ViewHolder from its row view and clears them again on
 * unbind. The constructor looks up nine views by resource id and casts each one to its field's
 * type. It keeps the holder so that unbind can later null the same nine fields. Unbind may run
 * only once: a second call finds target already null and throws IllegalStateException.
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

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It stays non-null from construction until unbind sets
   * it to null, which marks the bindings as cleared.
   */
  private CommentAdapter.ViewHolder target;

  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id, and the quoted field
    // name appears in the message. The inflated layout therefore has to contain all nine ids.
    target.mCommentItemAvatar = Utils.findRequiredViewAsType(source, R.id.comment_item_avatar, "field 'mCommentItemAvatar'", ImageView.class);
    target.mCommentItemName = Utils.findRequiredViewAsType(source, R.id.comment_item_name, "field 'mCommentItemName'", TextView.class);
    // The comment icon is bound as an ImageView, matching its declared type in the holder.
    target.mCommentItemComment = Utils.findRequiredViewAsType(source, R.id.comment_item_comment, "field 'mCommentItemComment'", ImageView.class);
    target.mCommentItemTime = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'mCommentItemTime'", TextView.class);
    target.mCommentItemUserMain = Utils.findRequiredViewAsType(source, R.id.comment_item_user_main, "field 'mCommentItemUserMain'", RelativeLayout.class);
    target.mCommentItemContent = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'mCommentItemContent'", CommentTextView.class);
    target.mCommentItemSubmain = Utils.findRequiredViewAsType(source, R.id.comment_item_submain, "field 'mCommentItemSubmain'", LinearLayout.class);
    target.mCommentItemNull = Utils.findRequiredViewAsType(source, R.id.comment_item_null, "field 'mCommentItemNull'", ImageView.class);
    target.mCommentItemNoMsg = Utils.findRequiredViewAsType(source, R.id.comment_item_no_msg, "field 'mCommentItemNoMsg'", DrawCenterTextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails the null check above instead of
    // touching the holder again.
    this.target = null;

    target.mCommentItemAvatar = null;
    target.mCommentItemName = null;
    target.mCommentItemComment = null;
    target.mCommentItemTime = null;
    target.mCommentItemUserMain = null;
    target.mCommentItemContent = null;
    target.mCommentItemSubmain = null;
    target.mCommentItemNull = null;
    target.mCommentItemNoMsg = null;
  }
}
