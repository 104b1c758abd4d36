/*
 * Shows a new group's photos in a grid whose first cell is an add-photo button, followed by each
 * PhotoEntry's image from its local file and a remark marker. Checkboxes are kept hidden in every
 * cell. Adapter position p maps to photos index p-1, and image taps pass the raw position to
 * OnGroupPhotoClickListener, so 0 means the button.
 */
package cn.ixbetec.ui.selectPhoto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.DrawableRequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;

public class NewAddGroupPhotoListAdapter extends RecyclerView.Adapter<NewAddGroupPhotoListAdapter.ViewHolder> {

    private OnGroupPhotoClickListener itemClickListener;
    private LayoutInflater inflater;
    private ArrayList<AlbumController.PhotoEntry> photos;

    public NewAddGroupPhotoListAdapter(Context context, ArrayList<AlbumController.PhotoEntry> photos) {
        inflater = LayoutInflater.from(context);
        this.photos = photos;
    }

    public void setItemClickListener(OnGroupPhotoClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {

        // One more than the photo count for the add cell; a null list gives just that cell.
        return photos != null ? 1 + photos.size() : 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mCbPhotoSelect.setVisibility(View.GONE);
        // The first cell is the add-photo button
        if (position == 0) {
            // Clearing Glide's request on the view first stops a pending load from a recycled cell
            // from replacing the add icon.
            Glide.clear(holder.mIvPhoto);
            holder.mIvPhoto.setImageResource(R.drawable.ic_item_add_photo);
            holder.mRlStatement.setVisibility(View.GONE);
            holder.mCbPhotoSelect.setVisibility(View.GONE);
        } else {
            RequestManager requestManager = Glide.with(IxbeTecApp.getInstance().getApplicationContext());
            // position-1 skips the add cell, e.g. position 1 loads photos[0].
            DrawableRequestBuilder request = requestManager.load(new File(photos.get(position - 1).getLocalurl()));
            request.crossFade();
            request.into(holder.mIvPhoto);

            // Both branches set the panel so recycled cells don't keep it.
            if (TextUtils.isEmpty(photos.get(position - 1).getRemark())) {
                holder.mRlStatement.setVisibility(View.GONE);
            } else {
                holder.mRlStatement.setVisibility(View.VISIBLE);
            }
        }

        if (itemClickListener != null) {
            // Set only when a listener is present; the position is the one captured at bind time.
            holder.mIvPhoto.setOnClickListener(v -> itemClickListener.onItemClick(v, position));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.item_group_show_photo, parent, false));
    }

    public interface OnGroupPhotoClickListener {
        void onItemClick(View v, int position);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_photo)
        ImageView mIvPhoto;
        @BindView(R.id.cb_photo_select)
        CheckBox mCbPhotoSelect;
        @BindView(R.id.rl_statement)
        RelativeLayout mRlStatement;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
