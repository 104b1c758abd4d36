/*
 * Shared base for list adapters that hold a List<T> by reference and treat a null list as empty;
 * subclasses supply getView and use the package-visible inflater, context and items directly.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    List<T> items;
    int flags;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);

    }

    public List<T> getItems() {
        // The empty list returned for null is new on each call and never stored, so adding to it
        // does not reach the adapter.
        return items == null ? new ArrayList<T>() : items;
    }

    public void setItems(List<T> items) {
        // Only swaps the reference; the list redraws after the caller also calls
        // notifyDataSetChanged.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
