/*
 * Holds the views of one topic row and opens the topic's detail screen when the row is tapped.
 * TopicAdapter creates it with itself and an inflated row, then fills the views in bindData. The
 * click handler reads back a view tag and uses the adapter's context.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.activities.TopicDetailActivity;
import cn.ixbetec.views.CommentView;
import cn.ixbetec.views.EllipsizingTextView;
import cn.ixbetec.views.LikeView;
import cn.ixbetec.views.emoji.EmojiconTextView;

class TopicAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.topic_item_main)
        LinearLayout mTopicItemMain;
        @Bind(R.id.talktime_item_title)
        EmojiconTextView mTalktimeItemTitle;
        @Bind(R.id.talktime_item_time)
        TextView mTalktimeItemTime;
        @Bind(R.id.talktime_item_client)
        TextView mTalktimeItemClient;
        @Bind(R.id.talktime_item_content)
        EllipsizingTextView mTalktimeItemContent;
        @Bind(R.id.talktime_item_img)
        ImageView mTalktimeItemImg;

        @Bind(R.id.talktime_item_comment_text)
        CommentView mTalkTimeItemCommentText;
        @Bind(R.id.talktime_item_good_text)
        LikeView mTalkTimeItemGoodText;
        @Bind(R.id.talktime_item_foot)
        RelativeLayout mTalkTimeItemFoot;
        /**
         * Kept only to reach the adapter's context when the detail activity is started.
         */
        final TopicAdapter adapter;

        TopicAdapter$ViewHolder(TopicAdapter adapter,View view) {
            super(view);
            this.adapter = adapter;
            // Fills the @Bind fields through the matching $$ViewBinder class. It must run before
            // bindData touches any field.
            ButterKnife.bind(this, view);
            // The whole row view is the click target, so a tap anywhere in the row reaches
            // onClick.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Reads the string stored under key 2131231568 on the clicked view. If no tag was set
            // there, talkId is null and is passed on as null.
            String talkId = (String) v.getTag(2131231568);
            TopicDetailActivity.open(adapter.context, talkId);
        }
    }
