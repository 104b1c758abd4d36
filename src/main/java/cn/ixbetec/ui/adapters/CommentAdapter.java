/*
 * Renders a list of comments in a RecyclerView as item_comment rows, each with avatar, name, time,
 * body and a nested block of replies. bindDataViewHolder picks one of three row states: a
 * no-message text at position 0 when there is no data, a null-image row at the position equal to
 * data.size(), and otherwise a full comment. Every bind reads two adapter-wide settings: the
 * per-comment expanded flags in replyExpandedStates and a shared delete listener. Changing either
 * one through its setter rebinds all rows. While a comment is collapsed its replies are capped at
 * five, followed by a prompt row that carries the comment id.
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
public class CommentAdapter extends BaseRecyclerAdapter<CommentModule> {

    /**
     * Passed unchanged to every CommentTextView.bind call, for top-level comments and replies
     * alike.
     */
    private final int commentType;
    /**
     * Maps a comment id to its expanded flag; an id that is not in the map reads as collapsed.
     */
    private Map<String, Boolean> replyExpandedStates = new HashMap<>();
    /**
     * Shared by the main comment view and every reply view, and attached to them only when it is
     * non-null.
     */
    private CommentTextView.CommentActionListener deleteListener;

    public CommentAdapter(Context context, List<CommentModule> data, int commentType) {
        super(context, data);
        this.commentType = commentType;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.comment_item_avatar)
        ImageView mCommentItemAvatar;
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
        @BindView(R.id.comment_item_null)
        ImageView mCommentItemNull;
        @BindView(R.id.comment_item_no_msg)
        DrawCenterTextView mCommentItemNoMsg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent supplies layout params while RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createDataViewHolder returning this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;

        // 处理无数据状态
        if ((data == null || data.size() == 0) && position == 0) {
            // Empty state: only position 0 shows the no-message text. Every other part of the row
            // is hidden, so a recycled row shows nothing else.
            viewHolder.mCommentItemNoMsg.setVisibility(View.VISIBLE);
            viewHolder.mCommentItemNull.setVisibility(View.GONE);
            viewHolder.mCommentItemUserMain.setVisibility(View.GONE);
            viewHolder.mCommentItemContent.setVisibility(View.GONE);
            viewHolder.mCommentItemSubmain.setVisibility(View.GONE);
            return;
        }

        // 处理空位置（显示null布局）
        if (position == data.size()) {
            // Position data.size() is one past the last comment; for example, position 3 with
            // three comments shows only the null image.
            viewHolder.mCommentItemNoMsg.setVisibility(View.GONE);
            viewHolder.mCommentItemNull.setVisibility(View.VISIBLE);
            viewHolder.mCommentItemUserMain.setVisibility(View.GONE);
            viewHolder.mCommentItemContent.setVisibility(View.GONE);
            viewHolder.mCommentItemSubmain.setVisibility(View.GONE);
            return;
        }

        // 处理正常数据
        viewHolder.mCommentItemNoMsg.setVisibility(View.GONE);
        viewHolder.mCommentItemNull.setVisibility(View.GONE);
        // Each visibility is set explicitly because a recycled holder may still be in one of the
        // two special states above.
        viewHolder.mCommentItemUserMain.setVisibility(View.VISIBLE);
        viewHolder.mCommentItemContent.setVisibility(View.VISIBLE);
        viewHolder.mCommentItemSubmain.setVisibility(View.VISIBLE);

        CommentModule commentModule = data.get(position);
        // The same TextLinkBuilder.buildLink result for the nickname serves as both the
        // placeholder and the error image. CropCircleTransformation is applied along with
        // centerCrop.
        Glide.with(context)
                .load(commentModule.getUserInfo().getAvatar())
                .centerCrop()
                .placeholder(TextLinkBuilder.buildLink(commentModule.getUserInfo().getNickName()))
                .error(TextLinkBuilder.buildLink(commentModule.getUserInfo().getNickName()))
                .bitmapTransform(new CropCircleTransformation(context))
                .into(viewHolder.mCommentItemAvatar);

        viewHolder.mCommentItemName
                .setText(commentModule.getUserInfo().getNickName());
        // comment_at is used as a format string filled with the formatted time. The date is
        // multiplied by 1000l in long arithmetic, so 1500 becomes 1500000.
        viewHolder.mCommentItemTime.setText(
                String.format(
                        context.getString(R.string.comment_at),
                        DateFormatter.formatTime(commentModule.getDate() * 1000l)
                )
        );

        // false marks the top-level comment; the reply views below pass true.
        viewHolder.mCommentItemContent.bind(commentModule, false, commentType);
        if (deleteListener != null) {
            viewHolder.mCommentItemContent.setDeleteListener(deleteListener);
        }
        // Stores the comment itself on the comment icon under the tag_obj key.
        viewHolder.mCommentItemComment.setTag(R.string.tag_obj, commentModule);

        // Rows are recycled, so reply views from an earlier bind are removed first. Without this
        // step the reply block would grow on every rebind.
        viewHolder.mCommentItemSubmain.removeAllViews();
        if (commentModule.getReplyList() != null
                && commentModule.getReplyList().size() > 0) {
            // Collapsed: replies 0 to 4 are shown, and a sixth view holding click_to_view_all
            // stands in for the rest. With 8 replies this gives 5 reply rows plus 1 prompt; with 3
            // replies it gives 3 rows and no prompt.
            if (!isReplyExpanded(commentModule.getId())) {
                for (int i = 0; i < commentModule.getReplyList().size(); i++) {
                    // Each reply gets a freshly inflated view; none is reused across binds.
                    CommentTextView subCommentView = (CommentTextView) inflater.inflate(
                            R.layout.layout_sub_comment, null);
                    if (i >= 5) {
                        subCommentView.setText(R.string.click_to_view_all);
                        // The prompt carries the parent comment id under tag_index, not a comment
                        // under tag_obj.
                        subCommentView.setTag(R.string.tag_index, commentModule.getId());
                        viewHolder.mCommentItemSubmain.addView(subCommentView);
                        // Stopping after the prompt means replies past index 4 are never inflated
                        // or bound.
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
                // With more than five replies, a click_to_view_sub row follows the full list and
                // is also tagged with the comment id. For example, 6 replies give 7 rows, while 5
                // or fewer get no prompt in either state.
                if (commentModule.getReplyList().size() > 5) {
                    CommentTextView subCommentView = (CommentTextView) inflater.inflate(
                            R.layout.layout_sub_comment, null);
                    subCommentView.setText(R.string.click_to_view_sub);
                    subCommentView.setTag(R.string.tag_index, commentModule.getId());
                    viewHolder.mCommentItemSubmain.addView(subCommentView);
                }
            }
        }

        // The avatar and name both carry the user info under tag_obj, whereas the comment icon
        // carries the comment.
        viewHolder.mCommentItemAvatar.setTag(R.string.tag_obj, commentModule.getUserInfo());
        viewHolder.mCommentItemName.setTag(R.string.tag_obj, commentModule.getUserInfo());
    }


    @Override
    public int getDataItemViewType(int position) {
        // All data rows share one view type and therefore the same item_comment holder.
        return 0;
    }

    public void setReplyExpanded(String commentId, boolean expanded) {
        // Overwrites any earlier flag for the id. notifyDataSetChanged then rebinds every row, not
        // only the row for this comment.
        replyExpandedStates.put(commentId, expanded);
        notifyDataSetChanged();
    }

    public boolean isReplyExpanded(String commentId) {
        // Returns false for ids that were never set; the containsKey check keeps get from being
        // unboxed when it returns null.
        return replyExpandedStates.containsKey(commentId) ? replyExpandedStates.get(commentId) : false;
    }

    public void setDeleteListener(CommentTextView.CommentActionListener listener) {
        // Rebinding all rows attaches a non-null listener to the views already on screen.
        this.deleteListener = listener;
        notifyDataSetChanged();
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // Returns an empty array, so no animators are supplied for any row.
        return new Animator[0];
    }
}
