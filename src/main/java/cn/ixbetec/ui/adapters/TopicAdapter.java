/*
 * Feeds a RecyclerView with topic rows through BaseRecyclerAdapter's create and bind hooks. Each
 * row shows a topic's title, formatted time with client name, text, an optional Glide-loaded
 * image, a comment count and a like state. bindDataViewHolder also writes per-row objects into
 * view tags (R.string.tag_ex, R.string.tag_obj) for click handlers to read. The row's ViewHolder
 * opens TopicDetailActivity with the topic id taken from the clicked view's tag_ex. All rows share
 * one view type, and no item animators are used.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.TopicItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.activities.TopicDetailActivity;
import cn.ixbetec.ui.views.CommentView;
import cn.ixbetec.ui.views.EllipsizingTextView;
import cn.ixbetec.ui.views.LikeView;
import cn.ixbetec.ui.views.emoji.EmojiconTextView;
import cn.ixbetec.util.DateFormatter;

import com.bumptech.glide.Glide;

import java.util.List;

public class TopicAdapter extends BaseRecyclerAdapter<TopicItem> {
    public TopicAdapter(Context context, List<TopicItem> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still used for layout params.
        View itemView = inflater.inflate(R.layout.item_topic_list, parent, false);
        return new TopicAdapter.ViewHolder(itemView);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int viewType) {
        // The int parameter named viewType is used as the index into data, so the base class must
        // pass the data position here.
        TopicItem item = data.get(viewType);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mTalktimeItemTitle.setText(item.getTitle());
        // Appending the string "000" turns a seconds value into milliseconds textually, e.g. a
        // date of 42 becomes "42000" before formatting. The client name follows after a space.
        holder.mTalktimeItemClient.setText(DateFormatter.formatTimestamp(item.getDate() + "000") + " " + item.getClient());
        holder.mTalktimeItemContent.setText(item.getContent());
        // On the recycled image view, tag_ex remembers the URL last requested, so rebinding the
        // same URL skips a new Glide load. When both the tag and the URL are null,
        // TextUtils.equals returns true and no load starts.
        String tag = (String) holder.mTalktimeItemImg.getTag(R.string.tag_ex);
        if (!TextUtils.equals(tag, item.getImgUrl())) {
            Glide.with(context).load(item.getImgUrl()).centerCrop().placeholder(R.drawable.cell_default_image).error(R.drawable.cell_default_image).into(holder.mTalktimeItemImg);
            holder.mTalktimeItemImg.setTag(R.string.tag_ex, item.getImgUrl());
        }
        // Visibility is set on every bind, separately from the load check above. A recycled view
        // that showed an image is therefore hidden again for a row without a URL.
        if (!TextUtils.isEmpty(item.getImgUrl())) holder.mTalktimeItemImg.setVisibility(View.VISIBLE);
        else holder.mTalktimeItemImg.setVisibility(View.GONE);
        holder.mTalkTimeItemCommentText.setCommentCount(item.getCommentCount());
        // The like and comment views carry their data in tag_obj for their own handlers. The like
        // object is fetched with the row index.
        holder.mTalkTimeItemGoodText.setTag(R.string.tag_obj, item.getLikeObj(viewType));
        holder.mTalkTimeItemGoodText.setLikeState(item.getLikeCount(), item.isLike());
        holder.mTalkTimeItemCommentText.setTag(R.string.tag_obj, item);
        // This sets the main view's tag_ex to the topic id, which the click handler reads.
        holder.mTopicItemMain.setTag(R.string.tag_ex, item.getTopicId());
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array means rows appear with no entry animation.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // There is a single layout, so createDataViewHolder ignores its viewType argument.
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.topic_item_main)
        LinearLayout mTopicItemMain;
        @BindView(R.id.talktime_item_title)
        EmojiconTextView mTalktimeItemTitle;
        @BindView(R.id.talktime_item_time)
        TextView mTalktimeItemTime;
        @BindView(R.id.talktime_item_client)
        TextView mTalktimeItemClient;
        @BindView(R.id.talktime_item_content)
        EllipsizingTextView mTalktimeItemContent;

        @BindView(R.id.talktime_item_img)
        ImageView mTalktimeItemImg;

        @BindView(R.id.likeView_topic)
        LikeView mTalkTimeItemGoodText;
        @BindView(R.id.talk_time_item_comment_text)
        CommentView mTalkTimeItemCommentText;
        @BindView(R.id.talk_time_item_foot)
        RelativeLayout mTalkTimeItemFoot;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target; child views with their own listeners consume
            // their own taps.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // v is the itemView this holder registered on, so the id comes from itemView's tag_ex.
            String topicId = (String) v.getTag(R.string.tag_ex);
            TopicDetailActivity.start(context, topicId);
        }
    }
}
