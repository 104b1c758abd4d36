/*
 * Feeds a grid of ImgObj photos, showing at most nine cells unless showAll is set. Each cell loads
 * its photo URL with Glide, shows the selection mark only when the item's selected flag is 1, and
 * carries its ImgObj in a tag on the image view.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.ImgObj;

import com.bumptech.glide.Glide;

import java.util.List;

public class QQPhotoBookSelectPhotoGridAdapter extends BaseListAdapter<ImgObj> {

    private boolean showAll = false;

    public QQPhotoBookSelectPhotoGridAdapter(Context context, List<ImgObj> list, boolean showAll) {
        super(context, list);
        this.showAll = showAll;
    }

    @Override
    public int getCount() {
        if (!showAll) {
            // Example: 14 photos with showAll false give 9 cells, while 5 photos give 5.
            return Math.min(super.getCount(), 9);
        }
        return super.getCount();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        QQPhotoBookSelectPhotoGridAdapter$ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(2130968878, null);
            holder = new QQPhotoBookSelectPhotoGridAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (QQPhotoBookSelectPhotoGridAdapter$ViewHolder) view.getTag();
        }

        final ImgObj imgObj = items.get(position);
        // An empty URL is handed to Glide as null rather than as an empty string.
        Glide.with(context).load(TextUtils.isEmpty(imgObj.getUrl()) ? null : imgObj.getUrl()).a().a(0.1f).a(2130838094).b(2130838094).into(holder.ivImg);

        holder.ivSelected.setVisibility(imgObj.getSelected() == 1 ? View.VISIBLE : View.GONE);
        holder.ivImg.setTag(2131231570, imgObj);
        return view;
    }
}
