/*
 * Binds the views of CircleTimeBookActivity's layout to its annotated fields, and clears them
 * again, through ButterKnife's ViewBinder contract. bind looks up each of nineteen ids in the
 * source through the Finder, casts the view to the field's declared type and stores it on the
 * target. unbind sets the same nineteen fields back to null. The activity calls
 * ButterKnife.bind(this) right after setContentView, so every field is filled before setupViews
 * runs. The ids and fields here must stay in step with the @Bind annotations on the activity.
 */
package cn.ixbetec.circle.activities;

import android.view.View;

/**
 * T accepts the activity or any subclass of it; fields are written directly, so they must stay
 * non-private and in this package.
 */
public class CircleTimeBookActivity$$ViewBinder<T extends cn.ixbetec.circle.activities.CircleTimeBookActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up as a required view: if the layout lacks one, findRequiredView fails
     * with an error quoting the description string, such as field 'rbMine', rather than leaving
     * the field null.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value only lives between its find and its
        // cast.
        View view;
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.radio_mine, "field 'rbMine'");
        // castView converts the view to the field's declared type, here RadioButton; a view of
        // another type fails with the same description instead of being stored.
        target.rbMine = finder.castView(view, cn.ixbetec.circle.R.id.radio_mine, "field 'rbMine'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.radio_all, "field 'rbAll'");
        target.rbAll = finder.castView(view, cn.ixbetec.circle.R.id.radio_all, "field 'rbAll'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.radioGroup, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, cn.ixbetec.circle.R.id.radioGroup, "field 'mRadioGroup'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, cn.ixbetec.circle.R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.fl_container, "field 'flContainer'");
        target.flContainer = finder.castView(view, cn.ixbetec.circle.R.id.fl_container, "field 'flContainer'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.tv_book_title, "field 'tvBookTitle'");
        target.tvBookTitle = finder.castView(view, cn.ixbetec.circle.R.id.tv_book_title, "field 'tvBookTitle'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.iv_status, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, cn.ixbetec.circle.R.id.iv_status, "field 'ivStatus'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.ll_title, "field 'llTitle'");
        target.llTitle = finder.castView(view, cn.ixbetec.circle.R.id.ll_title, "field 'llTitle'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.tv_book_author, "field 'tvBookAuthor'");
        target.tvBookAuthor = finder.castView(view, cn.ixbetec.circle.R.id.tv_book_author, "field 'tvBookAuthor'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.viewpager, "field 'viewpager'");
        // The viewpager field is a NoScrollViewPager, so the view with this id must be that class
        // or a subclass of it.
        target.viewpager = finder.castView(view, cn.ixbetec.circle.R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.tv_apply_print, "field 'tvApplyPrint'");
        target.tvApplyPrint = finder.castView(view, cn.ixbetec.circle.R.id.tv_apply_print, "field 'tvApplyPrint'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.tv_apply_ground, "field 'tvApplyGround'");
        target.tvApplyGround = finder.castView(view, cn.ixbetec.circle.R.id.tv_apply_ground, "field 'tvApplyGround'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.tv_change_cover, "field 'tvChangeCover'");
        target.tvChangeCover = finder.castView(view, cn.ixbetec.circle.R.id.tv_change_cover, "field 'tvChangeCover'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.tv_change_summary, "field 'tvChangeSummary'");
        target.tvChangeSummary = finder.castView(view, cn.ixbetec.circle.R.id.tv_change_summary, "field 'tvChangeSummary'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.tv_change_right, "field 'tvChangeRight'");
        target.tvChangeRight = finder.castView(view, cn.ixbetec.circle.R.id.tv_change_right, "field 'tvChangeRight'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.ll_foot, "field 'llFoot'");
        target.llFoot = finder.castView(view, cn.ixbetec.circle.R.id.ll_foot, "field 'llFoot'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.rl_content_root, "field 'rlContentRoot'");
        target.rlContentRoot = finder.castView(view, cn.ixbetec.circle.R.id.rl_content_root, "field 'rlContentRoot'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.stateView, "field 'stateView'");
        target.stateView = finder.castView(view, cn.ixbetec.circle.R.id.stateView, "field 'stateView'");
        view = finder.findRequiredView(source, cn.ixbetec.circle.R.id.rl_root, "field 'rlRoot'");
        target.rlRoot = finder.castView(view, cn.ixbetec.circle.R.id.rl_root, "field 'rlRoot'");
    }

    /**
     * Drops every reference set in bind so the views can be freed with the activity; any field
     * read after this is null.
     */
    @Override
    public void unbind(T target) {
        target.rbMine = null;
        target.rbAll = null;
        target.mRadioGroup = null;
        target.toolbar = null;
        target.flContainer = null;
        target.tvBookTitle = null;
        target.ivStatus = null;
        target.llTitle = null;
        target.tvBookAuthor = null;
        target.viewpager = null;
        target.tvApplyPrint = null;
        target.tvApplyGround = null;
        target.tvChangeCover = null;
        target.tvChangeSummary = null;
        target.tvChangeRight = null;
        target.llFoot = null;
        target.rlContentRoot = null;
        target.stateView = null;
        target.rlRoot = null;
    }
}
