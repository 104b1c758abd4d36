/*
 * Connects the name, number and delete views of an ItvBindAdapter$ModuleListViewHolder with
 * ButterKnife. bind looks up each required id in source and casts the view into the matching
 * field, and unbind sets all three fields back to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class ItvBindAdapter$ModuleListViewHolder$$ViewBinder<T extends ItvBindAdapter$ModuleListViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.itv_name, "field 'mItvName'");
		target.mItvName = finder.castView(view, R.id.itv_name, "field 'mItvName'");
		view = finder.findRequiredView(source, R.id.itv_num, "field 'mItvNum'");
		target.mItvNum = finder.castView(view, R.id.itv_num, "field 'mItvNum'");
		// mItvDel is cast to the Button type its field declares.
		view = finder.findRequiredView(source, R.id.itv_del, "field 'mItvDel'");
		target.mItvDel = finder.castView(view, R.id.itv_del, "field 'mItvDel'");
	}

	@Override
	public void unbind(T target) {
		target.mItvName = null;
		target.mItvNum = null;
		target.mItvDel = null;
	}
}
