/*
 * Adapter with exactly one row, which is always the same inflated layout with nothing bound to it;
 * getItem forwards to getPhotoEditObj, which returns null here and can be overridden.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ixbetec.utils.album.PhotoEditObj;

public class CameraBaseAdapter extends BaseAdapter {
    private final LayoutInflater inflater;

    public CameraBaseAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return getPhotoEditObj(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;

        if (convertView == null) {
            // Inflated with the parent so its layout params apply, but not attached, because the
            // list attaches it; later calls return the recycled view unchanged.
            convertView = inflater.inflate(2130903249, viewGroup, false);
        }

        return convertView;
    }

    public PhotoEditObj getPhotoEditObj(int i) {
        return null;
    }
}
