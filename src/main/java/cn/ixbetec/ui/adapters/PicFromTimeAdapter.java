/*
 * Shows time entries as list rows, each a title with an image count above a non-scrolling grid of
 * that entry's images. getView reuses a row's ViewHolder through its tag, builds the title, and
 * gives the grid a fresh ImageGridAdapter over the entry's image list. The inner grid adapter
 * draws each image with Glide, using the enclosing adapter's inflater and context.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.MyTimeItem;
import cn.ixbetec.ui.views.NoScrollGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class PicFromTimeAdapter extends BaseListAdapter<MyTimeItem> {

    public PicFromTimeAdapter(Context context, List<MyTimeItem> courseList) {
        super(context, courseList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated and get a ViewHolder stored as their tag. Recycled rows
        // already carry one, and the cast on the tag below relies on this.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_timepic, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        MyTimeItem mMyTimeItem = (MyTimeItem) getItem(position);
        ViewHolder mViewHolder = (ViewHolder) convertView.getTag();
        StringBuffer sb = new StringBuffer(10);
        // Falls back to the plain title when the book title is null or empty, then appends the
        // image count. For example, no book title, title "Trip" and 3 images give "Trip (3张)".
        sb.append(TextUtils.isEmpty(mMyTimeItem.getBookTitle()) ? mMyTimeItem.getTitle() : mMyTimeItem.getBookTitle())
                .append(" (" + mMyTimeItem.getImageObjList().size() + "张)");

        mViewHolder.title.setText(sb.toString());
        // A new grid adapter is made on every bind, so a recycled grid always shows the current
        // entry's images.
        ImageGridAdapter adapter = new ImageGridAdapter(mMyTimeItem.getImageObjList());
        mViewHolder.grid.setAdapter(adapter);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.timepic_item_title)
        TextView title;
        @BindView(R.id.timepic_item_grid)
        NoScrollGridView grid;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ImageGridAdapter extends BaseAdapter {
        private List<ImgObj> images = new ArrayList<ImgObj>();

        public ImageGridAdapter(List<ImgObj> images) {

            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Grid cells are inflated only when no recycled cell is passed in. A reused cell gets
            // its image request replaced by the Glide call below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_scan_pic_item, null);
            }
            String url = images.get(position).getImgPath();
            ImageView mImageView = (ImageView) convertView.findViewById(R.id.scan_pic_item);
            DrawableRequestBuilder requestBuilder = Glide.with(context).load(url);
            requestBuilder.centerCrop();
            requestBuilder.placeholder(R.drawable.cell_default_image);
            requestBuilder.error(R.drawable.cell_default_image);
            requestBuilder.into(mImageView);
            convertView.setTag(R.string.tag_ex, images.get(position));
            return convertView;
        }
    }

}
