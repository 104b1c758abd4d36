/*
 * Holds the footer row that shows load-more progress; the constructor looks up the progress bar
 * and its container, and TimeBookAdapter toggles the container's visibility.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.ixbetec.R;

public class TimeBookAdapter$ProgressViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout progressContainer;
    public ProgressBar progressBar;

    public TimeBookAdapter$ProgressViewHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.pb);
        progressContainer = (RelativeLayout) itemView.findViewById(R.id.ll_progress);
    }
}
