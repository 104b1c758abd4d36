/*
 * Shows cover templates as thumbnails in a RecyclerView and highlights the one whose id equals
 * selectedId. Each bind loads the thumbnail with Glide and falls back to a bundled asset picked by
 * template id. It also records the highlighted row's position in focusPosition. setSelectedId only
 * stores the id, so rows repaint only when the caller triggers a rebind. getFocusPosition reflects
 * only rows bound so far.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.TemplateObj;
import cn.ixbetec.support.utils.BookTypeUtil;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;

import java.util.List;

public class BookCoverModuleListAdapter extends RecyclerView.Adapter<BookCoverModuleListAdapter.ModuleListViewHolder> {

    private final Context context;
    /**
     * Template id to highlight; compared with TemplateObj.getId on each bind.
     */
    private int selectedId;
    private final List<TemplateObj> templates;
    /**
     * Last bound position whose template matched selectedId; it stays 0 until such a row is bound,
     * and changing selectedId does not reset it.
     */
    private int focusPosition;

    public BookCoverModuleListAdapter(Context context, List<TemplateObj> templates, int selectedId) {
        this.context = context;
        this.selectedId = selectedId;
        this.templates = templates;
    }

    @Override
    public void onBindViewHolder(ModuleListViewHolder holder, int position) {
        TemplateObj obj = templates.get(position);
        String thumbImage = obj.getThumbImage();
        int drawableId = obj.getId();
        // Strings containing "http" load as bitmaps with center crop. Anything else, including
        // null or empty, takes the plain request without cropping. For template id 7, both
        // branches use the asset bookcover/7.jpg as the error image.
        if (!TextUtils.isEmpty(thumbImage) && thumbImage.contains("http")) {
            BitmapTypeRequest drawableTypeRequest = Glide.with(context).load(thumbImage).asBitmap();
            drawableTypeRequest.placeholder(R.drawable.book_default_bg);
            drawableTypeRequest.error(new BitmapDrawable(BookTypeUtil.getAssetBitmap(context, "bookcover/" + drawableId + ".jpg")));
            drawableTypeRequest.centerCrop();
            drawableTypeRequest.into(holder.mCoverImageView);
        } else {
            DrawableTypeRequest<String> drawableTypeRequest = Glide.with(context).load(thumbImage);
            drawableTypeRequest.placeholder(R.drawable.book_default_bg);
            drawableTypeRequest.error(new BitmapDrawable(BookTypeUtil.getAssetBitmap(context, "bookcover/" + drawableId + ".jpg")));
            drawableTypeRequest.into(holder.mCoverImageView);
        }
        // Both branches set a background because a recycled row keeps the colour from its previous
        // bind.
        if (obj.getId() == selectedId) {
            focusPosition = position;
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.tab_itme_selected_color));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg23));
        }
        // Puts the template id on the image view so code holding only that view can tell which
        // template it shows.
        holder.mCoverImageView.setTag(R.string.tag_ex, obj.getId());
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public ModuleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_module_list, parent, false);
        return new ModuleListViewHolder(view);
    }

    public class ModuleListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover_thumbnail)
        ImageView mCoverImageView;

        public ModuleListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
