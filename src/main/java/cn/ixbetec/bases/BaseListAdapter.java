/*
 * Holds the shared list, context and inflater for list adapters and answers the count, item and id
 * queries from that list. A null list is treated as empty. Subclasses supply getView and use
 * inflater and items directly.
 */
package cn.ixbetec.bases;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public List<T> items;
    public Context context;
    public LayoutInflater inflater;
    int contextHashCode;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.contextHashCode = context.hashCode();
        this.inflater = LayoutInflater.from(this.context);
    }


    public List<T> getItems() {
        return items;
    }

    /**
     * Only replaces the reference; the list redraws only after notifyDataSetChanged is called.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is not range-checked, so an index outside the list throws from List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items shift within the list.
        return position;
    }
}
