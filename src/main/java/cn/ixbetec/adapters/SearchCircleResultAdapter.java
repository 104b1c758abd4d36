/*
 * Fills list rows for circle search results. getView either reuses the holder stored as a recycled
 * row's tag or inflates a new row and stores its holder there. It then copies the name, number,
 * member, state, location and type of the item at that position into the holder's views, and tags
 * two containers with the item.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.models.SearchCircleResultItem;

import java.util.List;

public class SearchCircleResultAdapter extends BaseListAdapter<SearchCircleResultItem> {

    public SearchCircleResultAdapter(Context context, List<SearchCircleResultItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchCircleResultAdapter$ViewHolder holder;
        // A null convertView means there is no row to recycle. The holder is created once per
        // inflated row and kept as its tag, so later calls skip the id lookups.
        if (convertView == null) {
            convertView =
                    inflater.inflate(2130903284, null);
            holder = new SearchCircleResultAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchCircleResultAdapter$ViewHolder) convertView.getTag();
        }

        SearchCircleResultItem item = items.get(position);
        PicUtil.getPicasso().a(item.getLogo()).a(item.getDefaultLogo()).b(item.getDefaultLogo())
                .a(holder.ivCircleAvatar);

        holder.tvTitle.setText(item.getName());
        // Label and value both render in gray through Html.fromHtml. The label text comes from a
        // string resource and is followed by " : ".
        String record_summary = "<font color='#666666'>" +
                context.getResources().getString(2131231050) +
                " : </font><font color='#666666'>" + item.getNumber() + "</font>";

        holder.tvCircleNumber.setText(Html.fromHtml(record_summary));
        String time_summary = "<font color='#666666'>" +
                context.getResources().getString(2131231053) +
                " : </font><font color='#666666'>" + item.getMember() + "</font>";

        holder.tvCircleScale.setText(Html.fromHtml(time_summary));
        holder.tvState.setText(item.getStateName());
        Drawable state = context.getResources().getDrawable(item.getStateIcon());
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are first set
        // to its minimum size; without this the icon would have empty bounds.
        state.setBounds(0, 0, state.getMinimumWidth(), state.getMinimumHeight());
        holder.tvState.setCompoundDrawables(null, state, null, null);

        // Both containers carry the item under the same tag key, so a click handler on either can
        // read it back with getTag.
        holder.llRelationship.setTag(2131231523, item);
        holder.llItem.setTag(2131231523, item);
        holder.tvCircleLocation.setText(item.getLocation());

        Drawable type = context.getResources().getDrawable(item.getTypeIcon());
        type.setBounds(0, 0, type.getMinimumWidth(), type.getMinimumHeight());
        holder.tvCircleRight.setText(item.getTypeName());
        holder.tvCircleRight.setCompoundDrawables(type, null, null, null);

        return convertView;
    }
}
