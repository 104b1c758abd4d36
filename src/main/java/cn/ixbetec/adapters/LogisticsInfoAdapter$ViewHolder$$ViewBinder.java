/*
 * Connects the six views of a LogisticsInfoAdapter$ViewHolder with ButterKnife. bind finds each
 * required id in source and stores the view in its field, and unbind clears all six.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class LogisticsInfoAdapter$ViewHolder$$ViewBinder<T extends LogisticsInfoAdapter$ViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.circle_view, "field 'mCircleView'");
		// mCircleView, mButtomView and mUpView are declared as plain View, so they are stored
		// without castView. The two text fields and the destination image go through castView to
		// their declared types.
		target.mCircleView = view;
		view = finder.findRequiredView(source, R.id.logistics_info, "field 'mLogisticsInfo'");
		target.mLogisticsInfo = finder.castView(view, R.id.logistics_info, "field 'mLogisticsInfo'");
		view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
		target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
		view = finder.findRequiredView(source, R.id.buttom_view, "field 'mButtomView'");
		target.mButtomView = view;
		view = finder.findRequiredView(source, R.id.up_view, "field 'mUpView'");
		target.mUpView = view;
		view = finder.findRequiredView(source, R.id.destination, "field 'mDestination'");
		target.mDestination = finder.castView(view, R.id.destination, "field 'mDestination'");
	}

	@Override
	public void unbind(T target) {
		target.mCircleView = null;
		target.mLogisticsInfo = null;
		target.mDate = null;
		target.mButtomView = null;
		target.mUpView = null;
		target.mDestination = null;
	}
}
