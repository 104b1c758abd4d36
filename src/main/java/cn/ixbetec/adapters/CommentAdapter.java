/*
 * Shows comments and their replies in a RecyclerView on top of BaseRecyclerAdapter.
 * onBindItemViewHolder puts each row in one of three states: a no-comments message at position 0
 * of an empty list, an end marker at position list.size(), or a full comment with avatar, name,
 * time, text and replies. Replies are inflated into the row's reply container on every bind, and a
 * per-comment flag set through setExpanded and read by isExpanded decides whether at most five
 * replies or all of them are shown.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.CommentModule;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.utils.glide.transformations.CircleTransformation;
import cn.ixbetec.views.CommentTextView;
import cn.ixbetec.views.DeleteListener;
import cn.ixbetec.views.drawables.AvatarPlaceholder;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论列表适配器
 */
public class CommentAdapter extends BaseRecyclerAdapter<CommentModule> {

    /**
     * Passed to every CommentTextView.bind call; separate from the viewType argument of
     * onCreateItemViewHolder, which this class does not use.
     */
    private final int viewType;
    /**
     * 更多子评论的展开状态
     */
    private Map<String, Boolean> expandedStates = new HashMap<>();

    public CommentAdapter(Context context, List<CommentModule> mList, int viewType) {
        super(context, mList);
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, matching getItemType always returning 0.
        View mView = inflater.inflate(2130968831, parent, false);
        return new CommentAdapter$ViewHolder(mView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentAdapter$ViewHolder viewHolder = (CommentAdapter$ViewHolder) holder;
        // 显示或者隐藏
        if (list == null || list.size() == 0) {
            if (position == 0) {
                viewHolder.mCommentItemNoMsg.setVisibility(View.VISIBLE);
                viewHolder.mCommentItemNull.setVisibility(View.GONE);
                viewHolder.mCommentItemUserMain.setVisibility(View.GONE);
                viewHolder.mCommentItemContent.setVisibility(View.GONE);
                viewHolder.mCommentItemSubmain.setVisibility(View.GONE);
                return;
            }
        }
        // 列表末尾项
        if (position == list.size()) {
            viewHolder.mCommentItemNoMsg.setVisibility(View.GONE);
            viewHolder.mCommentItemNull.setVisibility(View.VISIBLE);
            viewHolder.mCommentItemUserMain.setVisibility(View.GONE);
            viewHolder.mCommentItemContent.setVisibility(View.GONE);
            viewHolder.mCommentItemSubmain.setVisibility(View.GONE);
            return;
        }

        // Every visibility is reset because a recycled holder may last have shown the empty or end
        // state.
        viewHolder.mCommentItemNoMsg.setVisibility(View.GONE);
        viewHolder.mCommentItemNull.setVisibility(View.GONE);
        viewHolder.mCommentItemUserMain.setVisibility(View.VISIBLE);
        viewHolder.mCommentItemContent.setVisibility(View.VISIBLE);
        viewHolder.mCommentItemSubmain.setVisibility(View.VISIBLE);

        final CommentModule mCommentModule = list.get(position);

        // 头像
        Glide.b(context)
                .a(mCommentModule.getUserInfo().getAvatar())
                .a()
                .a(AvatarPlaceholder.create(mCommentModule.getUserInfo().getNickName()))
                .b(AvatarPlaceholder.create(mCommentModule.getUserInfo().getNickName()))
                .a(new CircleTransformation(context))
                .a(viewHolder.mCommentItemAvatar);
        // 名字
        viewHolder.mCommentItemName.setText(mCommentModule.getUserInfo().getNickName());
        // 时间
        viewHolder.mCommentItemTime.setText(String.format(context.getString(2131231062), DateFormatter.formatTime(mCommentModule.getDate() * 1000L)));
        // Binds the comment body with false as the second argument, where reply rows pass true,
        // plus this adapter's viewType.
        viewHolder.mCommentItemContent
                .bind(mCommentModule, false, viewType);
        // Only set when non-null, so a recycled view keeps whatever listener it was given earlier.
        if (deleteListener!=null) {
            viewHolder.mCommentItemContent.setDeleteListener(this.deleteListener);
        }
        viewHolder.mCommentItemComment.setTag(2131231570, mCommentModule);

        // Reply views are built anew on each bind, so the container is emptied first; otherwise
        // replies of the comment this recycled row showed before would remain.
        viewHolder.mCommentItemSubmain.removeAllViews();
        if (mCommentModule.getReplyList() != null && mCommentModule.getReplyList().size() > 0) {
            // Collapsed: replies 0 to 4 are added, and at index 5 one extra row tagged with the
            // comment id is added and the loop stops; e.g. 8 replies give 5 reply rows plus that
            // row, 3 replies give 3 rows and no extra one.
            if (!isExpanded(mCommentModule.getId())) {
                // 子评论总条数
                for (int i = 0; i < mCommentModule.getReplyList().size(); i++) {
                    final CommentTextView commentTextView = (CommentTextView) inflater.inflate(2130968956, null);
                    if (i >= 5) {
                        commentTextView.setText(2131231056);
                        // Uses a different tag key from reply rows and holds the comment id rather
                        // than a CommentModule.
                        commentTextView.setTag(2131231569, mCommentModule.getId());
                        viewHolder.mCommentItemSubmain.addView(commentTextView);
                        break;
                    }
                    CommentModule subCommentModule = mCommentModule.getReplyList().get(i);
                    commentTextView.bind(subCommentModule, true, viewType);
                    commentTextView.setTag(2131231570, subCommentModule);
                    if (deleteListener!=null) {
                        commentTextView.setDeleteListener(this.deleteListener);
                    }
                    viewHolder.mCommentItemSubmain.addView(commentTextView);
                }
            } else {
                // 子评论总条数
                for (CommentModule subCommentModule : mCommentModule.getReplyList()) {
                    final CommentTextView commentTextView = (CommentTextView) inflater.inflate(2130968956, null);
                    commentTextView.bind(subCommentModule, true, viewType);
                    commentTextView.setTag(2131231570, subCommentModule);
                    if (deleteListener!=null) {
                        commentTextView.setDeleteListener(this.deleteListener);
                    }
                    viewHolder.mCommentItemSubmain.addView(commentTextView);
                }
                // Expanded: all replies are shown, and the extra row follows only when there are
                // more than five, the same threshold as the collapsed case.
                if (mCommentModule.getReplyList().size() > 5) {
                    final CommentTextView commentTextView = (CommentTextView) inflater.inflate(2130968956, null);
                    commentTextView.setText(2131231057);
                    commentTextView.setTag(2131231569, mCommentModule.getId());
                    viewHolder.mCommentItemSubmain.addView(commentTextView);
                }
            }
        }

        // Avatar and name carry the commenter's user info under the same tag key other views use
        // for comment items.
        viewHolder.mCommentItemAvatar.setTag(2131231570, mCommentModule.getUserInfo());
        viewHolder.mCommentItemName.setTag(2131231570, mCommentModule.getUserInfo());
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Keyed by comment id; every row is redrawn because the adapter does not track which position
     * holds that comment.
     */
    public void setExpanded(String topicId, boolean isExpand) {
        expandedStates.put(topicId, isExpand);
        notifyDataSetChanged();
    }

    /**
     * Ids never set read as collapsed.
     */
    public boolean isExpanded(String topicId) {
        if (expandedStates.containsKey(topicId)) {
            return expandedStates.get(topicId);
        }
        return false;
    }

    private DeleteListener deleteListener;

    /**
     * Rebinds all rows so existing comment and reply views receive the new listener.
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        notifyDataSetChanged();
    }
}
