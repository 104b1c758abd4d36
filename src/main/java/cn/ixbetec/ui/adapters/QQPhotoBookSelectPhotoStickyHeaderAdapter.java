/*
 * Feeds a sticky-header list of photo albums in which each album supplies both a header and a body
 * row at the same position. getHeaderView fills the header with the album name, creation date,
 * selection count and select-all icons. getView fills the body with a three-column grid of the
 * album's photos plus expand and collapse controls. Both methods recycle views through holders
 * kept in the view tag. Both also store the album item on clickable views under tag_obj, so code
 * reading those tags can tell which album was tapped.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.QQPhotoItem;
import cn.ixbetec.ui.views.NoScrollGridView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class QQPhotoBookSelectPhotoStickyHeaderAdapter extends BaseListAdapter<QQPhotoItem> implements StickyListHeadersAdapter {

    public QQPhotoBookSelectPhotoStickyHeaderAdapter(Context context, List<QQPhotoItem> items) {
        super(context, items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift if albums are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // A row is inflated, and its holder stored in the tag, only when no view is offered for
        // reuse; a reused row brings its holder back through getTag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_qq_photo_book_select_photo, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        QQPhotoItem item = items.get(i);
        vh.gridView.setNumColumns(3);
        // A new grid adapter is built on every bind from the album's photo list and its show-all
        // flag, so a recycled row never keeps the previous album's photos.
        vh.gridView.setAdapter(new QQPhotoBookSelectPhotoGridAdapter(context, item.getImageObjectList(), item.isShowAll()));
        vh.updateExpandControls(item);

        // Both controls carry the item and its bind-time show-all flag under tag_obj and tag_ex,
        // so a click handler can read which album to toggle and from which state.
        vh.ivUp.setTag(R.string.tag_obj, item);
        vh.ivUp.setTag(R.string.tag_ex, item.isShowAll());
        vh.tvMore.setTag(R.string.tag_obj, item);
        vh.tvMore.setTag(R.string.tag_ex, item.isShowAll());

        // Only the last row shows the placeholder. With 5 albums, position 4 gets VISIBLE and
        // positions 0 to 3 get GONE.
        vh.placeholderView.setVisibility(i == items.size() - 1 ? View.VISIBLE : View.GONE);
        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.item_select_photo_iv_up)
        ImageView ivUp;
        @BindView(R.id.item_select_photo_tv_more)
        TextView tvMore;
        @BindView(R.id.item_select_photo_gridView)
        NoScrollGridView gridView;
        @BindView(R.id.item_select_photo_placeholder_view)
        View placeholderView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Example: 12 photos with showAll false shows tvMore and hides ivUp, and showAll true does
         * the reverse. Exactly 9 photos hides both, whatever the flag.
         */
        public void updateExpandControls(QQPhotoItem object) {
            // the expand / collapse controls only appear for albums with more than nine photos
            if (object.getImageObjectList().size() > 9) {
                this.ivUp.setVisibility(object.isShowAll() ? View.VISIBLE : View.GONE);
                this.tvMore.setVisibility(object.isShowAll() ? View.GONE : View.VISIBLE);
            } else {
                this.ivUp.setVisibility(View.GONE);
                this.tvMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getHeaderId(int i) {
        // Returning the position gives every album its own header, because no two positions share
        // an id.
        return i;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        HeaderViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_qq_photo_book_select_photo_header,null);
            holder = new HeaderViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }

        QQPhotoItem item = items.get(i);
        holder.tvAlbumName.setText(item.getAlbumName());
        holder.tvCreateTime.setText(DateFormatter.format("yyyy-MM-dd", item.getCreatetime()));

        // Shows the selected and total counts; an album with 3 of 12 photos selected reads
        // 已选3张/共12张.
        holder.tvCount.setText("已选" + item.getCountSelected() + "张/共" + item.getCount() + "张");

        // Both header icons follow the same select-all flag, so they always switch together.
        holder.setDateSelected(item.isItemSelectedAll());
        holder.setTimelineSelected(item.isItemSelectedAll());

        holder.tvEditAlbum.setTag(R.string.tag_obj, item);
        holder.llDateSelect.setTag(R.string.tag_obj, item);
        return view;
    }

    public static class HeaderViewHolder {
        @BindView(R.id.item_select_photo_header_ll_date_selected)
        LinearLayout llDateSelect;
        @BindView(R.id.item_select_photo_header_iv_date_selected)
        ImageView ivDateSelect;
        @BindView(R.id.item_select_photo_header_tv_createtime)
        TextView tvCreateTime;
        @BindView(R.id.item_select_photo_header_iv_timeline_selected)
        ImageView ivTimelineSelect;
        @BindView(R.id.item_select_photo_header_tv_albumName)
        TextView tvAlbumName;
        @BindView(R.id.item_select_photo_header_tv_count)
        TextView tvCount;
        @BindView(R.id.item_select_photo_header_tv_editAlbum)
        TextView tvEditAlbum;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setDateSelected(boolean isSelected) {
            if (isSelected) {
                ivDateSelect.setImageResource(R.drawable.ic_qq_photo_book_date_selected);
            } else {
                ivDateSelect.setImageResource(R.drawable.ic_qq_photo_book_date_unselected);
            }
        }

        public void setTimelineSelected(boolean isSelected) {
            if (isSelected) {
                ivTimelineSelect.setImageResource(R.drawable.ic_qq_photo_book_timeline_selected);
            } else {
                ivTimelineSelect.setImageResource(R.drawable.ic_qq_photo_book_timeline_unselected);
            }
        }
    }
}
