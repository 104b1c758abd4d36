/*
 * Binds the topic list row's views into a TopicAdapter.ViewHolder and clears them again. The
 * constructor looks up each view by resource id under source and stores it in the matching holder
 * field. unbind sets those fields and the holder reference back to null, so it may run only once
 * per binder.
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
import cn.ixbetec.ui.views.CommentView;
import cn.ixbetec.ui.views.EllipsizingTextView;
import cn.ixbetec.ui.views.LikeView;
import cn.ixbetec.ui.views.emoji.EmojiconTextView;

public class TopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private TopicAdapter.ViewHolder target;

  public TopicAdapter$ViewHolder_ViewBinding(TopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view has another class, so the row layout must contain all nine ids with these types.
    target.mTopicItemMain = Utils.findRequiredViewAsType(source, R.id.topic_item_main, "field 'mTopicItemMain'", LinearLayout.class);
    target.mTalktimeItemTitle = Utils.findRequiredViewAsType(source, R.id.talktime_item_title, "field 'mTalktimeItemTitle'", EmojiconTextView.class);
    target.mTalktimeItemTime = Utils.findRequiredViewAsType(source, R.id.talktime_item_time, "field 'mTalktimeItemTime'", TextView.class);
    target.mTalktimeItemClient = Utils.findRequiredViewAsType(source, R.id.talktime_item_client, "field 'mTalktimeItemClient'", TextView.class);
    target.mTalktimeItemContent = Utils.findRequiredViewAsType(source, R.id.talktime_item_content, "field 'mTalktimeItemContent'", EllipsizingTextView.class);
    target.mTalktimeItemImg = Utils.findRequiredViewAsType(source, R.id.talktime_item_img, "field 'mTalktimeItemImg'", ImageView.class);
    // The id here is likeView_topic while the field is mTalkTimeItemGoodText; the lookup depends
    // only on the id.
    target.mTalkTimeItemGoodText = Utils.findRequiredViewAsType(source, R.id.likeView_topic, "field 'mTalkTimeItemGoodText'", LikeView.class);
    target.mTalkTimeItemCommentText = Utils.findRequiredViewAsType(source, R.id.talk_time_item_comment_text, "field 'mTalkTimeItemCommentText'", CommentView.class);
    target.mTalkTimeItemFoot = Utils.findRequiredViewAsType(source, R.id.talk_time_item_foot, "field 'mTalkTimeItemFoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TopicAdapter.ViewHolder target = this.target;
    // Called a second time, unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which marks this binder as used before the holder's fields are released.
    this.target = null;

    target.mTopicItemMain = null;
    target.mTalktimeItemTitle = null;
    target.mTalktimeItemTime = null;
    target.mTalktimeItemClient = null;
    target.mTalktimeItemContent = null;
    target.mTalktimeItemImg = null;
    target.mTalkTimeItemGoodText = null;
    target.mTalkTimeItemCommentText = null;
    target.mTalkTimeItemFoot = null;
  }
}
