/*
 * Binds the ten view fields of a search-result row holder to views found by id in an inflated row,
 * and clears them again. inject looks up each id with findRequiredView, which fails with the
 * quoted field description when the view is absent. castView then converts the view to the field's
 * declared type. reset nulls the same ten fields so the holder stops referencing the row's views.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class SearchCircleResultAdapter$ViewHolder$$ViewInjector<T extends SearchCircleResultAdapter$ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each pair of calls reuses the local view variable. The string argument is only the text of
     * the error raised when a lookup or cast fails, so renaming it changes messages, not binding.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_item_left, "field 'ivCircleAvatar'");
        target.ivCircleAvatar = finder.castView(view, R.id.iv_item_left, "field 'ivCircleAvatar'");


        view = finder.findRequiredView(source, R.id.iv_item_right, "field 'ivS'");
        target.ivS = finder.castView(view, R.id.iv_item_right, "field 'ivS'");


        view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_sub_title, "field 'tvState'");


        view = finder.findRequiredView(source, R.id.tv_item_left, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_item_left, "field 'tvTitle'");


        view = finder.findRequiredView(source, R.id.tv_item_leftbottom, "field 'tvCircleNumber'");
        target.tvCircleNumber = finder.castView(view, R.id.tv_item_leftbottom, "field 'tvCircleNumber'");


        view = finder.findRequiredView(source, R.id.tv_item_rightbottom, "field 'tvCircleScale'");
        target.tvCircleScale = finder.castView(view, R.id.tv_item_rightbottom, "field 'tvCircleScale'");


        view = finder.findRequiredView(source, R.id.ll_item_right, "field 'llRelationship'");
        target.llRelationship = finder.castView(view, R.id.ll_item_right, "field 'llRelationship'");


        view = finder.findRequiredView(source, R.id.tv_circle_right, "field 'tvCircleRight'");
        target.tvCircleRight = finder.castView(view, R.id.tv_circle_right, "field 'tvCircleRight'");


        // tvCircleLocation is bound to tv_item_right, an id distinct from iv_item_right used for
        // ivS above, so these two lookups do not collide.
        view = finder.findRequiredView(source, R.id.tv_item_right, "field 'tvCircleLocation'");
        target.tvCircleLocation = finder.castView(view, R.id.tv_item_right, "field 'tvCircleLocation'");


        view = finder.findRequiredView(source, R.id.ll_book_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_book_item, "field 'llItem'");

    }

    /**
     * Nulls every field that inject assigned, so a reset holder must be injected again before any
     * field is read.
     */
    @Override public void reset(T target) {
        target.ivCircleAvatar = null;
        target.ivS = null;
        target.tvState = null;
        target.tvTitle = null;
        target.tvCircleNumber = null;
        target.tvCircleScale = null;
        target.llRelationship = null;
        target.tvCircleRight = null;
        target.tvCircleLocation = null;
        target.llItem = null;
    }
}
