/*
 * Binds the level text and the divider of an achievement level row into
 * AchievementLevelAdapter.ViewHolder by id and nulls both on unbind; the divider is stored as a
 * plain View with no cast.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class AchievementLevelAdapter$ViewHolder$$ViewBinder<T extends AchievementLevelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
    }

    @Override
    public void unbind(T target) {
        target.tvLevel = null;
        target.viewLine = null;
    }
}
