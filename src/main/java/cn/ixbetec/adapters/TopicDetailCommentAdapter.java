/*
 * Renders a topic's comments in a RecyclerView: a header view shows the topic detail, and each
 * comment row shows an avatar, name, time, body and nested replies. createItemViewHolder makes a
 * HeadViewHolder for viewType 2 and an injected ViewHolder for any other type, and bindItemView
 * fills whichever holder it gets. The adapter keeps the reply-expansion state per comment id and
 * the delete listener; changing either calls notifyDataSetChanged so all rows rebuild. Comment and
 * user objects are stored as view tags so they can be read back from the views.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.common.utils.DateUtil;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.models.CommentModule;
import cn.ixbetec.models.TopicDetailResponse;
import cn.ixbetec.views.CommentTextView;
import cn.ixbetec.views.TopicDetailHeadView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;
import cn.ixbetec.views.textdrawable.TextDrawableUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicDetailCommentAdapter extends BaseRecyclerAdapter<CommentModule> {
    /**
     * Maps a comment id to whether all of its replies are shown; ids never set count as collapsed.
     */
    private Map<String, Boolean> expandedReplies = new HashMap<>();
    /**
     * Never reassigned in this class, so an empty list still yields one row for the header.
     */
    private boolean hasHeader = true;

    // 删除回调
    private CommentTextView.OnClickListener deleteListener;

    /**
     * Header data; stays null until setTopicDetail is called, and while it is null the header is
     * bound without content.
     */
    private TopicDetailResponse headResponse;

    /**
     * 构造评论列表适配器
     *
     * @param context 上下文环境
     * @param items   数据列表
     */
    public TopicDetailCommentAdapter(Context context, List<CommentModule> items) {
        super(context, items, true);
    }

    /**
     * Chooses the branch by holder class rather than by position, so the header holder is filled
     * only from headResponse.
     */
    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeadViewHolder) {
            if (headResponse != null) {
                ((HeadViewHolder) holder).headView.setViewContent(headResponse);
            }
        } else {

            CommentModule module = items.get(position);
            // Loads the avatar URL into the avatar view through PicUtil's Picasso instance; a text
            // drawable built from the nickname is passed at two points in the chain.
            PicUtil.getPicasso().a(module.getUserInfo().getAvatar()).a().c
                    ().a(TextDrawableUtil.createTextDrawable(module.getUserInfo().getNickName()))
                    .b(TextDrawableUtil.createTextDrawable(module.getUserInfo().getNickName())).a
                    (((ViewHolder) holder).avatar);
            ((ViewHolder) holder).nameText.setText(module.getUserInfo().getNickName());
            ((ViewHolder) holder).timeText.setText(String.format(context.getString(2131231064),
                    DateUtil.formatTime(module
                    .getDate() * 1000l)));
            ((ViewHolder) holder).contentView.setComment(module, false);
            // Skipped while no listener has been set.
            if (null != deleteListener) {
                ((ViewHolder) holder).contentView.setDeleteListener(deleteListener);
            }
            ((ViewHolder) holder).commentIcon.setTag(2131231523, module);
            ((ViewHolder) holder).subContainer.removeAllViews();
            // subContainer was emptied just above because holders are reused and would otherwise
            // keep reply views from an earlier comment; a comment with no replies, or a null reply
            // list, leaves it empty.
            if (module.getReplyList() != null && module.getReplyList().size() > 0) {
                // Collapsed: at most five replies are shown, then one extra view tagged with the
                // comment id. Example: with 8 replies, indices 0 to 4 are rendered, and at j = 5
                // the extra view is added and the loop breaks, giving 6 children; with exactly 5
                // replies there are 5 children and no extra view.
                if (!isReplyExpanded(module.getId())) {
                    for (int j = 0; j < module.getReplyList().size(); j++) {
                        CommentTextView commentTextView = ((CommentTextView) inflater
                                .inflate(2130903319, null));
                        // This sixth view holds the comment id under a different tag key than
                        // reply views use, so it can be told apart from them.
                        if (j >= 5) {
                            commentTextView.setText(2131231057);
                            commentTextView.setTag(2131231522, module.getId());
                            ((ViewHolder) holder).subContainer.addView(commentTextView);
                            break;
                        }
                        CommentModule commentModule = module.getReplyList().get(j);
                        commentTextView.setComment(commentModule, true);
                        //添加信息到tag
                        commentTextView.setTag(2131231523, commentModule);
                        if (null != deleteListener) {
                            commentTextView.setDeleteListener(deleteListener);
                        }
                        ((ViewHolder) holder).subContainer.addView(commentTextView);
                    }
                } else {
                    // Expanded: every reply is rendered, and a closing toggle view is added only
                    // when there are more than five, so five or fewer replies never get one.
                    for (CommentModule commentModule : module.getReplyList()) {
                        CommentTextView commentTextView = ((CommentTextView) inflater
                                .inflate(2130903319, null));
                        commentTextView.setComment(commentModule, true);
                        //添加信息到tag
                        commentTextView.setTag(2131231523, commentModule);
                        if (null != deleteListener) {
                            commentTextView.setDeleteListener(deleteListener);
                        }
                        ((ViewHolder) holder).subContainer.addView(commentTextView);
                    }
                    if (module.getReplyList().size() > 5) {
                        CommentTextView commentTextView = ((CommentTextView) inflater
                                .inflate(2130903319, null));
                        // Uses the same tag key and comment id as the collapsed-state toggle; only
                        // the text resource differs.
                        commentTextView.setText(2131231058);
                        commentTextView.setTag(2131231522, module.getId());
                        ((ViewHolder) holder).subContainer.addView(commentTextView);
                    }
                }
            }

            ((ViewHolder) holder).avatar.setTag(2131231523, module.getUserInfo());
            ((ViewHolder) holder).nameText.setTag(2131231523, module.getUserInfo());
        }
    }

    /**
     * viewType 2 builds the header in code and sizes it to match its parent. Any other type
     * inflates the comment row with the parent's layout params but without attaching it, because
     * the RecyclerView attaches it later.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 2) {
            TopicDetailHeadView headView = new TopicDetailHeadView(context);
            headView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewHolder = new HeadViewHolder(headView);
        } else {
            View view = inflater.inflate(2130903243, parent, false);
            viewHolder = new ViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Adds one row for the header. Example: a base count of 3 gives 4, and a base count of 0 gives
     * 1 while hasHeader is true.
     */
    @Override
    public int getAdapterItemCount() {
        if (super.getAdapterItemCount() == 0) {
            return hasHeader ? 1 : 0;
        }
        return super.getAdapterItemCount() + 1;
    }

    /**
     * Stores the flag under the comment id and then rebinds every row, because the adapter does
     * not track which position holds that id.
     */
    public void setReplyExpanded(String id, boolean expanded) {
        expandedReplies.put(id, expanded);
        notifyDataSetChanged();
    }

    /**
     * containsKey is checked first because unboxing the null that get returns for an absent key
     * would throw; absent ids therefore read as collapsed.
     */
    public boolean isReplyExpanded(String id) {
        return expandedReplies.containsKey(id) ? expandedReplies.get(id) : false;
    }

    /**
     * Rebinding all rows hands the new listener to existing comment and reply views.
     */
    public void setDeleteListener(CommentTextView.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
        notifyDataSetChanged();
    }

    /**
     * Only stores the data and calls no notify, so a header already on screen keeps its old
     * content until it is bound again.
     */
    public void setTopicDetail(TopicDetailResponse topicDetail) {
        headResponse = topicDetail;
    }

    /**
     * ButterKnife.inject fills these fields in the constructor and requires every one of them to
     * exist in the inflated layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView avatar;
        TextView nameText;
        ImageView commentIcon;
        TextView timeText;
        RelativeLayout userMain;
        CommentTextView contentView;
        LinearLayout subContainer;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 头部
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {

        TopicDetailHeadView headView;

        public HeadViewHolder(TopicDetailHeadView headView) {
            super(headView);
            this.headView = headView;
        }
    }
}
