/*
 * Shows a list of calendar page images, one per RecyclerView row, loading each image by URL with
 * Glide while a progress bar shows over it. onCreateViewHolder captures the parent's Context into
 * a field that onBindViewHolder then hands to Glide, so binding relies on at least one holder
 * having been created first. The whole list can be swapped through setListData, which triggers a
 * full rebind.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.CalendarPodImgObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class CalendarPodAdapter extends RecyclerView.Adapter<CalendarPodAdapter.ViewHolder> {
    private List<CalendarPodImgObj> imageList;
    private Context context;

    public CalendarPodAdapter(List<CalendarPodImgObj> imageList) {
        this.imageList = imageList;
    }

    @Override
    public CalendarPodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here rather than passed to the constructor; every later Glide call in this
        // adapter reads this field.
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_calendar_pod_page, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CalendarPodImgObj item = imageList.get(position);
        // Made visible on every bind because a recycled holder may still have it hidden from the
        // image it showed before.
        holder.progressBar.setVisibility(View.VISIBLE);
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(item.getUrl());
        requestBuilder.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its default failure handling; the
                // progress bar is left visible when loading fails.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Hidden only once the drawable arrives; returning false still lets Glide put the
                // drawable into the ImageView.
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }
        });
        requestBuilder.into(holder.ivCover);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public void setListData(List<CalendarPodImgObj> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_calendar_edit)
        ImageView ivCover;
        @BindView(R.id.pb_pod_calendar)
        ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
