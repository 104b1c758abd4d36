/*
 * Binds cart books to RecyclerView rows through BaseRecyclerAdapter and gives each row its own
 * CartPrintPropertyAdapter for the nested NoScrollListView. The nested adapters are cached by
 * position in a SparseArray and built lazily by getPropertyAdapter. Because of that cache, a row's
 * edit mode, held in the nested adapter's mode field, survives when the row scrolls away and back.
 * The cache is keyed by position, so it has to be cleared whenever positions shift; setListData
 * does this itself.
 */
package cn.ixbetec.ui.order.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.order.beans.PrintCartItem;
import cn.ixbetec.ui.views.NoScrollListView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 购物车 adapter: one row per book, with its print entries listed by a CartPrintPropertyAdapter.
 * The row's controls call CartActivity's click handlers (android:onClick) with the book in
 * tag_obj and its position in tag_index.
 */
public class CartAdapter extends BaseRecyclerAdapter<PrintCartItem> {

    /**
     * The print-entry adapter of each row, by position; kept so an edit survives rebinding.
     */
    private SparseArray<CartPrintPropertyAdapter> propertyAdapters = new SparseArray<>();

    public CartAdapter(Context context, List<PrintCartItem> items) {
        super(context, items);
    }

    /**
     * Builds the adapter on the first request for a position, from the item at that position at
     * that moment. Later calls return the cached adapter, even if a different item has since moved
     * into that position.
     */
    public CartPrintPropertyAdapter getPropertyAdapter(int position) {
        CartPrintPropertyAdapter adapter = propertyAdapters.get(position);
        if (adapter == null) {
            adapter = new CartPrintPropertyAdapter(context, getItem(position), position);
            propertyAdapters.put(position, adapter);
        }
        return adapter;
    }

    /**
     * Drops the print-entry adapters, e.g. after a book left the list and positions moved.
     */
    public void resetPropertyAdapters() {
        propertyAdapters.clear();
    }

    @Override
    public void setListData(List<PrintCartItem> data) {
        super.setListData(data);
        // Without this, rows would keep print-entry adapters built from the items of the previous
        // list.
        resetPropertyAdapters();
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_cart, parent, false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        PrintCartItem item = getItem(position);
        CartPrintPropertyAdapter propertyAdapter = getPropertyAdapter(position);

        holder.ivSelect.setSelected(item.isSelect());
        holder.tvTitle.setText(item.getTitle());
        Glide.with(context).load(item.getCoverImage()).placeholder(R.drawable.book_back_default).into(holder.ivCover);
        // The label follows the nested adapter's mode: 1 means editing, so the button offers
        // finish; any other value offers edit.
        holder.tvEdit.setText(propertyAdapter.mode == 1 ? R.string.finish : R.string.edit);
        holder.listView.setAdapter(propertyAdapter);

        // The activity's click handlers read the book and its bind-time position from these four
        // views' tags; the position is rewritten on every bind.
        for (View view : new View[]{holder.ivSelect, holder.ivCover, holder.tvTitle, holder.tvEdit}) {
            view.setTag(R.string.tag_obj, item);
            view.setTag(R.string.tag_index, position);
        }
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row uses the one item_cart layout, so a single view type is enough.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelect;
        ImageView ivCover;
        TextView tvTitle;
        TextView tvEdit;
        NoScrollListView listView;

        ViewHolder(View view) {
            super(view);
            ivSelect = (ImageView) view.findViewById(R.id.iv_select);
            ivCover = (ImageView) view.findViewById(R.id.iv_book_cover);
            tvTitle = (TextView) view.findViewById(R.id.tv_book_title);
            tvEdit = (TextView) view.findViewById(R.id.tv_edit);
            listView = (NoScrollListView) view.findViewById(R.id.listView);
        }
    }
}
