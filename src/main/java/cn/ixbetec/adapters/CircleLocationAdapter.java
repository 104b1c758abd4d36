/*
 * Shows a pick list of locations in which row 0 is a fixed option not to show a location, and
 * later rows show a location's name and address. The entry whose street id matches selectedItem is
 * drawn in tfOrange and the rest in tfColorSecondary, and with no selection row 0 is the
 * highlighted one. Each row view carries its location under item_tag, or null for row 0, so the
 * choice can be read back from the view.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.models.CircleLocationItem;

import java.util.List;

/**
 * 圈子下 地图addapter 选取位置
 */
public class CircleLocationAdapter extends BaseListAdapter<CircleLocationItem> {
    /**
     * null means no location is chosen. It is matched to rows by getStreet_id, not by reference.
     */
    private CircleLocationItem selectedItem;

    public CircleLocationAdapter(Context context, List<CircleLocationItem> items, CircleLocationItem selectedItem) {
        super(context, items);
        this.selectedItem = selectedItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleLocationAdapter$ViewHolder holder;

        if (convertView != null) {
            holder = (CircleLocationAdapter$ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.tf_circle_location_item, null);
            holder = new CircleLocationAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        }

        if (position == 0) {
            holder.tv_location_name.setText("不显示位置");

            holder.tv_location_address.setVisibility(View.GONE);
            if (selectedItem == null) {
                holder.tv_location_name.setTextColor(context.getResources().getColor(R.color.tfOrange));
            } else {
                holder.tv_location_name.setTextColor(context.getResources().getColor(R.color.tfColorSecondary));
            }
            // The holder stays in the default tag, and the row's value goes under the separate
            // item_tag key. The value is null here, so reading it yields no location.
            convertView.setTag(R.id.item_tag, null);
        } else {

            // Visibility must be restored because a recycled row-0 view has its address GONE.
            holder.tv_location_address.setVisibility(View.VISIBLE);
            CircleLocationItem item = (CircleLocationItem) getItem(position);

            holder.tv_location_name.setText(item.getName());
            holder.tv_location_address.setText(item.getAddress());

            // Example: with a selected street id of "12", only a row whose item has street id "12"
            // turns orange. selectedItem.getStreet_id() must be non-null when a selection exists.
            if (selectedItem != null && selectedItem.getStreet_id().equals(item.getStreet_id())) {
                holder.tv_location_name.setTextColor(context.getResources().getColor(R.color.tfOrange));
                holder.tv_location_address.setTextColor(context.getResources().getColor(R.color.tfOrange));
            } else {

                holder.tv_location_name.setTextColor(context.getResources().getColor(R.color.tfColorSecondary));
                holder.tv_location_address.setTextColor(context.getResources().getColor(R.color.tfColorSecondary));
            }

            convertView.setTag(R.id.item_tag, item);
        }


        return convertView;
    }
}
