/*
 * Feeds the photos of one WeChat content row into a grid. getView reuses cell views through a
 * holder kept in the view tag and loads each photo with Glide. It shows a photo's selection mark
 * only when the row allows selection, and tags the image with the photo and the row's position.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.WeChatImgObj;

import com.bumptech.glide.Glide;

import java.util.List;

public class WeChatBookEditContentPhotoGridAdapter extends BaseListAdapter<WeChatImgObj> {

    /**
     * Index of the owning row in the outer list, not of a photo. getView's parameter of the same
     * name shadows it.
     */
    private int position;
    private boolean showSelection;

    public WeChatBookEditContentPhotoGridAdapter(Context mContext, List<WeChatImgObj> list, int position, boolean showSelection) {
        super(mContext, list);
        this.position = position;
        this.showSelection = showSelection;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WeChatBookEditContentPhotoGridAdapter$ViewHolder viewHolder;
        // A new cell is inflated with no parent and gets a holder as its tag. A recycled cell
        // reuses the holder stored there.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_wechat_image_item, null);
            viewHolder = new WeChatBookEditContentPhotoGridAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WeChatBookEditContentPhotoGridAdapter$ViewHolder) convertView.getTag();
        }

        WeChatImgObj item = list.get(position);
        // An empty url is passed to Glide as null rather than as an empty string.
        Glide.with(context).load(TextUtils.isEmpty(item.getUrl()) ? null : item.getUrl()).b(R.drawable.thumb_default).a(viewHolder.ivImg);

        // The mark is visible only when the row passed showSelection as true and this photo is
        // selected. A selected photo in an unselected row stays hidden.
        viewHolder.ivSelected.setVisibility(showSelection && item.isSelected() ? View.VISIBLE : View.GONE);

        viewHolder.ivImg.setTag(2131231570, item);
        // this.position is the row index, so tag 2131231569 holds the same value for every cell in
        // this grid.
        viewHolder.ivImg.setTag(2131231569, Integer.valueOf(this.position));

        return convertView;
    }
}
