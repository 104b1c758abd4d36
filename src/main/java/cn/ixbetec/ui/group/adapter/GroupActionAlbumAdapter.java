/*
 * Feeds a RecyclerView one row per album from a list it holds, showing the album's title, photo
 * count and cover image. Rows are inflated from a layout, and ButterKnife finds their views. A tap
 * on a row looks up the album at the holder's current position and passes it to an optional
 * listener that is set after construction.
 */
package cn.ixbetec.ui.group.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ItemUpdateListener;
import cn.ixbetec.support.api.models.group.GroupAlbumObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;
import java.util.Locale;

public class GroupActionAlbumAdapter extends RecyclerView.Adapter<GroupActionAlbumAdapter.ActionAlbumItemVH> {

    /**
     * Kept by reference, so changes to the caller's list show up once the adapter is notified.
     */
    private final List<GroupAlbumObj> albums;
    private ItemUpdateListener<GroupAlbumObj> clickListener;

    public GroupActionAlbumAdapter(List<GroupAlbumObj> albums) {
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(ActionAlbumItemVH holder, int position) {
        GroupAlbumObj groupAlbumObj = albums.get(position);
        // bind data
        holder.tvAlbumName.setText(groupAlbumObj.getTitle());
        // For example, a count of 12 is shown as "12张".
        holder.tvPicCount.setText(String.format(Locale.getDefault(), "%d张", groupAlbumObj.getPhotoCount()));

        DrawableRequestBuilder requestBuilder = Glide.with(holder.itemView.getContext()).load(groupAlbumObj.getCover());
        // If the cover fails to load, the default album cover is shown instead.
        requestBuilder.error(R.drawable.ic_default_album_cover);
        requestBuilder.into(holder.ivAlbumCover);
    }

    @Override
    public ActionAlbumItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionAlbumItemVH(View.inflate(parent.getContext(), R.layout.item_group_action_album, null));
    }


    class ActionAlbumItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_album_cover)
        ImageView ivAlbumCover;
        @BindView(R.id.tv_album_name)
        TextView tvAlbumName;
        @BindView(R.id.tv_pic_count)
        TextView tvPicCount;

        public ActionAlbumItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (clickListener != null) {
                int adapterPosition = getAdapterPosition();
                // The position is read at tap time, so the album matches the row's place now
                // rather than when it was bound.
                GroupAlbumObj obj = albums.get(adapterPosition);
                clickListener.onItemUpdate(obj, adapterPosition
                        , false);
            }

        }
    }

    /**
     * Leaving this null makes row taps do nothing.
     */
    public void setItemClickListener(ItemUpdateListener<GroupAlbumObj> clickListener) {
        this.clickListener = clickListener;
    }
}
