/*
 * Shows a list of image URLs as recycled pager pages, which Glide loads with a default image while
 * loading and on error. With looping on, the page count is Integer.MAX_VALUE and each position
 * maps back onto the list by modulo, so paging appears endless.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixbetec.R;
import cn.ixbetec.ui.pod.RecyclingPagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class LoopImageAdapter extends RecyclingPagerAdapter {

    private List<String> imageUrls;
    /**
     * Set to true in the constructor and never changed in this class.
     */
    private boolean looping;

    public LoopImageAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        looping = true;
    }

    private int toRealPosition(int position) {
        // Wraps the position onto the list, e.g. 5 images and position 12 shows index 2. An empty
        // list gives no pages (getCount is 0), so the modulo never divides by zero.
        return looping ? position % imageUrls.size() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        Context context = container.getContext();
        ViewHolder holder;
        // A new view stores its holder in the view tag, and a recycled view reuses it instead of
        // looking up the image view again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_imageview, container, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context)
                .load(imageUrls.get(toRealPosition(position)))
                .error(R.drawable.bg_default_circle_theme)
                .placeholder(R.drawable.bg_default_circle_theme)
                .into(holder.imageView);
        return convertView;
    }

    @Override
    public int getCount() {
        return looping && !imageUrls.isEmpty() ? Integer.MAX_VALUE : imageUrls.size();
    }

    private static class ViewHolder {
        final ImageView imageView;

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }

    /**
     * POSITION_NONE makes the pager rebuild every page on a data change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
