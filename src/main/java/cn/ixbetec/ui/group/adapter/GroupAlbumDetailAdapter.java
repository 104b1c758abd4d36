/*
 * Shows an album's photos as a grid that mixes three kinds of rows, chosen by each
 * GroupImageSelection's type. Type 1 is a section header, type 5 is a footer with a label and
 * arrow, and any other value is a photo. Photos take their pixel size from the selection and load
 * by URL through Glide. Taps on photos and footers look up the selection at the holder's current
 * position and pass it to an optional listener; the footer passes the opposite of its current
 * expanded state as the flag. setSelections can replace the list contents in place.
 */
package cn.ixbetec.ui.group.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ItemUpdateListener;
import cn.ixbetec.support.api.models.group.GroupImageSelection;

import com.bumptech.glide.Glide;

import java.util.List;

public class GroupAlbumDetailAdapter extends RecyclerView.Adapter {
    private List<GroupImageSelection> selections;
    private ItemUpdateListener<GroupImageSelection> clickListener;

    public GroupAlbumDetailAdapter(List<GroupImageSelection> selections) {
        this.selections = selections;
    }

    @Override
    public int getItemCount() {
        return selections.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The item's own type value doubles as the view type, so onCreateViewHolder must build the
        // matching holder for each value.
        return selections.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupImageSelection selection = selections.get(position);
        int itemViewType = selection.getType();
        if (itemViewType == 1) {
            HeaderTitleVH headerTitleVH = (HeaderTitleVH) holder;
            headerTitleVH.tvGridItem.setText(selection.getTitle());
        } else if (itemViewType != 5) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            ImageView ivGridItem = imageViewHolder.ivGridItem;


            // Fresh layout params sized from the selection replace whatever a recycled holder had.
            // For example, a 300 by 200 selection gives an image 300 px wide and 200 px tall.
            FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.height = selection.getHeight();
            ll.width = selection.getWidth();
            ivGridItem.setLayoutParams(ll);
            Glide.with(holder.itemView.getContext()).load(selection.getImageObj().getUrl()).into(ivGridItem);
            ivGridItem.requestLayout();

        } else {
            FootDetailVH footDetailVH = (FootDetailVH) holder;
            footDetailVH.tvGridItem.setText(selection.getTitle());
            // A footer whose title contains "查看更多" gets the 'more' arrow and counts as collapsed;
            // any other title counts as expanded.
            boolean shouldShowMore = selection.getTitle().contains("查看更多");
            int row = selection.getRow();
            footDetailVH.ivArrow.setImageResource(shouldShowMore ? R.drawable.ic_album_detail_more_d : R.drawable
                    .ic_album_detail_more_t);
            // The arrow shows for any row above 4, and for row 4 only when isHasAll is false. Row
            // 5 shows it, row 4 with isHasAll true hides it, and row 3 hides it.
            if ((row >= 4) && ((row != 4) || (!selection.isHasAll()))) {
                footDetailVH.ivArrow.setVisibility(View.VISIBLE);
            } else {
                footDetailVH.ivArrow.setVisibility(View.GONE);
            }
            footDetailVH.setExpanded(!shouldShowMore);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                return new HeaderTitleVH(inflater.inflate(R.layout.item_group_album_title, parent, false));
            case 5:
                return new FootDetailVH(inflater.inflate(R.layout.item_group_album_detail, parent, false));
        }
        // Every type other than 1 and 5 falls through to a photo holder.
        return new ImageViewHolder(inflater.inflate(R.layout.item_group_album_detail_img, parent, false));
    }

    class HeaderTitleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_grid_title)
        TextView tvGridItem;

        public HeaderTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_grid_item)
        ImageView ivGridItem;
        @BindView(R.id.fl_ratio_photo)
        FrameLayout ratioFrameLayout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int adapterPosition = getAdapterPosition();
            GroupImageSelection selection = selections.get(adapterPosition);
            if (clickListener != null) {
                clickListener.onItemUpdate(selection, adapterPosition, false);
            }
        }
    }

    class FootDetailVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_grid_detail)
        TextView tvGridItem;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        /**
         * Set on each bind from the footer title and read on tap.
         */
        private boolean expanded;

        public FootDetailVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            GroupImageSelection selection = selections.get(adapterPosition);
            if (clickListener != null) {
                // Reports the toggled state, so a collapsed footer (expanded false) passes true.
                clickListener.onItemUpdate(selection, adapterPosition, !expanded);
            }
        }
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<GroupImageSelection> getSelections() {
        return selections;
    }

    public void setSelections(List<GroupImageSelection> selections) {
        // When a different list is passed and one is already held, the held list is cleared and
        // refilled, so its identity stays the same. Otherwise the new list is taken as is. No
        // change notification is sent here.
        if (this.selections != null && this.selections != selections) {
            this.selections.clear();
            this.selections.addAll(selections);
        } else {
            this.selections = selections;
        }
    }

    public void setItemClickListener(ItemUpdateListener<GroupImageSelection> clickListener) {
        this.clickListener = clickListener;
    }
}
