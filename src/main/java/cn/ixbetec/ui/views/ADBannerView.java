/*
 * Banner carousel for home and theme pages: a ViewPager of banner images in a container, with
 * optional indicator dots, a close button and timed auto scrolling. Every constructor runs
 * initView, which looks up the views, highlights the current dot on page change and pauses auto
 * scroll while the pager is being touched. setBanners installs the adapter, hides the container
 * when the list is empty, starts auto scrolling for two or more items and builds dots when
 * enabled, so setShowIndicator must come first. A Timer thread sends ticks to a Handler, which
 * moves the pager on the thread that created it.
 */
package cn.ixbetec.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.HomeBannerItem;
import cn.ixbetec.ui.adapters.HomeBannerAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页、主题馆banner view
 */
public class ADBannerView extends FrameLayout {

    /**
     * These fields are package-private so subclasses in this package, such as the fit-center
     * variant, can reach them.
     */
    ViewPager bannerPager;
    RelativeLayout bannerContainer;
    ImageView closeView;
    private LinearLayout indicatorLayout;
    private boolean showIndicator;

    /**
     * Written by the touch listener on the UI thread and read by the timer thread, which skips
     * ticks while the flag is set.
     */
    private boolean touching = false;

    public ADBannerView(Context context) {
        super(context);
        initView();

    }

    public ViewPager getVpBanner() {
        return bannerPager;
    }

    /**
     * Builds banner items from drawable resource ids and shows them with a 3-second auto scroll
     * interval.
     */
    public void setBannerContent(int[] data) {
        ArrayList<HomeBannerItem> list = new ArrayList<>();
        HomeBannerItem item;
        for (int aData : data) {
            item = new HomeBannerItem();
            item.adImgRes = aData;
            list.add(item);
        }
        setBanners(list, 3);
    }

    public void setBannerHeight(int px) {
        // The argument is converted from dp to pixels. The pager gets new full-width
        // RelativeLayout params, which relies on the pager's parent being a RelativeLayout.
        int heightPixels = DisplayUtils.dpToPx(getResources(), px);

        bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPixels));
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        // A null listener is ignored and leaves any earlier listener in place.
        if (listener != null)
            closeView.setOnClickListener(listener);
    }


    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public void setVisibleIvClose(int visible) {
        closeView.setVisibility(visible);
    }

    Timer autoScrollTimer;


    /**
     * Recreates one dot per banner, all unselected; a dot is highlighted only when onPageSelected
     * fires.
     */
    protected void setupIndicator(int count) {
        indicatorLayout.setVisibility(VISIBLE);
        indicatorLayout.removeAllViews();
        // One params object is shared by every dot, and each dot gets an 8 dp left margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < count; i++) {
            ImageView leftImageView = new ImageView(getContext());
            lp.leftMargin = DisplayUtils.dpToPx(getResources(), 8.0F);
            leftImageView.setLayoutParams(lp);
            leftImageView.setImageResource(R.drawable.ic_indicator_rect_n);
            leftImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            indicatorLayout.addView(leftImageView);
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.view_ad_banner, this);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));

        bannerContainer = ButterKnife.findById(this, R.id.rl_banner);
        bannerPager = ButterKnife.findById(this, R.id.banner);
        closeView = ButterKnife.findById(this, R.id.banner_close);
        indicatorLayout = ButterKnife.findById(this, R.id.ll_indicator);

        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot, then highlights the one at position; a position beyond the dot
                // count leaves all of them unselected.
                if (showIndicator) {
                    int childCount = indicatorLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        ImageView view = (ImageView) indicatorLayout.getChildAt(i);
                        view.setImageResource(R.drawable.ic_indicator_rect_n);
                    }

                    ImageView iv = (ImageView) indicatorLayout.getChildAt(position);
                    if (iv == null) {
                        return;
                    }

                    iv.setImageResource(R.drawable.ic_indicator_rect_p);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Returning false lets the pager still handle the touch; the listener only updates the
        // touching flag.
        bannerPager.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    touching = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    touching = false;
                    break;
            }
            return false;
        });
        // Hook for subclasses, called after all views have been looked up.
        setupViews();
    }

    protected void setupViews() {
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }

    public ADBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void startAutoScroll(int delay) {

        // The Handler binds to the looper of the calling thread, so startAutoScroll must run on
        // the UI thread for the pager calls to be valid.
        scrollHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (bannerPager == null) return;
                ViewGroup adapter = bannerPager;
                final int adapterCount = adapter.getChildCount();
                int currentIndex = bannerPager.getCurrentItem();
                // Wraps to 0 after the last child: with 3 children and current item 2, the next
                // item is 0.
                int nextIndx = currentIndex < adapterCount - 1 ? currentIndex + 1 : 0;
                bannerPager.setCurrentItem(nextIndx, true);
            }
        };
        // Cancels any running timer first, so calling setBanners again does not leave two timers
        // running.
        stopAutoScroll();
        autoScrollTimer = new Timer();
        autoScrollTimer.purge();
        // The first tick fires immediately, then every delay seconds (delay 3 gives 3000 ms). A
        // tick that arrives during a touch is dropped, not postponed.
        autoScrollTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (touching) {
                    return;
                }
                scrollHandler.sendEmptyMessage(0);
            }
        }, 0, delay * 1000);

    }

    /**
     * Assigned in startAutoScroll before the timer is scheduled, so run() never sees it unset.
     */
    private Handler scrollHandler;

    public ADBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setBanners(ArrayList<HomeBannerItem> bannerItems, int interval) {

        // Same off-screen limit as the subclass: all pages stay alive.
        bannerPager.setOffscreenPageLimit(bannerItems.size());

        HomeBannerAdapter adapter = new HomeBannerAdapter(getContext(), bannerItems, 0, 0);
        bannerPager.setAdapter(adapter);

        int bannerItemCount = bannerItems.size();
        // set container visibility with actual banner
        bannerContainer.setVisibility(bannerItemCount > 0 ? VISIBLE : GONE);
        //start auto scroll
        if (bannerItemCount > 1) {
            // Auto scroll starts only when there is more than one banner.
            startAutoScroll(interval);
        }

        if (isShowIndicator()) {
            setupIndicator(bannerItemCount);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ADBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Cancels only the timer; the handler and touching flag are left as they are. A cancelled
     * Timer cannot be scheduled again, which is why startAutoScroll creates a new one each time.
     */
    public void stopAutoScroll() {
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
    }
}
