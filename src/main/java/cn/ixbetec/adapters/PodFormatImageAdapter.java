/*
 * Shows print-format covers in a RecyclerView and highlights the one whose id equals a selected
 * format id. Creation and binding each delegate to a public method typed to the format holder.
 * Binding reads selectedFormatId and records the matching row in selectedPosition, so a call to
 * setSelectedFormatId changes colours and position only once rows are bound again.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.PodFormatItem;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * 印刷书格式选择
 */
public class PodFormatImageAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<PodFormatItem> formats;

    /**
     * Stays 0 until a matching row is bound, and then holds the position of the last matching row
     * bound.
     */
    private int selectedPosition;//选中项
    private String selectedFormatId;//选中的书籍格式
    
    public PodFormatImageAdapter(Context context, List<PodFormatItem> formats) {
        this.context = context;
        this.formats = formats;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public PodFormatImageAdapter$FormatViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_rv_animation, parent, false);

        PodFormatImageAdapter$FormatViewHolder formatViewHolder = new PodFormatImageAdapter$FormatViewHolder(this, view);

        return formatViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindFormatViewHolder((PodFormatImageAdapter$FormatViewHolder) viewHolder, position);
    }

    public void bindFormatViewHolder(PodFormatImageAdapter$FormatViewHolder holder, int position) {
        PodFormatItem formatItem = formats.get(position);
        // equals is called on the item's id, so a null selectedFormatId matches no row.
        if (formatItem.getFormatId().equals(selectedFormatId)) {
            selectedPosition = position;
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.app_yellow));
        } else {
            // Both branches set a colour because a recycled holder keeps the previous row's
            // background.
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        String url;
        url = formatItem.getUrl();

        Glide.b(context)
                .a(new File(url))
                .b(R.drawable.default_img)
                .a(R.drawable.default_img)
                .a(holder.coverThumbnail);
        // Attaches the format item to the thumbnail under a tag key.
        holder.coverThumbnail.setTag(2131231570, formatItem);
    }

    @Override
    public int getItemCount() {
        return formats.size();
    }

    public void setSelectedFormatId(String selectedFormatId) {
        this.selectedFormatId = selectedFormatId;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
