/*
 * Holds the cover image and progress bar of one calendar pod cell, which ButterKnife binds in the
 * constructor, along with the adapter that owns the cell.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

public class CalendarPodAdapter$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * CalendarPodAdapter passes itself here when it creates each holder.
     */
    final CalendarPodAdapter adapter;
    @Bind(R.id.iv_cover) ImageView ivCover;
    @Bind(R.id.progress_bar) ProgressBar progressBar;

    public CalendarPodAdapter$ViewHolder(CalendarPodAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

}
