/*
 * Row holder for ItvBindAdapter that keeps the link name, the count text and the delete button of
 * one row, together with the adapter that created it.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

public class ItvBindAdapter$ModuleListViewHolder extends RecyclerView.ViewHolder {
	@Bind(R.id.itv_name)
	TextView mItvName;
	@Bind(R.id.itv_num)
	TextView mItvNum;
	@Bind(R.id.itv_del)
	Button mItvDel;
	final ItvBindAdapter adapter;

	public ItvBindAdapter$ModuleListViewHolder(ItvBindAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		// The @Bind fields are null until this call fills them.
		ButterKnife.bind(this, view);
	}
}
