/*
 * Shows a detail head followed by its comments in a RecyclerView. The item count reserves one
 * extra slot for the head, which is bound from headData. Comment rows show avatar, name, time and
 * text, then rebuild their reply list as child views. Whether a comment's replies are collapsed to
 * five plus a marker row or fully listed is kept per comment id in replyExpanded. setReplyExpanded
 * and setDeleteListener redraw every row after changing that state.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.common.utils.DateUtil;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.models.CommentModule;
import cn.ixbetec.models.TimeDetailResponse;
import cn.ixbetec.views.CommentTextView;
import cn.ixbetec.views.TimeDetailHeadView;
import cn.ixbetec.views.textdrawable.TextDrawableUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeDetailCommentAdapter extends BaseRecyclerAdapter<CommentModule> {

    private TimeDetailResponse headData;
    /**
     * Expansion state keyed by comment id; any id that has never been set counts as collapsed.
     */
    private Map<String, Boolean> replyExpanded = new HashMap<>();
    /**
     * Attached to the comment text and to each reply view only when non-null; setting it through
     * setDeleteListener rebinds existing rows so they pick it up.
     */
    private CommentTextView.OnClickListener deleteListener;
    private boolean showHead = true;

    public TimeDetailCommentAdapter(Context context, List<CommentModule> modelList) {
        super(context, modelList, true);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Head and comment holders are told apart by their type. Head binding is skipped entirely
        // until headData has been set.
        if (holder instanceof TimeDetailCommentAdapter$HeadViewHolder) {
            if (headData != null) {
                ((TimeDetailCommentAdapter$HeadViewHolder) holder).headView.setViewContent(headData);
                // The no-comment hint is hidden whenever items has at least one entry. With none
                // it stays visible.
                if (items != null && items.size() > 0)
                    ((TimeDetailCommentAdapter$HeadViewHolder) holder).headView.setNoCommentVisibility(View.GONE);
                else ((TimeDetailCommentAdapter$HeadViewHolder) holder).headView.setNoCommentVisibility(View.VISIBLE);
            }
        } else {
            final CommentModule item = items.get(position);
            PicUtil.getPicasso().a(item.getUserInfo().getAvatar()).a().c()
                    .a(TextDrawableUtil.createTextDrawable(item.getUserInfo().getNickName()))
                    .b(TextDrawableUtil.createTextDrawable(item.getUserInfo().getNickName()))
                    .a(((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemAvator);
            ((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemName.setText(item.getUserInfo().getNickName());
            ((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemTime.setText(String.format(context
                            .getString(2131231064),
                    DateUtil.formatDate(item
                            .getDate() * 1000L)));
            ((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemContent.setCommentContent(item, false);
            if (deleteListener != null)
                ((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemContent.setDeleteListener(deleteListener);


            ((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemComment.setTag(2131231523, item);
            ((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemSubmain.removeAllViews();
            if (null != item.getReplyList() && item.getReplyList().size() > 0) {
                // Collapsed: replies at index 0 to 4 are shown. On reaching index 5, a single
                // marker view tagged with the comment id is added instead and the loop stops. With
                // 8 replies the container gets 5 replies plus the marker; with exactly 5 replies
                // the loop ends first and no marker is added.
                if (!isReplyExpanded(item.getId())) {
                    for (int i = 0; i < item.getReplyList().size(); i++) {
                        CommentTextView commentTextView = (CommentTextView) inflater
                                .inflate(2130903319, null);

                        if (i >= 5) {
                            commentTextView.setText(2131231057);
                            commentTextView.setTag(2131231522, item.getId());
                            ((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemSubmain.addView(commentTextView);
                            break;
                        }
                        CommentModule replyItem = item.getReplyList().get(i);
                        commentTextView.setCommentContent(replyItem, true);
                        // Each reply view carries its reply model under the same tag key that the
                        // comment icon uses for its comment.
                        commentTextView.setTag(2131231523, replyItem);
                        if (deleteListener != null)
                            commentTextView.setDeleteListener(deleteListener);
                        ((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemSubmain.addView(commentTextView);

                    }
                } else {
                    // Expanded: every reply is listed, and then a marker with different text,
                    // tagged with the comment id, is appended. The marker is added only when there
                    // are more than five replies, which is the same case in which the collapsed
                    // row showed a marker.
                    for (CommentModule replyItem : item.getReplyList()) {
                        CommentTextView commentTextView = (CommentTextView) inflater
                                .inflate(2130903319, null);
                        commentTextView.setCommentContent(replyItem, true);
                        commentTextView.setTag(2131231523, replyItem);
                        if (deleteListener != null)
                            commentTextView.setDeleteListener(deleteListener);
                        ((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemSubmain.addView(commentTextView);
                    }
                    if (item.getReplyList().size() > 5) {
                        CommentTextView commentTextView = (CommentTextView) inflater
                                .inflate(2130903319, null);
                        commentTextView.setText(2131231058);
                        commentTextView.setTag(2131231522, item.getId());
                        ((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemSubmain.addView(commentTextView);
                    }

                }
            }

            ((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemAvator
                    .setTag(2131231523, item.getUserInfo());
            ((TimeDetailCommentAdapter$ViewHolder) holder).mCommentItemName.setTag(2131231523, item.getUserInfo());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // view type 2 is the head view
        if (viewType == 2) {
            viewHolder = new TimeDetailCommentAdapter$HeadViewHolder(new TimeDetailHeadView(context));
        } else {
            // Comment rows are inflated against the parent with attachToRoot false, so they get
            // the RecyclerView's layout params without being added yet.
            View view = inflater.inflate(2130903243, parent, false);
            viewHolder = new TimeDetailCommentAdapter$ViewHolder(view);
        }
        return viewHolder;
    }


    @Override
    public int getAdapterItemCount() {
        // With no comments the count is the head slot alone when showHead is true, otherwise zero.
        // n comments give n + 1, so 3 comments give a count of 4.
        return super.getAdapterItemCount() == 0 ? (showHead ? 1 : 0) : super.getAdapterItemCount() + 1;
    }

    public void setReplyExpanded(String id, boolean expanded) {
        replyExpanded.put(id, expanded);
        // Rebinds all rows rather than only the changed comment's row.
        notifyDataSetChanged();
    }

    public boolean isReplyExpanded(String id) {
        // Returns the stored flag, or false for an id not yet stored, so comments start collapsed.
        return replyExpanded.containsKey(id) ? replyExpanded.get(id) : false;
    }

    public void setDeleteListener(CommentTextView.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
        notifyDataSetChanged();
    }

    public void setHeadData(TimeDetailResponse d) {
        // There is no notify call here, so a head that is already bound keeps its old content
        // until it is rebound.
        this.headData = d;
    }

}
