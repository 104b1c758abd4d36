/*
 * Builds the cells of a photo grid, each showing one image's preview with a mark when it is
 * selected. Unless showAllPhotos is set, the grid is limited to the first nine items. Views are
 * recycled through the holder kept in the cell's tag.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ImgObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

public class QQPhotoBookSelectPhotoGridAdapter extends BaseListAdapter<ImgObj> {

    private boolean showAllPhotos = false;

    public QQPhotoBookSelectPhotoGridAdapter(Context context, List items, boolean showAllPhotos) {
        super(context, items);
        this.showAllPhotos = showAllPhotos;
    }

    @Override
    public int getCount() {
        // With 15 items and showAllPhotos false this gives 9; with 4 items it gives 4.
        return showAllPhotos ? super.getCount() : Math.min(super.getCount(), 9);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_qq_photo_book_select_photo_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImgObj imgObj = items.get(position);
        // An empty url becomes null instead of being loaded, so the album drawable set below is
        // shown.
        DrawableRequestBuilder requestBuilder=Glide.with(context).load(!TextUtils.isEmpty(imgObj.getUrl()) ? imgObj.getUrl() : null);
        requestBuilder.centerCrop();
        // A thumbnail at one tenth of the size loads first and is then replaced by the full image.
        requestBuilder.thumbnail(0.1f);
        requestBuilder.placeholder(R.drawable.ic_publish_album);
        requestBuilder.error(R.drawable.ic_publish_album);
        requestBuilder.into(holder.ivImg);
        // Only a selected value of 1 shows the mark. Any other value hides it, which also clears a
        // reused cell.
        holder.ivSelected.setVisibility(imgObj.getSelected() == 1 ? View.VISIBLE : View.GONE);

        // The image view carries its ImgObj under tag_obj for code that reads it from the view.
        holder.ivImg.setTag(R.string.tag_obj, imgObj);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_content_image)
        RatioImageView ivImg;
        @BindView(R.id.iv_content_image_select)
        ImageView ivSelected;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
