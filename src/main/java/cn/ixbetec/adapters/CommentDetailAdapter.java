/*
 * Binds a list of CommentModule records into RecyclerView rows. Each row shows the author's
 * avatar, name and time, the comment body and a block of replies. Binding reads two pieces of
 * adapter state: a map from comment id to whether that comment's replies are expanded, and an
 * optional delete listener passed to every CommentTextView built for the row. Both setters store
 * their value and then call notifyDataSetChanged, so every row is rebound and its reply block
 * rebuilt from scratch. The comment model, each reply model and the author's user info are
 * attached to views as keyed tags.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.CommentModule;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.CommentTextView;
import cn.ixbetec.views.DeleteListener;
import cn.ixbetec.views.DrawCenterTextView;
import cn.ixbetec.views.avatar.AvatarPlaceholder;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentDetailAdapter extends BaseRecyclerAdapter<CommentModule> {
    /**
     * Passed unchanged to every CommentTextView.bind call, for the main comment and for each
     * reply.
     */
    private final int displayMode;

    @Override
    protected Animator[] createAnimators(View view) {
        // An empty array, so rows of this adapter get no item animators.
        return new Animator[0];
    }

    /**
     * Maps comment id to expanded flag. Ids that were never set count as collapsed, and entries
     * are only ever added or overwritten, never removed.
     */
    private Map<String, Boolean> expandedReplies;
    /**
     * May be null. The listener is only handed to the content and reply views when it is non-null.
     */
    private DeleteListener deleteListener;

    public CommentDetailAdapter(Context context, List<CommentModule> list, int displayMode) {
        super(context, list);
        expandedReplies = new HashMap<>();
        this.displayMode = displayMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.content_comment_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final CommentModule item = listData.get(position);
            // Loads the author's avatar through Glide into the row's avatar view, using
            // placeholders built from the nickname and a CircleTransformation.
            Glide.b(context).a(item.getUserInfo().getAvatar())
                    .a().a(AvatarPlaceholder.fromName(item.getUserInfo().getNickName()))
                    .b(AvatarPlaceholder.fromName(item.getUserInfo().getNickName()))
                    .a(new CircleTransformation(context)).a(((ViewHolder) holder).mCommentItemAvator);
            ((ViewHolder) holder).tvNoComment.setVisibility(View.GONE);
            ((ViewHolder) holder).mCommentItemName.setText(item.getUserInfo().getNickName());
            ((ViewHolder) holder).mCommentItemTime.setText(String.format(context.getString(R.string.format_comment_time)
                    , DateFormatter.formatCommentTime(item.getDate() * 1000L)));
            ((ViewHolder) holder).mCommentItemContent.bind(item, false, displayMode);
            if (deleteListener != null) {
                ((ViewHolder) holder).mCommentItemContent.setDeleteListener(deleteListener);
            }

            ((ViewHolder) holder).mCommentItemComment.setTag(2131231570, item);
            ((ViewHolder) holder).mCommentItemSubmain.removeAllViews();
            // The reply container was emptied just above because holders are recycled. Without
            // that, a rebound row would keep the reply views of the item it showed before. A null
            // or empty reply list leaves the container empty.
            if (item.getReplyList() != null && item.getReplyList().size() > 0) {
                // Collapsed: at most five replies are shown, followed by a "more" entry. With 8
                // replies, indexes 0 to 4 are bound, then at i = 5 the more entry is added and the
                // loop stops, giving 6 child views. With exactly 5 replies the loop ends before i
                // reaches 5, so no more entry appears.
                if (!isReplyExpanded(item.getId())) {//未展开
                    //遍历子评论
                    for (int i = 0; i < item.getReplyList().size(); i++) {
                        CommentTextView commentTextView = (CommentTextView) this.inflater
                                .inflate(R.layout.tf_comment_item, null);
                        if (i >= 5) {//显示更多
                            commentTextView.setText(R.string.more_comment);
                            // The more entry holds the parent comment id under a different tag key
                            // from the one reply views use for their CommentModule.
                            commentTextView.setTag(2131231569, item.getId());
                            //添加评论至评论列表
                            ((ViewHolder) holder).mCommentItemSubmain.addView(commentTextView);
                            break;
                        }
                        CommentModule commentModule = item.getReplyList().get(i);
                        commentTextView.bind(commentModule, true, displayMode);
                        commentTextView.setTag(2131231570, commentModule);
                        if (deleteListener != null) {
                            commentTextView.setDeleteListener(deleteListener);
                        }
                        //添加评论至评论列表
                        ((ViewHolder) holder).mCommentItemSubmain.addView(commentTextView);
                    }
                } else {//已展开
                    //遍历子评论
                    for (CommentModule subComment : item.getReplyList()) {
                        // Expanded: every reply is inflated, bound and added, however many there
                        // are.
                        CommentTextView commentTextView = (CommentTextView) this.inflater
                                .inflate(R.layout.tf_comment_item, null);
                        commentTextView.bind(subComment, true, displayMode);
                        commentTextView.setTag(2131231570, subComment);
                        if (deleteListener != null) {
                            commentTextView.setDeleteListener(deleteListener);
                        }
                        //添加评论至评论列表
                        ((ViewHolder) holder).mCommentItemSubmain.addView(commentTextView);
                    }
                    // The "less" entry uses the same threshold as the collapsed branch. It appears
                    // only when there are six or more replies, and a list of five or fewer has
                    // nothing to collapse.
                    if (item.getReplyList().size() > 5) {//大于5条
                        CommentTextView commentTextView = (CommentTextView) this.inflater
                                .inflate(R.layout.tf_comment_item, null);
                        //显示更少
                        commentTextView.setText(R.string.less_comment);
                        commentTextView.setTag(2131231569, item.getId());
                        //添加评论至评论列表
                        ((ViewHolder) holder).mCommentItemSubmain.addView(commentTextView);
                    }
                }
            }
            ((ViewHolder) holder).mCommentItemAvator.setTag(2131231570, item.getUserInfo());
            ((ViewHolder) holder).mCommentItemName.setTag(2131231570, item.getUserInfo());
        }
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    /**
     * Overwrites the flag for one id and rebinds every row, since the position of that comment is
     * not tracked here.
     */
    public void setReplyExpanded(String commentId, boolean expanded) {
        expandedReplies.put(commentId, expanded);
        notifyDataSetChanged();
    }

    /**
     * Returns false for ids that are absent. A present entry is unboxed from the stored Boolean.
     */
    public boolean isReplyExpanded(String commentId) {
        if (expandedReplies.containsKey(commentId)) {
            return expandedReplies.get(commentId);
        }
        return false;
    }

    /**
     * Stored for future binds, and notifyDataSetChanged makes visible rows pick the listener up at
     * once.
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        notifyDataSetChanged();
    }

    /**
     * Views are looked up by ButterKnife from content_comment_layout when the holder is
     * constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_item_avator)
        ImageView mCommentItemAvator;
        @Bind(R.id.comment_item_name)
        TextView mCommentItemName;
        @Bind(R.id.comment_item_comment)
        ImageView mCommentItemComment;
        @Bind(R.id.comment_item_time)
        TextView mCommentItemTime;
        @Bind(R.id.comment_item_user_main)
        RelativeLayout mCommentItemUserMain;
        @Bind(R.id.comment_item_content)
        CommentTextView mCommentItemContent;
        @Bind(R.id.comment_item_submain)
        LinearLayout mCommentItemSubmain;
        @Bind(R.id.tv_no_comment)
        DrawCenterTextView tvNoComment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
