/*
 * Binds and releases the nine view fields of CommentAdapter$ViewHolder. bind looks up each view by
 * resource id in the source, requiring it to be present, and casts it to the declared field type,
 * so a layout lacking one of these ids, or holding a view of another type, fails at bind time with
 * the quoted field name in the message. unbind nulls all nine fields.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in this fixed sequence and stop at the first failure, so later fields stay
        // unassigned.
        view = finder.findRequiredView(source, 2131624928, "field 'mCommentItemAvatar'");
        target.mCommentItemAvatar = finder.castView(view, 2131624928, "field 'mCommentItemAvatar'");
        view = finder.findRequiredView(source, 2131624929, "field 'mCommentItemName'");
        target.mCommentItemName = finder.castView(view, 2131624929, "field 'mCommentItemName'");
        view = finder.findRequiredView(source, 2131624930, "field 'mCommentItemComment'");
        target.mCommentItemComment = finder.castView(view, 2131624930, "field 'mCommentItemComment'");
        view = finder.findRequiredView(source, 2131624931, "field 'mCommentItemTime'");
        target.mCommentItemTime = finder.castView(view, 2131624931, "field 'mCommentItemTime'");
        view = finder.findRequiredView(source, 2131624927, "field 'mCommentItemUserMain'");
        target.mCommentItemUserMain = finder.castView(view, 2131624927, "field 'mCommentItemUserMain'");
        view = finder.findRequiredView(source, 2131624932, "field 'mCommentItemContent'");
        target.mCommentItemContent = finder.castView(view, 2131624932, "field 'mCommentItemContent'");
        view = finder.findRequiredView(source, 2131624933, "field 'mCommentItemSubmain'");
        target.mCommentItemSubmain = finder.castView(view, 2131624933, "field 'mCommentItemSubmain'");
        view = finder.findRequiredView(source, 2131624934, "field 'mCommentItemNull'");
        target.mCommentItemNull = finder.castView(view, 2131624934, "field 'mCommentItemNull'");
        view = finder.findRequiredView(source, 2131624935, "field 'mCommentItemNoMsg'");
        target.mCommentItemNoMsg = finder.castView(view, 2131624935, "field 'mCommentItemNoMsg'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same set of fields bind assigns, so the holder lets go of every view it was
        // given.
        target.mCommentItemAvatar = null;
        target.mCommentItemName = null;
        target.mCommentItemComment = null;
        target.mCommentItemTime = null;
        target.mCommentItemUserMain = null;
        target.mCommentItemContent = null;
        target.mCommentItemSubmain = null;
        target.mCommentItemNull = null;
        target.mCommentItemNoMsg = null;
    }
}
