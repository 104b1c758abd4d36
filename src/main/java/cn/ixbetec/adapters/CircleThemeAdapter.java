/*
 * Shows a list of PodThemeItem themes in a RecyclerView, one row per item, and marks the row whose
 * theme id equals the selected id with a different background color and a visible focus icon.
 * setSelectedThemeId only stores the id, so rows change only when they are rebound. Binding the
 * marked row records its position, which getFocusPosition reads back.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.PodThemeItem;

import com.bumptech.glide.Glide;

import java.util.List;

public class CircleThemeAdapter extends RecyclerView.Adapter<CircleThemeAdapter$ImageRecyclerViewHolder> {
    private final Context context;
    /**
     * Defaults to 0, so before setSelectedThemeId is called any item whose theme id is 0 is the
     * marked one.
     */
    private int selectedThemeId;
    private List<PodThemeItem> themeList;

    public CircleThemeAdapter(Context context, List<PodThemeItem> themeList) {
        this.context = context;
        this.themeList = themeList;
    }

    @Override
    public CircleThemeAdapter$ImageRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(2130968827, parent, false);
        return new CircleThemeAdapter$ImageRecyclerViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(final CircleThemeAdapter$ImageRecyclerViewHolder holder, final int position) {
        PodThemeItem podThemeItem = themeList.get(position);
        if (podThemeItem.getThemeId() == selectedThemeId) {
            // Only set on a match and never reset, so it keeps the last matched position that was
            // bound, even after the selection changes to an id no row has.
            focusPosition = position;
            holder.ivTemplateImage.setBackgroundColor(context.getResources().getColor(2131558549));
            holder.ivFocus.setVisibility(View.VISIBLE);
        } else {
            holder.ivTemplateImage.setBackgroundColor(context.getResources().getColor(2131558423));
            holder.ivFocus.setVisibility(View.GONE);
        }
        String thumbImageUrl = podThemeItem.getThumImage();
        // Each bind replaces the tag with the current item, so a recycled image view always
        // carries the theme it now shows.
        holder.ivTemplateImage.setTag(2131231570, podThemeItem);
        Glide.b(context)
                .a(thumbImageUrl)
                .b(2130837721)
                .a(2130837721)
                .a(holder.ivTemplateImage);
        holder.tvThemeName.setText(podThemeItem.getThemeName());
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    public void setSelectedThemeId(int selectedThemeId) {
        this.selectedThemeId = selectedThemeId;
    }

    private int focusPosition ;

    public int getFocusPosition() {
        return focusPosition;
    }
}
