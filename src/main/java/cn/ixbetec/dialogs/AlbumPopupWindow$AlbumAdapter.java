/*
 * Fills the rows of the album popup from a list of MediaStoreBucket items, reusing recycled row
 * views through a holder stored in each view's tag.
 */
package cn.ixbetec.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.activities.PhotoSelectionActivity;
import cn.ixbetec.bases.BaseListAdapter;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.views.photoedit.MediaStoreBucket;

import java.util.List;

/**
 * 相册列表的适配器
 */
class AlbumPopupWindow$AlbumAdapter extends BaseListAdapter<MediaStoreBucket> {

    final AlbumPopupWindow popupWindow;

    public AlbumPopupWindow$AlbumAdapter(AlbumPopupWindow popupWindow, Context context, List<MediaStoreBucket> mediaStoreBuckets) {
        super(context, mediaStoreBuckets);
        this.popupWindow = popupWindow;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AlbumPopupWindow$AlbumAdapter$ViewHolder holder;
        // A new row is inflated and bound only when no recycled view is offered; otherwise the
        // holder saved in the view's tag is reused.
        if (view == null) {
            view = inflater.inflate(2130903233, null);
            holder = new AlbumPopupWindow$AlbumAdapter$ViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (AlbumPopupWindow$AlbumAdapter$ViewHolder) view.getTag();
        }
        MediaStoreBucket item = (MediaStoreBucket) getItem(i);
        // Cover, name and count are set only for a bucket with at least one photo; the count is
        // shown with the suffix 张.
        if (item != null && item.getCount() > 0) {
            PicUtil.getPicasso().a(item.getCoverUri()).a().c().a(holder.photo);
            holder.title.setText(item.getDisplayName());
            holder.count.setText(item.getCount() + "张");
        }
        // The tick shows on the row whose bucket equals the static selection held by
        // PhotoSelectionActivity.
        holder.selectedIcon.setVisibility(item.equals(PhotoSelectionActivity.selectedBucket) ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
