/*
 * Shows a list of BookType items as a grid of image cells. Each cell is inflated from
 * item_mine_nav into a GridViewHolder, whose constructor fills ivMineNav through ButterKnife.
 * Binding sets that image from the item's image resource and tags the cell's root view with the
 * item's type under tag_type, so code holding the view can read the type back.
 */
package cn.ixbetec.albumbook.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;
import cn.ixbetec.albumbook.models.BookType;

import java.util.List;

public class RecyclerGridAdapter extends RecyclerView.Adapter {

    private final List<BookType> items;

    public RecyclerGridAdapter(List<BookType> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGridViewHolder(parent, viewType);
    }

    public GridViewHolder createGridViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_nav, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createGridViewHolder is the only holder this adapter creates.
        GridViewHolder gridViewHolder = (GridViewHolder) holder;
        bindItem(gridViewHolder, position);
    }

    public void bindItem(GridViewHolder gridViewHolder, int position) {
        // items.get throws for any position outside 0 to getItemCount() - 1.
        BookType item = items.get(position);
        gridViewHolder.ivMineNav.setImageResource(item.getImageRes());
        gridViewHolder.itemView.setTag(R.id.tag_type, item.getType());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {

        final RecyclerGridAdapter adapter;
        @Bind(R.id.ivMineNav)
        ImageView ivMineNav;

        public GridViewHolder(RecyclerGridAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }
}
