/*
 * Lists format choices as a RecyclerView of thumbnails and highlights the one whose format id
 * equals the id given to setFormatId. Each bind compares the item's id, sets the background to the
 * selected or the normal color, and loads the thumbnail from a local file path. The highlighted
 * item's position is recorded only when that row is bound, and getSelectedPosition reports it.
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
import cn.ixbetec.support.api.models.PodFormatItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.io.File;
import java.util.List;

public class PodFormatImageAdapter extends RecyclerView.Adapter<PodFormatImageAdapter.FormatViewHolder> {
    /**
     * Null until setFormatId is called. Because equals against null is false, no item is
     * highlighted until then.
     */
    private String formatId;
    private final Context context;
    private final List<PodFormatItem> items;

    /**
     * Stays 0 until a bound item matches formatId, and keeps the last match until another matching
     * row is bound.
     */
    private int selectedPosition;

    public PodFormatImageAdapter(Context context, List<PodFormatItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setFormatId(String formatId) {
        this.formatId = formatId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FormatViewHolder holder, int position) {
        final PodFormatItem item = items.get(position);
        // Both branches set the background, so a recycled holder never keeps a previous row's
        // highlight.
        if (item.getFormatId().equals(formatId)) {
            selectedPosition = position;
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.tab_itme_selected_color));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg23));
        }
        // The url is wrapped in a File, so Glide reads it as a path on the device rather than as a
        // network address.
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(new File(item.getUrl()));
        requestBuilder.error(R.drawable.book_default_bg);
        requestBuilder.placeholder(R.drawable.book_default_bg);
        requestBuilder.into(holder.coverThumbnail);
        holder.coverThumbnail.setTag(R.string.tag_obj, item);
    }

    @Override
    public FormatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_list, parent, false);
        return new FormatViewHolder(view);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    class FormatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover_thumbnail)
        ImageView coverThumbnail;

        public FormatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
