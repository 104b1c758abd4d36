/*
 * Binds the four text views, the bottom line and the row root of an achievement list row into
 * AchievementListAdapter.ViewHolder by id, and nulls all six fields on unbind.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class AchievementListAdapter$ViewHolder$$ViewBinder<T extends AchievementListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a missing id fails binding with the field named. Text views
        // are cast to their field type, while lastLine and the root are kept as plain Views.
        view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
        view = finder.findRequiredView(source, R.id.tvPromotionRule, "field 'tvPromotionRule'");
        target.tvPromotionRule = finder.castView(view, R.id.tvPromotionRule, "field 'tvPromotionRule'");
        view = finder.findRequiredView(source, R.id.tvLevelName, "field 'tvLevelName'");
        target.tvLevelName = finder.castView(view, R.id.tvLevelName, "field 'tvLevelName'");
        view = finder.findRequiredView(source, R.id.tvLevelRight, "field 'tvLevelRight'");
        target.tvLevelRight = finder.castView(view, R.id.tvLevelRight, "field 'tvLevelRight'");
        view = finder.findRequiredView(source, R.id.lastLine, "field 'lastLine'");
        target.lastLine = view;
        // The row root is stored in the holder's own itemView field, not in the one
        // RecyclerView.ViewHolder declares.
        view = finder.findRequiredView(source, R.id.list_item_root, "field 'itemView'");
        target.itemView = view;
    }

    @Override
    public void unbind(T target) {
        target.tvLevel = null;
        target.tvPromotionRule = null;
        target.tvLevelName = null;
        target.tvLevelRight = null;
        target.lastLine = null;
        target.itemView = null;
    }
}
