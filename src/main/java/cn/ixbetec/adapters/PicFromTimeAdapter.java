/*
 * Shows one row per time item, made of a title line with an image count and a grid built from that
 * item's image URLs.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.MyTimeItem;

import java.util.List;

public class PicFromTimeAdapter extends BaseListAdapter<MyTimeItem> {


    public PicFromTimeAdapter(Context mContext, List<MyTimeItem> datas) {
        super(mContext, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pic_from_time, null);
            // The holder is created only for a fresh row; after that it is reused through the tag.
            convertView.setTag(new PicFromTimeAdapter$ViewHolder(convertView));
        }

        MyTimeItem item = (MyTimeItem) getItem(position);
        PicFromTimeAdapter$ViewHolder holder = (PicFromTimeAdapter$ViewHolder) convertView.getTag();

        StringBuffer sb = new StringBuffer(10);
        // Uses the book title unless it is null or empty, then falls back to the plain title: an
        // empty book title, title "Trip" and three image objects give "Trip (3张)".
        sb.append(TextUtils.isEmpty(item.getBookTitle()) ? item.getTitle() : item.getBookTitle()).append(" (" + item.getImageObjList().size() + "张)");
        holder.title.setText(sb.toString());
        // A new grid adapter is built on every call, so a recycled row shows the current item's
        // images.
        holder.grid.setAdapter(new PicGridAdapter(this, item.getImageUrlList()));

        return convertView;
    }
}
