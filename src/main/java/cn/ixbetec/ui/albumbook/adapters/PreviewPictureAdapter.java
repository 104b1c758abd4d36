/*
 * Drives the thumbnail strip of photos shown in the last step of making a book and marks one
 * thumbnail as selected. onBindViewHolder loads each photo at 90x90 and flags it when its position
 * equals selectedPosition. A tap on a thumbnail moves the selection, redraws all rows and reports
 * the new position to the picture listener.
 */
package cn.ixbetec.ui.albumbook.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.ui.views.photoview.BorderImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 时光书,'最后一步创作',的图片选择器RecyclerView
 */

public class PreviewPictureAdapter extends RecyclerView.Adapter<PreviewPictureAdapter.CrazyViewHolder> {

    private List<PhotoModel> photos;
    private LayoutInflater inflater;
    int selectedPosition = 0;

    public PreviewPictureAdapter(Context context, List<PhotoModel> photos) {
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty list, so getItemCount and binding never have to check for
        // null.
        if (photos == null) {
            this.photos = new ArrayList<>();
        } else {
            this.photos = photos;
        }
    }

    /**
     * Only stores the position; call refresh so the bound rows pick it up.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    private OnPictureClickListener pictureClickListener;

    public void setOnPictureClickListener(OnPictureClickListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
    }

    @Override
    public CrazyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image, parent, false);
        CrazyViewHolder viewHolder = new CrazyViewHolder(view);
        return viewHolder;
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(CrazyViewHolder holder, final int postion) {
        // Uses the context from FlowManager for Glide and prefers the temporary URI over the URL,
        // the same way as the pager preview.
        DrawableRequestBuilder requestBuilder = Glide.with(FlowManager.getContext())
                .load(photos.get(postion).getTempUri() == null ?
                        photos.get(postion).getUrl() :
                        photos.get(postion).getTempUri());
        requestBuilder.override(90, 90);
        requestBuilder.into(holder.smallImage);
        // Stores the row position on the view so onClick can read which thumbnail was tapped.
        holder.smallImage.setTag(R.string.tag_index, postion);
        holder.smallImage.setClick(postion == selectedPosition);
    }

    public class CrazyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.bottom_image)
        BorderImageView smallImage;

        @BindView(R.id.rl_bottom_border)
        RelativeLayout mBottomBorder;

        public CrazyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            smallImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.equals(smallImage)) {
                int position = (int) view.getTag(R.string.tag_index);
                // The selection is updated and every row is rebound before the listener runs, so
                // the listener sees the highlight already moved; it receives null as the view
                // argument.
                selectedPosition = position;
                notifyDataSetChanged();
                if (pictureClickListener != null) {
                    pictureClickListener.onPictureClick(null, position);
                }
            }
        }
    }

    /**
     * Rebinds all current rows without signalling any insertions or removals, which makes a new
     * selectedPosition visible.
     */
    public void refresh() {
        notifyItemRangeChanged(0, getItemCount());
    }


    public interface OnPictureClickListener{
        void onPictureClick(View view, int postion);
    }
}
