package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixbetec.support.api.models.db.DistrictModel;

import java.util.List;

/** The regions of one level (provinces, cities...), one name a row. */
public class RegionAdapter extends BaseAdapter {
    private final List<DistrictModel> regions;
    private final LayoutInflater inflater;

    public RegionAdapter(List<DistrictModel> regions, Context context) {
        this.regions = regions;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return regions == null ? 0 : regions.size();
    }

    @Override
    public Object getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(regions.get(position).getLocationName());
        return convertView;
    }
}
