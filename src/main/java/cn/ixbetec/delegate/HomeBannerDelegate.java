/*
 * Renders the home banner entry, which is selected as a HomeModuleItem of type 10 and read as a
 * BannerTurnObj. It shows four nav slots, a refresh-time label and an auto-scrolling image pager
 * with one dot per banner. Binding hides the pager when there are no banners; otherwise it builds
 * the dots and a LoopPagerAdapter. The delegate is itself the pager's page listener, and it
 * relights dots in the indicator layout remembered from the latest bind.
 */
package cn.ixbetec.delegate;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixbetec.R;
import cn.ixbetec.adapters.LoopPagerAdapter;
import cn.ixbetec.api.models.BannerTurnObj;
import cn.ixbetec.api.models.HomeBannerItem;
import cn.ixbetec.api.models.HomeBaseModule;
import cn.ixbetec.api.models.HomeModuleItem;
import cn.ixbetec.api.models.HomeNavItem;
import cn.ixbetec.api.models.bases.BaseModule;
import cn.ixbetec.views.viewpager.AutoScrollViewPager;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates.AbsAdapterDelegate;

import java.util.Calendar;
import java.util.List;

/**
 * 主页banner / 导航
 */
public class HomeBannerDelegate extends AbsAdapterDelegate<List<HomeBaseModule>>
        implements ViewPager.OnPageChangeListener {

    /**
     * One drawable id per nav slot, indexed with the same i as tvNav and ivNav.
     */
    private int[] placeholderIds = new int[]{2130838002,
            2130838003,
            2130838000,
            2130838001,
    };
    /**
     * Indicator container of the most recently bound banner row. It is assigned only when a bind
     * with at least one banner runs, and onPageSelected reads it.
     */
    private LinearLayout indicatorLayout;

    private Context context;


    public HomeBannerDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public boolean isForViewType(List<HomeBaseModule> items, int position) {
        BaseModule baseModule = items.get(position);
        if (baseModule instanceof HomeModuleItem) {
            if (((HomeModuleItem) baseModule).type == 10) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        context = viewGroup.getContext();
        // The row is inflated with no parent, so layout attributes on the layout's root are not
        // applied. The other delegates instead pass the parent together with false.
        return new HomeBannerDelegate$BannerViewHolder(this, View
                .inflate(context, R.layout.item_home_banner, null));
    }

    @Override
    public void onBindViewHolder(List<HomeBaseModule> items, int position,
                                 RecyclerView.ViewHolder viewHolder) {
        HomeBannerDelegate$BannerViewHolder holder = (HomeBannerDelegate$BannerViewHolder) viewHolder;
        BannerTurnObj bannerTurnObj = (BannerTurnObj) items.get(position);

        List<HomeNavItem> navItems = bannerTurnObj.getHomeNavItems();
        // The loop count is the length of the bound tvNav array (four), so navItems is read at
        // indices 0 to 3.
        int length = holder.tvNav.length;
        for (int i = 0; i < length; i++) {
            HomeNavItem navItem = navItems.get(i);
            holder.tvNav[i].setText(navItem.title);

            //加载导航图标
            Glide.with(context).load(navItem.iconUrl)
                    .b(placeholderIds[i])
                    .a(placeholderIds[i])
                    .into(holder.ivNav[i]);
        }

        holder.tvFreshTime.setText(String.format("更新于 %s",
                formatRefreshTime(bannerTurnObj.getRefreshTime())));


        List<HomeBannerItem> bannerItems = bannerTurnObj.getBannerItems();
        int size = bannerItems.size();

        if (size == 0) {
            holder.ratioContent.setVisibility(View.GONE);
        } else {
            holder.ratioContent.setVisibility(View.VISIBLE);

            AutoScrollViewPager autoScrollViewPager = holder.autoScrollViewPager;
            // Auto-scroll with a 3000 ms interval runs only when there are two or more banners; a
            // single banner stays still.
            if (size > 1) {
                autoScrollViewPager.setCycle(true);
                autoScrollViewPager.setInterval(3000);
                autoScrollViewPager.startAutoScroll();
            } else {
                autoScrollViewPager.setCycle(false);
                autoScrollViewPager.stopAutoScroll();
            }

            autoScrollViewPager.addOnPageChangeListener(this);
            indicatorLayout = holder.indicatorLayout;
            // Old dots are removed first so that a reused row ends with exactly one dot per
            // current banner, with dot 0 lit.
            indicatorLayout.removeAllViews();
            int pad = context.getResources().getDimensionPixelSize(R.dimen.simple_space);

            for (int i = 0; i < size; i++) {
                ImageView indicator = new ImageView(context);
                indicator.setPadding(pad, 0, pad, 0);
                indicatorLayout.addView(indicator);
                indicator.setImageResource(i == 0 ? 2130838005 : 2130838004);
            }

            // The start item is 1073741823 minus its remainder by size, which is a multiple of
            // size. With 4 banners that gives 1073741820, and with 3 it stays 1073741823, since
            // that is divisible by 3. Either way position % size is 0, which matches the dot lit
            // above.
            LoopPagerAdapter pagerAdapter = new LoopPagerAdapter(bannerItems);
            autoScrollViewPager.setAdapter(pagerAdapter);
            // 从循环区间的中部开始，并对齐到第一张
            autoScrollViewPager.setCurrentItem(1073741823 -
                    1073741823 % size);
        }

    }

    /**
     * Interprets the timestamp as milliseconds in the default time zone. The pattern kk prints the
     * hour of day in the 1 to 24 range, followed by two spaces and the year, month and day.
     */
    private static String formatRefreshTime(long  timeStamp){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return DateFormat.format("kk:mm  yyyy/MM/dd",calendar).toString();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // All dots are reset first, then the one at position % count is lit. This folds the
        // pager's large positions back into the dot range; for example, position 1073741821 with 4
        // dots lights dot 1.
        int count = indicatorLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView indicator = (ImageView) indicatorLayout.getChildAt(i);
            indicator.setImageResource(2130838004);
        }
        ImageView indicator = (ImageView) indicatorLayout
                .getChildAt(position % count);
        indicator.setImageResource(2130838005);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
