/*
 * Shows a list of CalendarPodImgObj images, one per cell. onCreateViewHolder inflates the cell and
 * records the parent's context. onBindViewHolder makes the progress bar visible, then passes the
 * item's URL, a CoverLoadListener built from this adapter and the holder, and the cover view to a
 * Glide call chain.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.CalendarPodImgObj;

import com.bumptech.glide.Glide;

import java.util.List;

public class CalendarPodAdapter extends RecyclerView.Adapter<CalendarPodAdapter$ViewHolder> {
    /**
     * Assigned from the parent in onCreateViewHolder, so it is set only after a holder has been
     * created. onBindViewHolder then uses it.
     */
    private Context context;
    private List<CalendarPodImgObj> items;

    public CalendarPodAdapter(List<CalendarPodImgObj> items) {
        this.items = items;
    }

    /**
     * Replaces the list reference and redraws every cell. getItemCount reads the new list, so the
     * list must not be null.
     */
    public void setItems(List<CalendarPodImgObj> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override public CalendarPodAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View holder = LayoutInflater.from(context).inflate(2130968824, parent, false);
        return new CalendarPodAdapter$ViewHolder(this, holder);
    }

    @Override public void onBindViewHolder(CalendarPodAdapter$ViewHolder holder, int position) {
        CalendarPodImgObj item = items.get(position);
        //显示进度条
        holder.progressBar.setVisibility(View.VISIBLE);
        Glide.b(context).a(item.getUrl()).a(new CoverLoadListener(CalendarPodAdapter.this, holder)).a(holder.ivCover);
    }

    @Override public int getItemCount() {
        return items.size();
    }
}
