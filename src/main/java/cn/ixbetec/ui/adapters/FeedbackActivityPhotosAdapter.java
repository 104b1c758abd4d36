/*
 * Shows a grid of feedback photos followed by one more cell that acts as the "add photo" button.
 * Photos load through Glide, either from a remote URL or from a local URI. Every cell, including
 * the add cell, reports taps to the optional listener with its position, so the listener tells the
 * add cell apart by position equal to the photo count.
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
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.ui.selectPhoto.adapter.NewAddGroupPhotoListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FeedbackActivityPhotosAdapter extends RecyclerView.Adapter<FeedbackActivityPhotosAdapter.ViewHolder> {

    /**
     * Built once from the constructor's context and used for every row.
     */
    private LayoutInflater inflater;
    private List<ImgObj> photos;
    /**
     * This is optional. While it is null, cells are bound with no click handler.
     */
    private NewAddGroupPhotoListAdapter.OnGroupPhotoClickListener listener;
    public FeedbackActivityPhotosAdapter(Context context, List<ImgObj> photos) {
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
    }

    public void setListener(NewAddGroupPhotoListAdapter.OnGroupPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count always includes one extra add cell. For example, 3 photos give 4 cells, and a
        // null list gives 1.
        return photos != null ? photos.size() + 1 : 1;
    }

    /**
     * With 3 photos, positions 0 to 2 load images and position 3 shows the add icon. A null list
     * makes position 0 the add cell.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // the last cell is the "add photo" button
        if (photos == null || position == photos.size()) {
            holder.mIvPhoto.setImageResource(R.drawable.ic_item_add_photo);
        } else {
            ImgObj model = photos.get(position);
            // Loads with the application context, so the request is not tied to a single
            // activity's lifecycle. A URL containing "http" is loaded as a remote address, and
            // anything else falls back to the photo's local URI.
            DrawableRequestBuilder request = Glide.with(IxbeTecApp.getInstance().getApplicationContext())
                    .load(model.getUrl().contains("http") ? model.getUrl() : model.getUri());
            request.crossFade();
            request.into(holder.mIvPhoto);
        }

        // The click handler captures the bound position. A listener set after cells are bound
        // reaches them only when they are bound again.
        if (listener != null) {
            holder.mIvPhoto.setOnClickListener(v -> listener.onItemClick(v, position));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_feedback_photo, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Extends the library's BaseViewHolder, not RecyclerView.ViewHolder directly. mIvPhoto is set
     * by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_photo)
        ImageView mIvPhoto;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
