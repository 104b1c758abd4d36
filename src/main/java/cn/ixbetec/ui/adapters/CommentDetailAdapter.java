/*
 * Binds comments into item_comment rows the same way CommentAdapter does: avatar, time, body,
 * reply block and expand state. Unlike CommentAdapter it has no empty row and no placeholder row.
 * Every bound item comes from data.get(position), and the no-message text is always hidden. The
 * adapter keeps one expanded flag per comment id and one delete listener. Their setters call
 * notifyDataSetChanged so that all rows rebind with the new state.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.CommentModule;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.CommentTextView;
import cn.ixbetec.ui.views.DrawCenterTextView;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论列表适配器
 */
public class CommentDetailAdapter extends BaseRecyclerAdapter<CommentModule> {

    /**
     * Passed to CommentTextView.bind for both the comment and its replies.
     */
    private final int commentType;
    /**
     * Maps a comment id to its expanded flag; ids that are not in the map count as collapsed.
     */
    private Map<String, Boolean> replyExpandedStates = new HashMap<>();
    /**
     * Shared by all comment and reply views, and attached only when it is non-null.
     */
    private CommentTextView.CommentActionListener deleteListener;

    public CommentDetailAdapter(Context context, List<CommentModule> data, int commentType) {
        super(context, data);
        this.commentType = commentType;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.comment_item_avatar)
        ImageView mCommentItemAvator;
        @BindView(R.id.comment_item_name)
        TextView mCommentItemName;
        @BindView(R.id.comment_item_comment)
        ImageView mCommentItemComment;
        @BindView(R.id.comment_item_time)
        TextView mCommentItemTime;
        @BindView(R.id.comment_item_user_main)
        RelativeLayout mCommentItemUserMain;
        @BindView(R.id.comment_item_content)
        CommentTextView mCommentItemContent;
        @BindView(R.id.comment_item_submain)
        LinearLayout mCommentItemSubmain;
        @BindView(R.id.comment_item_no_msg)
        DrawCenterTextView tvNoComment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while the parent still
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder) {
            // position indexes data directly, so it must lie between 0 and data.size() - 1.
            CommentModule commentModule = data.get(position);
            // The same buildLink result from the nickname is used for both the placeholder and the
            // error image, with CropCircleTransformation applied alongside centerCrop.
            Glide.with(context)
                    .load(commentModule.getUserInfo().getAvatar())
                    .centerCrop()
                    .placeholder(TextLinkBuilder.buildLink(commentModule.getUserInfo().getNickName()))
                    .error(TextLinkBuilder.buildLink(commentModule.getUserInfo().getNickName()))
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(((ViewHolder) holder).mCommentItemAvator);

            ViewHolder viewHolder = (ViewHolder) holder;
            // Only the no-message text changes visibility here. Every other part of the row keeps
            // the visibility it has in the layout.
            viewHolder.tvNoComment.setVisibility(View.GONE);
            viewHolder.mCommentItemName
                    .setText(commentModule.getUserInfo().getNickName());
            // The date is multiplied by 1000l in long arithmetic (1500 becomes 1500000), then
            // formatted and inserted into comment_at.
            viewHolder.mCommentItemTime.setText(
                    String.format(
                            context.getString(R.string.comment_at),
                            DateFormatter.formatTime(commentModule.getDate() * 1000l)
                    )
            );

            // false for the top-level comment, true for the reply views below.
            viewHolder.mCommentItemContent.bind(commentModule, false, commentType);
            if (deleteListener != null) {
                viewHolder.mCommentItemContent.setDeleteListener(deleteListener);
            }
            viewHolder.mCommentItemComment.setTag(R.string.tag_obj, commentModule);

            // Clears the reply views left from an earlier bind of this recycled row; without it,
            // replies would pile up.
            viewHolder.mCommentItemSubmain.removeAllViews();
            if (commentModule.getReplyList() != null
                    && commentModule.getReplyList().size() > 0) {
                // Collapsed: replies 0 to 4 are shown, and at index 5 a click_to_view_all prompt
                // replaces the rest and the loop ends. For example, 7 replies give 5 rows plus a
                // prompt, and 2 replies give 2 rows.
                if (!isReplyExpanded(commentModule.getId())) {
                    for (int i = 0; i < commentModule.getReplyList().size(); i++) {
                        CommentTextView subCommentView = (CommentTextView) inflater.inflate(
                                R.layout.layout_sub_comment, null);
                        if (i >= 5) {
                            subCommentView.setText(R.string.click_to_view_all);
                            // The prompt is tagged with the parent comment id under tag_index, not
                            // with a comment.
                            subCommentView.setTag(R.string.tag_index, commentModule.getId());
                            viewHolder.mCommentItemSubmain.addView(subCommentView);
                            break;
                        }
                        CommentModule subComment = commentModule.getReplyList().get(i);
                        subCommentView.bind(subComment, true, commentType);
                        subCommentView.setTag(R.string.tag_obj, subComment);
                        if (deleteListener != null) {
                            subCommentView.setDeleteListener(deleteListener);
                        }
                        viewHolder.mCommentItemSubmain.addView(subCommentView);
                    }
                } else {
                    // Expanded: every reply is shown, in list order.
                    for (CommentModule spannabe : commentModule.getReplyList()) {
                        CommentTextView subCommentView = (CommentTextView) inflater.inflate(
                                R.layout.layout_sub_comment, null);
                        subCommentView.bind(spannabe, true, commentType);
                        subCommentView.setTag(R.string.tag_obj, spannabe);
                        if (deleteListener != null) {
                            subCommentView.setDeleteListener(deleteListener);
                        }
                        viewHolder.mCommentItemSubmain.addView(subCommentView);
                    }
                    // More than five replies adds a click_to_view_sub prompt after the full list;
                    // 6 replies give 7 rows.
                    if (commentModule.getReplyList().size() > 5) {
                        CommentTextView subCommentView = (CommentTextView) inflater.inflate(
                                R.layout.layout_sub_comment, null);
                        subCommentView.setText(R.string.click_to_view_sub);
                        subCommentView.setTag(R.string.tag_index, commentModule.getId());
                        viewHolder.mCommentItemSubmain.addView(subCommentView);
                    }
                }
            }

            // The avatar and name carry the user info under tag_obj, while the comment icon
            // carries the comment.
            viewHolder.mCommentItemAvator.setTag(R.string.tag_obj, commentModule.getUserInfo());
            viewHolder.mCommentItemName.setTag(R.string.tag_obj, commentModule.getUserInfo());
        }
    }


    @Override
    public int getDataItemViewType(int position) {
        // A single view type, so every data row uses this item_comment holder.
        return 0;
    }

    public void setReplyExpanded(String commentId, boolean expanded) {
        replyExpandedStates.put(commentId, expanded);
        // Overwrites any earlier flag for the id and rebinds every row.
        notifyDataSetChanged();
    }

    public boolean isReplyExpanded(String commentId) {
        // false when the id was never set; containsKey prevents unboxing a null result.
        return replyExpandedStates.containsKey(commentId) ? replyExpandedStates.get(commentId) : false;
    }

    public void setDeleteListener(CommentTextView.CommentActionListener listener) {
        this.deleteListener = listener;
        // The rebind attaches a non-null listener to rows already on screen.
        notifyDataSetChanged();
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // Supplies no animators for rows.
        return new Animator[0];
    }
}
