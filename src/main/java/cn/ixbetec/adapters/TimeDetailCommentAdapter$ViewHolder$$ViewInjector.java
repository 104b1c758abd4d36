/*
 * Binds the seven view fields of a comment row holder by id and clears them. inject finds each
 * required view, failing with the quoted field description when it is missing, and casts it to the
 * field's type. reset nulls the same seven fields.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class TimeDetailCommentAdapter$ViewHolder$$ViewInjector<T extends TimeDetailCommentAdapter$ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * The lookups are independent of one another, and each pair only reuses the local view
     * variable, so their order carries no meaning.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.comment_item_avator, "field 'mCommentItemAvator'");
        target.mCommentItemAvator = finder.castView(view, R.id.comment_item_avator, "field 'mCommentItemAvator'");


        view = finder.findRequiredView(source, R.id.comment_item_name, "field 'mCommentItemName'");
        target.mCommentItemName = finder.castView(view, R.id.comment_item_name, "field 'mCommentItemName'");


        view = finder.findRequiredView(source, R.id.comment_item_comment, "field 'mCommentItemComment'");
        target.mCommentItemComment = finder.castView(view, R.id.comment_item_comment, "field 'mCommentItemComment'");


        view = finder.findRequiredView(source, R.id.comment_item_time, "field 'mCommentItemTime'");
        target.mCommentItemTime = finder.castView(view, R.id.comment_item_time, "field 'mCommentItemTime'");


        view = finder.findRequiredView(source, R.id.comment_item_userMain, "field 'mCommentItemUserMain'");
        target.mCommentItemUserMain = finder.castView(view, R.id.comment_item_userMain, "field 'mCommentItemUserMain'");


        view = finder.findRequiredView(source, R.id.comment_item_content, "field 'mCommentItemContent'");
        target.mCommentItemContent = finder.castView(view, R.id.comment_item_content, "field 'mCommentItemContent'");


        view = finder.findRequiredView(source, R.id.comment_item_submain, "field 'mCommentItemSubmain'");
        target.mCommentItemSubmain = finder.castView(view, R.id.comment_item_submain, "field 'mCommentItemSubmain'");

    }

    /**
     * After reset the holder references no views, and it must be injected again before its fields
     * are read, otherwise binding code would hit null fields.
     */
    @Override public void reset(T target) {
        target.mCommentItemAvator = null;
        target.mCommentItemName = null;
        target.mCommentItemComment = null;
        target.mCommentItemTime = null;
        target.mCommentItemUserMain = null;
        target.mCommentItemContent = null;
        target.mCommentItemSubmain = null;
    }
}
