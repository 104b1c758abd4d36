/*
 * Copies the views of one topic list row into the fields of a TopicAdapter$ViewHolder, and later
 * clears them. bind runs from ButterKnife.bind in the holder's constructor, and unbind reverses
 * it. Each field written here is package-visible in the holder, so it can be assigned from this
 * class.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class TopicAdapter$ViewHolder$$ViewBinder<T extends TopicAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed over by the holder, and every id is looked up in it. The layout
   * that TopicAdapter inflates must therefore contain all nine ids.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent. castView
    // then converts the found view to the field's declared type, here LinearLayout.
    target.mTopicItemMain = finder.castView((View) finder.findRequiredView(source, R.id.topic_item_main, "field 'mTopicItemMain'"), R.id.topic_item_main, "field 'mTopicItemMain'");
    target.mTalktimeItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.talktime_item_title, "field 'mTalktimeItemTitle'"), R.id.talktime_item_title, "field 'mTalktimeItemTitle'");
    target.mTalktimeItemTime = finder.castView((View) finder.findRequiredView(source, R.id.talktime_item_time, "field 'mTalktimeItemTime'"), R.id.talktime_item_time, "field 'mTalktimeItemTime'");
    target.mTalktimeItemClient = finder.castView((View) finder.findRequiredView(source, R.id.talktime_item_client, "field 'mTalktimeItemClient'"), R.id.talktime_item_client, "field 'mTalktimeItemClient'");
    target.mTalktimeItemContent = finder.castView((View) finder.findRequiredView(source, R.id.talktime_item_content, "field 'mTalktimeItemContent'"), R.id.talktime_item_content, "field 'mTalktimeItemContent'");
    target.mTalktimeItemImg = finder.castView((View) finder.findRequiredView(source, R.id.talktime_item_img, "field 'mTalktimeItemImg'"), R.id.talktime_item_img, "field 'mTalktimeItemImg'");
    target.mTalkTimeItemGoodText = finder.castView((View) finder.findRequiredView(source, R.id.talktime_item_good_text, "field 'mTalkTimeItemGoodText'"), R.id.talktime_item_good_text, "field 'mTalkTimeItemGoodText'");
    target.mTalkTimeItemCommentText = finder.castView((View) finder.findRequiredView(source, R.id.talktime_item_comment_text, "field 'mTalkTimeItemCommentText'"), R.id.talktime_item_comment_text, "field 'mTalkTimeItemCommentText'");
    target.mTalkTimeItemFoot = finder.castView((View) finder.findRequiredView(source, R.id.talktime_item_foot, "field 'mTalkTimeItemFoot'"), R.id.talktime_item_foot, "field 'mTalkTimeItemFoot'");
  }

  /**
   * Sets each of the same nine fields back to null, so the holder stops referencing the row's
   * views. Nothing on the views themselves is changed.
   */
  @Override public void unbind(T target) {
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
