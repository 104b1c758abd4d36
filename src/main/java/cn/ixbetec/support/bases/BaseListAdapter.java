/*
 * Base for ListView adapters. It holds a context, an inflater made from that context, and a
 * replaceable list. Count and item lookups treat a null list as empty, and item ids are simply
 * positions.
 */
package cn.ixbetec.support.bases;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter{
    public Context context;
    public LayoutInflater inflater;
    public List<T> data;

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(this.context);
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for any position when the list is null. Otherwise, an out-of-range position
        // throws from List.get.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Only swaps the reference. Nothing here calls notifyDataSetChanged, so the caller must do
     * that for the view to refresh.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

}
