/*
 * Row holder for LogisticsInfoAdapter with a circle view, an upper and a lower view, the info
 * text, a date label and a destination image, all filled by ButterKnife.bind in the constructor.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

class LogisticsInfoAdapter$ViewHolder extends RecyclerView.ViewHolder {
	@Bind(R.id.circle_view)
	View mCircleView;
	@Bind(R.id.logistics_info)
	TextView mLogisticsInfo;
	@Bind(R.id.date)
	TextView mDate;
	@Bind(R.id.buttom_view)
	View mButtomView;
	@Bind(R.id.up_view)
	View mUpView;
	@Bind(R.id.destination)
	ImageView mDestination;

	public LogisticsInfoAdapter$ViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}
}
