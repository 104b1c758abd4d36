/*
 * Loads banner images for two fixed banner sizes, with a size-specific default image shown while
 * loading and on error. Images are decoded as bitmaps and kept in the memory cache but not in the
 * disk cache. For sizes other than 623 by 623 and 541 by 754 nothing is loaded, so the page's
 * ImageView stays empty.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.HomeBannerItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * 主题馆banner专用
 */
public class ThemeBannerAdapter extends HomeBannerAdapter {

    @Override
    protected void loadImage(ImageView imageView, HomeBannerItem obj) {
        // Unlike the base class, no scale type is set here, so the ImageView keeps its default.
        if (getBannerWidth() == 623 && getBannerHeight() == 623) {
            Glide.with(context)
                    .load(TextUtils.isEmpty(obj.adImgUrl) ? obj.adImgRes : obj.adImgUrl)
                    .asBitmap()
                    .error(R.drawable.bg_default_theme)
                    .placeholder(R.drawable.bg_default_theme)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        } else if (getBannerWidth() == 541 && getBannerHeight() == 754) {
            Glide.with(context)
                    .load(TextUtils.isEmpty(obj.adImgUrl) ? obj.adImgRes : obj.adImgUrl)
                    .asBitmap()
                    .error(R.drawable.bg_theme_holder)
                    .placeholder(R.drawable.bg_theme_holder)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    /**
     * Passes the size through unchanged, and loadImage reads it back to choose the default image.
     */
    public ThemeBannerAdapter(Context context, ArrayList<HomeBannerItem> items, int bannerWidth, int bannerHeight) {
        super(context, items, bannerWidth, bannerHeight);
    }
}
