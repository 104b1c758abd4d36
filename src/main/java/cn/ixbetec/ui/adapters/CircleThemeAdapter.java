/*
 * Lists themes with a thumbnail and name, marking the theme whose id equals selectedThemeId with a
 * highlight colour and a visible focus marker. While binding, it records that theme's position in
 * focusPosition for callers to read. setSelectedThemeId only stores the id, so the highlight moves
 * only once the rows are bound again.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.PodThemeItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

public class CircleThemeAdapter extends RecyclerView.Adapter<CircleThemeAdapter.ImageRecyclerViewHolder> {

    private final Context context;
    private List<PodThemeItem> themes;
    /**
     * Defaults to 0 until set, so a theme whose id is 0 is highlighted before any selection is
     * made.
     */
    private int selectedThemeId;
    /**
     * Updated only when the selected theme's row is bound, so it keeps its last value until that
     * row has been bound.
     */
    private int focusPosition;

    public CircleThemeAdapter(Context context, List<PodThemeItem> themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public ImageRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.item_circle_theme, parent, false);
        ImageRecyclerViewHolder holder = new ImageRecyclerViewHolder(rowView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ImageRecyclerViewHolder holder, int position) {
        final PodThemeItem theme = themes.get(position);
        if (theme.getThemeId() == selectedThemeId) {
            // With selectedThemeId 7 and the theme with id 7 at position 4, binding that row sets
            // focusPosition to 4.
            focusPosition = position;
            holder.ivTemplateImage.setBackgroundColor(context.getResources().getColor(R.color.selected_item_color));
            holder.ivFocus.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the background and the marker so a recycled row drops any earlier
            // highlight.
            holder.ivTemplateImage.setBackgroundColor(context.getResources().getColor(R.color.bg23));
            holder.ivFocus.setVisibility(View.GONE);
        }
        String url = theme.getThumImage();
        holder.ivTemplateImage.setTag(R.string.tag_obj, theme);
        DrawableRequestBuilder b = Glide.with(context).load(url);
        b.error(R.drawable.book_default_bg);
        b.placeholder(R.drawable.book_default_bg);
        b.into(holder.ivTemplateImage);
        holder.tvThemeName.setText(theme.getThemeName());


    }

    public void setSelectedThemeId(int selectedThemeId) {
        this.selectedThemeId = selectedThemeId;
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    class ImageRecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover_thumbnail)
        ImageView ivTemplateImage;
        @BindView(R.id.tv_theme_name)
        TextView tvThemeName;
        @BindView(R.id.iv_focus)
        ImageView ivFocus;


        public ImageRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
