package cn.ixbetec.support.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of choices: a GridView adapter whose rows are drawn by a given binder and whose taps go
 * to a given listener.
 */
public class SelectGridAdapter<T> extends BaseAdapter {

    public interface ViewBinder {
        View bind(int position, View convertView, ViewGroup parent, Object item);
    }

    private final List<T> data = new ArrayList<>();
    private final ViewBinder binder;

    private SelectGridAdapter(ViewBinder binder) {
        this.binder = binder;
    }

    /** The live list of choices; change it, then notify. */
    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return binder.bind(position, convertView, parent, data.get(position));
    }

    public static class GridBuilder<T> {
        private Context context;
        private ViewBinder binder;
        private AdapterView.OnItemClickListener clickListener;

        public GridBuilder<T> setContext(Context context) {
            this.context = context;
            return this;
        }

        public GridBuilder<T> setViewBinder(ViewBinder binder) {
            this.binder = binder;
            return this;
        }

        public GridBuilder<T> setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /** Builds the adapter and sets it, with the tap listener, on the grid. */
        public SelectGridAdapter<T> build(GridView gridView) {
            SelectGridAdapter<T> adapter = new SelectGridAdapter<>(binder);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(clickListener);
            return adapter;
        }
    }
}
