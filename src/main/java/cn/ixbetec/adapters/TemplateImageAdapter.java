/*
 * Shows a list of theme templates, each as the first image of its theme list, and highlights the
 * one whose id matches the selected theme id. onCreateViewHolder inflates one row per holder and
 * onBindViewHolder hands off to bindItem. bindItem both paints the highlight and records where the
 * selected theme sits, which getSelectedPosition then reports.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.PodThemeItem;

import com.bumptech.glide.Glide;

import java.util.List;

public class TemplateImageAdapter extends RecyclerView.Adapter<TemplateImageAdapter$ImageRecyclerViewHolder> {
    private final Context context;
    private List<PodThemeItem> themes;
    private int selectedThemeId;
    /**
     * Set only when the matching item is bound, so it stays 0 until that row has been displayed
     * and keeps its old value when no bound item matches.
     */
    private int selectedPosition;

    public TemplateImageAdapter(Context context, List<PodThemeItem> themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override
    public TemplateImageAdapter$ImageRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View createTimeBookView = LayoutInflater.from(context).inflate(R.layout.layout_template_image_item,
                parent, false);
        return new TemplateImageAdapter$ImageRecyclerViewHolder(this, createTimeBookView);
    }

    public void bindItem(TemplateImageAdapter$ImageRecyclerViewHolder holder, int position) {
        PodThemeItem item = themes.get(position);
        if (item.getThemeId() == selectedThemeId) {
            selectedPosition = position;
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.red_main_color));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        // The first entry is the preview, so each item's theme list must hold at least one URL or
        // get throws IndexOutOfBoundsException.
        String templateImageUrl = item.getThemeList().get(0);

        holder.ivTemplateImage.setTag(R.id.image_id, item);
        Glide.b(context).load(templateImageUrl).b(R.drawable.new_ic_book_cover_default).a(R.drawable.new_ic_book_cover_default).into(holder.ivTemplateImage);
    }

    @Override
    public void onBindViewHolder(TemplateImageAdapter$ImageRecyclerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public void setSelectedThemeId(int themeId) {
        selectedThemeId = themeId;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
