/*
 * Binds CircleTimePhotoItem entries into reusable photo cells. Each row view is inflated once and
 * its holder is cached in the view's default tag. Every bind then refreshes the holder's state for
 * the current item.
 */
package cn.ixbetec.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.models.CircleTimePhotoItem;

public class CircleSelectPhotoAdapter extends BaseListAdapter<CircleTimePhotoItem>{
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleSelectPhotoAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(2130903241, null);
            holder = new CircleSelectPhotoAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (CircleSelectPhotoAdapter$ViewHolder) convertView.getTag();
        }
        final CircleTimePhotoItem item = items.get(position);
        holder.ivPhoto.setSelected(true);
        // These tags are rewritten on every bind, not only at inflation. A recycled action view
        // therefore points at this row's item and photo view, not the ones it showed before;
        // readers must use the same keys.
        holder.ivAction.setTag(2131231522, holder.ivAction);
        holder.ivAction.setTag(2131231523, item);
        holder.ivAction.setTag(2131231521, holder.ivPhoto);
        PicUtil.getPicasso().a(item.getPhotoPath()).a(2130837697)
                .a().b(2130837697).c()
                .a().a(Bitmap.Config.RGB_565).a(holder.ivPhotoR);

        return convertView;
    }

    protected CircleSelectPhotoAdapter() {
        super(null, null);
    }
}
