/*
 * Holds a generic list for a ListView-style adapter and tolerates a null list by reporting zero
 * rows and null items, while subclasses build row views with the inflater created from the
 * context.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context _context, List<T> items) {
        this.context = _context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list gives a new empty list on each call, so adding to the returned list does not
     * change the adapter.
     */
    public List<T> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
