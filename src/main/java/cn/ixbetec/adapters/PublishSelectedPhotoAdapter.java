/*
 * Shows the photos chosen for publishing in a grid that can be reordered by dragging, plus a
 * trailing cell with no photo and a different label. Binding a photo cell tags its photo view with
 * the item and submits a FilterRunnable to the app's executor, whose bitmap reaches that view
 * later. moveItem edits the backing list and redraws, while isReorderable keeps the trailing cell
 * fixed.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.utils.album.PhotoEditObj;
import cn.ixbetec.views.dragreordergridview.DragReorderListAdapter;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class PublishSelectedPhotoAdapter extends cn.ixbetec.bases.BaseListAdapter<PhotoEditObj> implements DragReorderListAdapter {
    /**
     * Taken from the application once per adapter; each decode task this adapter starts runs on
     * it.
     */
    private final ExecutorService executor = IxbeTecApp.getInstance().getExecutorService();

    public PublishSelectedPhotoAdapter(Context context, List<PhotoEditObj> list) {
        super(context, list);
    }

    public void moveItem(int from, int to) {
        // Moving an item onto itself changes nothing, so it returns without a redraw.
        if (from == to) {
            return ;
        }
        // Removal shifts later items down before the insert. For example, [A, B, C] with from 0
        // and to 2 becomes [B, C], then [B, C, A].
        PhotoEditObj toMove = this.items.remove(from);
        this.items.add(to, toMove);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PublishSelectedPhotoAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(2130903276, null);
            holder = new PublishSelectedPhotoAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PublishSelectedPhotoAdapter$ViewHolder) convertView.getTag();
        }
        PhotoEditObj item;
        // Positions at or past the photo count get a null item. With 3 photos, getCount is 4 and
        // position 3 is null.
        if (position >= super.getCount()) {
            item = null;
        } else {
            item = (PhotoEditObj) getItem(position);
        }
        // The tag is set before any decode starts, even to null, so a pending task for an earlier
        // photo finds a mismatch.
        holder.mIvPhoto.setTag(item);
        if (item == null) {
            holder.mIvPhoto.setVisibility(View.INVISIBLE);
            // A recycled cell may still hold a previous photo, so the drawable is cleared as well
            // as hidden.
            holder.mIvPhoto.setImageDrawable(null);
            holder.mIvPhotoLabel.setImageResource(2130838313);
        } else {
            holder.mIvPhoto.setVisibility(View.VISIBLE);
            holder.mIvPhotoLabel.setImageResource(2130838317);
            // Each bind submits a new decode task; the bitmap is set later on the UI thread, and
            // only if the view is still tagged with this item.
            executor.submit(new PublishSelectedPhotoAdapter$FilterRunnable(context, item, holder.mIvPhoto));
        }
        // The item, or null, is also kept on the cell under its own key, apart from the holder in
        // the default tag.
        convertView.setTag(2131231523, item);
        return convertView;
    }

    // 末尾多出一项作为添加按钮，最多显示9项
    @Override
    public int getCount() {
        // Worked: 3 photos give 4 cells, and 8 photos give 9 with one empty. With 9 or more photos
        // there are 9 cells and no empty one, so photos past the ninth are not shown.
        return Math.min(super.getCount() + 1, 9);
    }

    @Override
    public boolean isReorderable(int position) {
        // Only real photo positions can be dragged, so the empty cell stays last.
        if (position < super.getCount()) {
            return true;
        }
        return false;
    }
}
