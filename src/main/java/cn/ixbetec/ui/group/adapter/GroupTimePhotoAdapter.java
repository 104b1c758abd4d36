/*
 * Fills a grid with at most six image thumbnails from a list of ImgObj, reusing cell views through
 * a ViewHolder stored as the view's tag. The last visible cell carries an overlay with the total
 * image count, so a list longer than six still shows how many images exist.
 */
package cn.ixbetec.ui.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.ui.adapters.BaseListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

/**
 * 时间表详情图片列表adapter
 */
public class GroupTimePhotoAdapter extends BaseListAdapter<ImgObj> {

    public GroupTimePhotoAdapter(Context context, List<ImgObj> data) {
        super(context, data);
    }

    @Override public int getCount() {
        if (items == null) {
            return 0;
        }
        // Caps the grid at six cells: 9 items give 6, and 4 items give 4.
        int size = items.size() < 6 ? items.size() : 6;
        return size;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_time_list_photo_grid_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ImgObj imgObj = items.get(position);
        DrawableRequestBuilder request = Glide.with(context).load(imgObj.getUrl());
        request.centerCrop();
        request.placeholder(R.drawable.bg_default_holder_img);
        request.error(R.drawable.bg_default_holder_img);
        request.into(viewHolder.ivImage);
        // The count overlay goes on the last visible cell, which is position 5 with six or more
        // images, or the final index with fewer. With 9 images the sixth cell shows "9", and with
        // 3 images the third cell shows "3".
        if (position == 5 || position == items.size() - 1) {
            viewHolder.tvImgCount.setText(String.valueOf(items.size()));
            viewHolder.flCount.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled view may still show the overlay from an earlier
            // position.
            viewHolder.flCount.setVisibility(View.GONE);
        }

        // The item goes under its own tag key, so the default tag keeps holding the ViewHolder.
        convertView.setTag(R.string.tag_obj, imgObj);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_image)
        RatioImageView ivImage;
        @BindView(R.id.tv_img_count)
        TextView tvImgCount;
        @BindView(R.id.fl_count)
        FrameLayout flCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
