/*
 * Lists circle events one per row, showing each name and marking the row selected from the item's
 * isSelected flag.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.models.CircleEventItem;

import java.util.List;

public class CircleSelectEventAdapter extends BaseListAdapter<CircleEventItem> {
  public CircleSelectEventAdapter(Context context, List<CircleEventItem> items) {
    super(context, items);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final CircleEventItem item = items.get(position);

    CircleSelectEventAdapter$ViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.tf_circle_select_event_item, null);
      holder = new CircleSelectEventAdapter$ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (CircleSelectEventAdapter$ViewHolder) convertView.getTag();
    }

    // Selection state lives on the item, so redrawing after changing it is enough to move the
    // mark, and a recycled row is overwritten each time.
    holder.ivEventSelect.setSelected(item.getIsSelected());
    holder.tvEventName.setText(item.getActivityName());

    // The row root stores its position under a numeric tag key, so code holding the root view can
    // recover the item index.
    holder.llRoot.setTag(2131231522, position);

    return convertView;
  }
}
