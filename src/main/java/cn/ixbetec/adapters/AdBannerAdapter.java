/*
 * Feeds a ViewPager one full-size ImageView for each AdBanner in the list given to the
 * constructor. instantiateItem hands off to createBannerView, which builds the image, adds it to
 * the container and returns it. The page key is therefore the view itself, isViewFromObject is an
 * identity check, and destroyItem removes that same view. Each image carries its banner under a
 * keyed tag, and a click reads it back and wraps it in a new EventADBanner.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.events.EventADBanner;
import cn.ixbetec.models.AdBanner;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 广告页
 **/
public class AdBannerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Held by reference as passed in, not copied; it must be non-null because getCount reads its
     * size.
     */
    private ArrayList<AdBanner> banners;

    public AdBannerAdapter(Context context, ArrayList<AdBanner> adBannerList) {
        this.context = context;
        this.banners = adBannerList;
    }


    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View bannerView = createBannerView(viewGroup, i);

        return bannerView;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object o) {
        viewGroup.removeView((View) o);
    }

    public View createBannerView(ViewGroup viewGroup, int position) {
        AdBanner banner = banners.get(position);

        ImageView bannerView = new ImageView(context);
        bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
        // This plain tag and the keyed tag set further down are separate slots on the view;
        // onClick reads only the keyed one.
        bannerView.setTag(banner);
        PicUtil.getPicasso().a(banner.getAdImgUrl())
                .a(2130837697).a(bannerView);
        viewGroup.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //点击时通过 EventBus 发出广告事件
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdBanner banner = (AdBanner) v.getTag(2131231523);
                EventBus.a().c(new EventADBanner(banner));
            }
        });
        // Set after the listener is attached, which works because the listener reads this tag only
        // when a click arrives.
        bannerView.setTag(2131231523, banner);

        return bannerView;
    }


}
