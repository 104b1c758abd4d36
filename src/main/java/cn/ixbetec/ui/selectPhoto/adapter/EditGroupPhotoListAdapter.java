/*
 * Shows a group's photos in a grid whose first cell is an add-photo button, followed by one cell
 * per PackagingPhoto with a checkbox and a remark marker. Adapter position p maps to photos index
 * p-1, so the count is one more than the list size, or just the button when the list is null.
 * Checkbox taps go to OnPhotoCheckListener with the photo and its new state. Image taps go to
 * OnPhotoItemClickListener with the raw adapter position, where 0 is the button.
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
import com.bumptech.glide.DrawableRequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;

public class EditGroupPhotoListAdapter extends RecyclerView.Adapter<EditGroupPhotoListAdapter.ViewHolder> {

    private OnPhotoItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private ArrayList<AlbumController.PackagingPhoto> photos;
    private OnPhotoCheckListener checkListener;

    public EditGroupPhotoListAdapter(Context context, ArrayList<AlbumController.PackagingPhoto> photos, boolean isNeedAdd) {
        inflater = LayoutInflater.from(context);
        this.photos = photos;
    }

    public void setItemClickListener(OnPhotoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // E.g. 3 photos give 4 cells; a null list gives only the add cell.
        return photos != null ? 1 + photos.size() : 1;
    }

    public void setPhotoCheckListener(EditGroupPhotoListAdapter.OnPhotoCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_group_show_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Made visible first because a recycled holder may come from the add cell, where it was
        // hidden.
        holder.mCbPhotoSelect.setVisibility(View.VISIBLE);
        // The first cell is the add-photo button
        if (position == 0) {
            // Clearing Glide's request on the view first stops a pending load from a recycled cell
            // from replacing the add icon.
            Glide.clear(holder.mIvPhoto);
            holder.mIvPhoto.setImageResource(R.drawable.ic_item_add_photo);
            holder.mRlStatement.setVisibility(View.GONE);
            holder.mCbPhotoSelect.setVisibility(View.GONE);
        } else {
            // position-1 skips the add cell, so position 1 shows photos[0].
            holder.mCbPhotoSelect.setChecked(photos.get(position - 1).isCheck());
            DrawableRequestBuilder request = Glide.with(IxbeTecApp.getInstance().getApplicationContext()).load(new File(photos.get(position - 1).getPhotoEntry().getLocalurl()));
            request.crossFade();
            request.into(holder.mIvPhoto);

            // The statement panel shows only for photos with a non-empty remark; both branches set
            // it so recycled cells don't keep it.
            if (TextUtils.isEmpty(photos.get(position - 1).getPhotoEntry().getRemark())) {
                holder.mRlStatement.setVisibility(View.GONE);
            } else {
                holder.mRlStatement.setVisibility(View.VISIBLE);
            }
        }

        // The lambda captures the bind-time position; at position 0 the checkbox is GONE, so it
        // takes no taps there.
        holder.mCbPhotoSelect.setOnClickListener(v -> {
            if (checkListener != null) {
                checkListener.onPhotoChecked(photos.get(position - 1), holder.mCbPhotoSelect.isChecked());
            }
        });
        if (itemClickListener != null) {
            // Set only when a listener exists; the position counts the add cell, so the photo
            // index is position-1 and 0 means the button.
            holder.mIvPhoto.setOnClickListener(v -> itemClickListener.onItemClick(v, position));
        }

    }

    public interface OnPhotoItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnPhotoCheckListener {
        void onPhotoChecked(AlbumController.PackagingPhoto photo, boolean isChecked);
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor.
     */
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
