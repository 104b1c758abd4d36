/*
 * Common base for the list adapters. It holds the context, the data list and an optional item
 * select listener. Row count comes from the list size and item ids from positions. Subclasses read
 * listData directly when binding rows.
 */
package cn.ixbetec.open.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.ixbetec.open.managers.interfaces.IBaseItemSelectListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * The constructor keeps the caller's list reference, so later changes through either side
     * affect the same list.
     */
    public List<T> listData;

    protected IBaseItemSelectListener itemSelectListener;


    public BaseRecyclerAdapter(Context context, List<T> listData) {
        this.context = context;
        this.listData = listData;
    }

    /**
     * This empties the shared list without notifying the RecyclerView, so callers must call a
     * notify method themselves.
     */
    public void clearData() {
        this.listData.clear();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listData == null ? 0 : listData.size();
    }

    public void setItemSelectListener(IBaseItemSelectListener<T> itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setListData(List<T> listData) {
        // Reuses the existing list. If the same list object is passed in, it already holds the
        // items and is left as it is.
        if (listData == this.listData) {
            return;
        }
        this.clearData();
        // The items are copied into the list already held, and no change notification is sent.
        this.listData.addAll(listData);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id follows the slot and not the item in it.
        return position;
    }
}
