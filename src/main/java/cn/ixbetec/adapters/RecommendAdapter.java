/*
 * Shows each RecommendItem as a cell with a Picasso-loaded icon and its field name, reusing row
 * views through a holder kept in the default tag. The item's selected flag decides which icon URL
 * is loaded.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.models.RecommendItem;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 描述：推荐Adapter
 */
public class RecommendAdapter extends BaseListAdapter<RecommendItem> {
    public RecommendAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(2130903281, null);
            holder = new RecommendAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (RecommendAdapter$ViewHolder)convertView.getTag();
        }
        RecommendItem item = items.get(position);
        // Position and selected flag are stored on the icon view under separate keys and rewritten
        // on each bind, so a recycled view carries this row's values.
        holder.ivBgImg.setTag(2131231522, position);
        holder.ivBgImg.setTag(2131231521,item.getIconSelected());

        // Only a flag of exactly 1 picks the selected icon; 0 or any other value uses the plain
        // icon.
        String imgUrl = item.getIconSelected() == 1 ? item.getSelIcon() : item.getIcon();
        Picasso.with(context).load(imgUrl)
                .a().b(2130838033)
                .into(holder.ivBgImg);
        holder.tvName.setText(item.getFieldName());

        return convertView;
    }
}
