/*
 * Shows each CircleTypeItem as a cell with its icon loaded by Picasso, its name, and a mark when
 * the item is selected. Row views are inflated once and reused through a holder kept in the view's
 * default tag.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.models.CircleTypeItem;

import com.squareup.picasso.Picasso;

import java.util.List;

public class CircleSelectTypeAdapter extends BaseListAdapter<CircleTypeItem> {

  public CircleSelectTypeAdapter(Context context, List items) {
    super(context, items);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CircleSelectTypeAdapter$ViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(2130903242, null);
      holder = new CircleSelectTypeAdapter$ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (CircleSelectTypeAdapter$ViewHolder) convertView.getTag();
    }

    final CircleTypeItem item = items.get(position);

    Picasso.with(context).load(item.getIcon())
        .a().a(2130838033)
        .b(2130838033)
        .into(holder.ivBgImg);

    holder.tvName.setText(item.getName());

    // Only a selected value of exactly 1 shows the mark; 0 or any other value hides it. Both
    // branches are needed because a recycled cell may still show the mark from an earlier item.
    if (item.getSelected() == 1) {
      holder.ivSelected.setVisibility(View.VISIBLE);
    } else {
      holder.ivSelected.setVisibility(View.GONE);
    }

    // The image view carries this row's position and selected flag under separate keys, rewritten
    // on each bind so a recycled view never keeps old values.
    holder.ivBgImg.setTag(2131231522, position);

    holder.ivBgImg.setTag(2131231521, item.getSelected());

    return convertView;
  }
}
