/*
 * Shows banner items as pager pages, each a full-size ImageView loaded from the item's image URL
 * or, when the URL is empty, from its image resource. Tapping a page posts a BannerHolder event
 * carrying that page's item on the default EventBus. Subclasses can override loadImage to change
 * how images are fetched, and they read the banner size through its getters.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixbetec.R;
import cn.ixbetec.event.BannerHolder;
import cn.ixbetec.support.api.models.HomeBannerItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */

public class HomeBannerAdapter extends PagerAdapter {

    protected Context context;
    private ArrayList<HomeBannerItem> items;
    /**
     * Width and height are only stored for subclasses to read, and this class does not size views
     * with them.
     */
    int bannerWidth;
    int bannerHeight;

    public HomeBannerAdapter(Context context, ArrayList<HomeBannerItem> items, int bannerWidth, int bannerHeight) {
        this.context = context;
        this.items = items;
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
    }

    public int getBannerHeight() {
        return bannerHeight;
    }

    public int getBannerWidth() {
        return bannerWidth;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        HomeBannerItem obj = items.get(position);
        ImageView imageView = new ImageView(context);
        // View.setForeground exists only from API 23, so older devices get no foreground drawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            imageView.setForeground(context.getDrawable(R.drawable.selector_foreground_image));
        }
        loadImage(imageView, obj);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener reads the item back from the view tag instead of capturing it, so it posts
        // whatever item is tagged at click time.
        imageView.setOnClickListener(v -> {
            HomeBannerItem tag = (HomeBannerItem) v.getTag(R.string.tag_obj);
            EventBus.getDefault().post(new BannerHolder(tag));
        });
        imageView.setTag(R.string.tag_obj, obj);
        return imageView;
    }

    protected void loadImage(ImageView imageView, HomeBannerItem obj) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context)
                .load(TextUtils.isEmpty(obj.adImgUrl) ? obj.adImgRes : obj.adImgUrl)
                .error(R.drawable.bg_default_holder_img)
                .into(imageView);
    }
}
