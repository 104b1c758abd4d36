/*
 * Fills one content row's photo grid, one cell per WeChatImgObj. getView reuses convertView,
 * keeping its ViewHolder in the view tag, and loads the image with Glide. The selection mark shows
 * only when the whole row is selectable and the image itself is selected. Each image view is
 * tagged with its item and with the parent row's index.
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
import cn.ixbetec.support.api.models.WeChatImgObj;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

public class WeChatBookEditContentPhotoGridAdapter extends BaseListAdapter<WeChatImgObj> {
    /**
     * Index of the parent row in the outer list, not a photo index; it is written into every
     * cell's tag_index.
     */
    private int position;
    /**
     * The parent row's selection state. When false, no check mark shows, whatever the image's own
     * state.
     */
    private boolean selectable;

    public WeChatBookEditContentPhotoGridAdapter(Context context, List<WeChatImgObj> items, int position, boolean selectable) {
        super(context, items);
        this.position = position;
        this.selectable = selectable;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // A new view gets its holder attached as the tag; recycled views take it back from the
            // tag and skip the view lookups.
            view = inflater.inflate(R.layout.item_qq_photo_book_select_photo_grid_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        WeChatImgObj item = items.get(i);
        // An empty URL is passed as null, so Glide does not try an empty path and the error
        // drawable shows.
        Glide.with(context).load(TextUtils.isEmpty(item.getUrl()) ? null : item.getUrl()).error(R.drawable.cell_default_image).into(holder.ivImg);
        holder.ivSelected.setVisibility(selectable && item.isSelected() ? View.VISIBLE : View.GONE);
        holder.ivImg.setTag(R.string.tag_obj, item);
        // tag_index holds the row index from the constructor, so all cells in one grid carry the
        // same value; the individual photo is found through tag_obj.
        holder.ivImg.setTag(R.string.tag_index, position);

        return view;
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
