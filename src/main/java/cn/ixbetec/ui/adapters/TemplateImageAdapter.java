/*
 * Shows one thumbnail per theme and highlights the theme whose id matches the selected id.
 * `setSelectedThemeId` only stores the id. The highlight and `focusPosition` are set in
 * `onBindViewHolder`, so they change only when rows are bound again. `getFocusPosition` therefore
 * returns the position where the selected theme was last bound, and holds its old value until that
 * row is bound.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.PodThemeItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;


public class TemplateImageAdapter extends RecyclerView.Adapter<TemplateImageAdapter.ImageRecyclerViewHolder> {
    private final Context context;
    private List<PodThemeItem> themes;
    /**
     * Written only while binding the selected theme's row; it starts at 0 and is never cleared
     * when the selection moves.
     */
    private int focusPosition;
    /**
     * Defaults to 0, so before any call to the setter a theme whose id is 0 counts as selected.
     */
    private int selectedThemeId;

    public TemplateImageAdapter(Context context, List<PodThemeItem> themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override public ImageRecyclerViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_module_list, parent, false);
        return new ImageRecyclerViewHolder(view);
    }

    @Override public void onBindViewHolder(ImageRecyclerViewHolder holder, final int position) {
        PodThemeItem item = themes.get(position);
        // The selected row gets the highlight colour and records its position; every other row is
        // reset to the plain colour, which keeps recycled rows from keeping a stale highlight.
        if (item.getThemeId() == selectedThemeId) {
            focusPosition = position;
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.tab_itme_selected_color));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg23));
        }
        // The first entry of the theme's image list is its thumbnail, so the list must not be
        // empty or `get(0)` throws.
        String imgurl = item.getThemeList().get(0);
        // The image view carries its theme so code reading the tag knows which theme the thumbnail
        // shows.
        holder.ivTemplateImage.setTag(R.string.tag_obj,item);
        DrawableRequestBuilder builder = Glide.with(context).load(imgurl);
        builder.error(R.drawable.book_default_bg);
        builder.placeholder(R.drawable.book_default_bg);
        builder.into(holder.ivTemplateImage);
    }

    public void setSelectedThemeId(int selectedThemeId) {
        // Takes effect on visible rows only once they are bound again.
        this.selectedThemeId = selectedThemeId;
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    @Override public int getItemCount() {
        return themes.size();
    }


    class ImageRecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover_thumbnail) ImageView ivTemplateImage;

        public ImageRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
