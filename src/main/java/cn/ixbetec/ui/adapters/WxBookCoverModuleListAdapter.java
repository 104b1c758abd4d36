/*
 * Lists cover templates as thumbnails and highlights the one whose id equals selectedTemplateId.
 * Each bind loads the thumbnail with Glide; if loading fails, it falls back to a bundled asset
 * image keyed by template id. The row is painted with the selected or the normal background color.
 * Binding the selected row also records its position in focusPosition, and each thumbnail view
 * carries its template id in tag_ex.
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
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.support.utils.BookTypeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

public class WxBookCoverModuleListAdapter extends RecyclerView.Adapter<WxBookCoverModuleListAdapter.ModuleListViewHolder> {

    private final Context context;
    /**
     * Compared against each template's id during binding; a change affects rows only when they are
     * rebound.
     */
    private int selectedTemplateId;
    private final List<TFOSimpleTemplate> templates;
    /**
     * Position of the last bound row whose template was selected. It stays 0 until such a row
     * binds and is not reset when the selection moves.
     */
    private int focusPosition;

    public WxBookCoverModuleListAdapter(Context context, List<TFOSimpleTemplate> templates,
            int selectedTemplateId) {
        this.context = context;
        this.selectedTemplateId = selectedTemplateId;
        this.templates = templates;
    }

    @Override
    public ModuleListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_module_list, viewGroup, false);
        return new ModuleListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModuleListViewHolder holder, int position) {
        TFOSimpleTemplate template = templates.get(position);
        String thumbnail = template.getThumbnail();

        int templateId = template.getTemplateId();
        // A thumbnail containing "http" is loaded as a bitmap and center-cropped. Any other
        // string, including null or empty, goes through the plain drawable request without
        // cropping.
        if(!TextUtils.isEmpty(thumbnail)&&thumbnail.contains("http")){
            BitmapTypeRequest bitmapBitmapRequestBuilder = Glide.with(context).load(thumbnail).asBitmap();
            bitmapBitmapRequestBuilder.placeholder(R.drawable.book_default_bg);
            // The fallback reads the asset at bookcover/<id>.jpg, e.g. template 7 gives
            // bookcover/7.jpg. It is read on every bind, whether or not the load fails.
            bitmapBitmapRequestBuilder.error(new BitmapDrawable(BookTypeUtil.getAssetBitmap(context, "bookcover/" + templateId + ".jpg")));
            bitmapBitmapRequestBuilder.centerCrop();
            bitmapBitmapRequestBuilder.into(holder.mCoverImageView);
        }else {
            DrawableRequestBuilder thumbnailImg = Glide.with(context).load(thumbnail);
            thumbnailImg.placeholder(R.drawable.book_default_bg);
            thumbnailImg.error(new BitmapDrawable(BookTypeUtil.getAssetBitmap(context, "bookcover/" + templateId + ".jpg")));
            thumbnailImg.into(holder.mCoverImageView);
        }

        // Selection is matched by id, not by position, so the highlight follows the template if
        // the list order changes.
        boolean isSelected = template.getTemplateId() == selectedTemplateId;
        if (isSelected) {
            // Set only here, so focusPosition holds the selected row's position only after that
            // row has been bound.
            focusPosition = position;
            holder.itemView
                    .setBackgroundColor(context.getResources().getColor(R.color.tab_itme_selected_color));
        } else {
            holder.itemView
                    .setBackgroundColor(context.getResources().getColor(R.color.bg23));
        }
        // The template id goes into tag_ex so click handling can tell which template was tapped.
        holder.mCoverImageView.setTag(R.string.tag_ex, template.getTemplateId());
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }
    public void setSelectedTemplateId(int selectedTemplateId) {
        // Does not call notify; rows must be refreshed for the backgrounds and focusPosition to
        // update.
        this.selectedTemplateId = selectedTemplateId;
    }

    public int getFocusPosition() {
        return focusPosition;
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
