/*
 * A RecyclerView adapter for the filter list. Each holder it creates inflates the item layout
 * against the parent.
 */
package cn.ixbetec.views.photoedit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class FilterControlView$FilterAdapter extends RecyclerView.Adapter<FilterControlView$FilterAdapter$ViewHolder> {

    @Override
    public FilterControlView$FilterAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing `false` for attach-to-root applies the parent's layout params but leaves adding
        // the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(2130903248, parent, false);
        return new FilterControlView$FilterAdapter$ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(FilterControlView$FilterAdapter$ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
