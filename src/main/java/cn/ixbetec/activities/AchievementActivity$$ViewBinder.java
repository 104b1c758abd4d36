/*
 * Fills AchievementActivity's achievement RecyclerView and state view fields from views found in
 * source, and nulls both fields on unbind. Both views are required, so bind fails if either one is
 * missing from source.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.views.stateview.TFStateView;

public class AchievementActivity$$ViewBinder<T extends AchievementActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131624123, "field 'rvAchievement'");
		target.rvAchievement = finder.castView(view, 2131624123, "field 'rvAchievement'");
		view = finder.findRequiredView(source, 2131624124, "field 'stateView'");
		target.stateView = finder.castView(view, 2131624124, "field 'stateView'");
	}

	@Override
	public void unbind(T target) {
		target.rvAchievement = null;
		target.stateView = null;
	}

}
