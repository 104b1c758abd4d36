/*
 * Lists QQPhotoItem albums with sticky headers, giving each album its own header and one row
 * holding a three-column photo grid. getHeaderId returns the position, so every item opens a new
 * header section. The header shows the album name, its creation date as yyyy-MM-dd, a selected and
 * total count and two icons that both follow isItemSelectedAll, while the row builds a grid
 * adapter that honours the album's showAll flag. Views are recycled through holders kept in view
 * tags, and the current item and showAll state are attached as tags to the header and row
 * controls.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.QQPhotoItem;
import cn.ixbetec.common.utils.DateFormatter;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class QQPhotoBookSelectPhotoStickyHeaderAdapter extends BaseListAdapter<QQPhotoItem> implements StickyListHeadersAdapter {

    public QQPhotoBookSelectPhotoStickyHeaderAdapter(Context context, List<QQPhotoItem> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public long getHeaderId(int position) {
        return position;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup container) {
        QQPhotoBookSelectPhotoStickyHeaderAdapter$HeaderViewHolder holder;
        if (view == null) {
            view = inflater.inflate(2130968879, null);
            holder = new QQPhotoBookSelectPhotoStickyHeaderAdapter$HeaderViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (QQPhotoBookSelectPhotoStickyHeaderAdapter$HeaderViewHolder) view.getTag();
        }
        final QQPhotoItem item = items.get(position);
        holder.tvAlbumName.setText(item.getAlbumName());
        holder.tvCreateTime.setText(DateFormatter.formatDate("yyyy-MM-dd", item.getCreatetime()));
        // Reads as selected X photos out of Y; for example, 3 of 20 gives 已选3张/共20张.
        holder.tvCount.setText("已选" + item.getCountSelected() + "张/共" + item.getCount() + "张");
        holder.setDateSelected(item.isItemSelectedAll());
        holder.setTimelineSelected(item.isItemSelectedAll());

        holder.tvEditAlbum.setTag(2131231570, item);
        holder.llDateSelect.setTag(2131231570, item);

        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        QQPhotoBookSelectPhotoStickyHeaderAdapter$ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(2130968877, null);
            holder = new QQPhotoBookSelectPhotoStickyHeaderAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (QQPhotoBookSelectPhotoStickyHeaderAdapter$ViewHolder) view.getTag();
        }
        final QQPhotoItem item = items.get(position);
        holder.gridView.setNumColumns(3);
        // A new grid adapter is built on every bind, so the grid follows the item's current
        // showAll flag and photo list.
        holder.gridView.setAdapter(new QQPhotoBookSelectPhotoGridAdapter(context, item.getImageObjectList(), item.isShowAll()));

        holder.updateExpandButtons(item);
        holder.ivUp.setTag(2131231570, item);
        holder.ivUp.setTag(2131231568, item.isShowAll());
        holder.tvMore.setTag(2131231570, item);
        holder.tvMore.setTag(2131231568, item.isShowAll());

        // The placeholder shows only under the last album; with 4 albums it appears at position 3.
        holder.placeholderView.setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);

        return view;
    }
}
