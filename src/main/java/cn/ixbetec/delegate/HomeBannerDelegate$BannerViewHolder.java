/*
 * Holds the banner row's views: the refresh-time label, a pager with its dot container and
 * wrapper, and four nav icon and label pairs. Clicks on the four nav containers and on one more
 * view all go to a single handler, which posts an ItemClickEvent carrying the clicked view. The
 * owning delegate is stored before the fields are bound.
 */
package cn.ixbetec.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.events.ItemClickEvent;
import cn.ixbetec.views.viewpager.AutoScrollViewPager;

class HomeBannerDelegate$BannerViewHolder extends RecyclerView.ViewHolder {

    public HomeBannerDelegate$BannerViewHolder(HomeBannerDelegate homeBannerDelegate, View itemView) {
        super(itemView);
        delegate = homeBannerDelegate;
        ButterKnife.bind(this, itemView);
    }

        @Bind(R.id.tv_fresh_time)
        TextView tvFreshTime;
        //nav 导航图等
        @Bind({R.id.iv_nav_book, R.id.iv_nav_square, R.id.iv_nav_rank, R.id.iv_nav_user})
        ImageView[] ivNav;
        /**
         * Ordered to match ivNav, so tvNav[i] and ivNav[i] show the same nav entry.
         */
        @Bind({R.id.tv_nav_book, R.id.tv_nav_square, R.id.tv_nav_rank, R.id.tv_nav_user})
        TextView[] tvNav;

        @Bind(R.id.viewPager)
        AutoScrollViewPager autoScrollViewPager;
        @Bind(R.id.indicator)
        LinearLayout indicatorLayout;
        @Bind(R.id.ratio_content)
        FrameLayout ratioContent;

        @OnClick({R.id.ll_nav_book, R.id.ll_nav_square, R.id.ll_nav_rank, R.id.ll_nav_user,
                R.id.view_noscanner})
        public void clickHomeBannerItem(View view) {
            org.greenrobot.eventbus.c.a().d(new ItemClickEvent(view));

        }

    final HomeBannerDelegate delegate;
}
