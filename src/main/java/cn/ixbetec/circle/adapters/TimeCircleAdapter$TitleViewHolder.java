/*
 * Holds the title row's text view; the constructor hands the inflated row to ButterKnife, which
 * fills tvTitle from R.id.tv_title before the adapter touches it.
 */
package cn.ixbetec.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

class TimeCircleAdapter$TitleViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    public TimeCircleAdapter$TitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
