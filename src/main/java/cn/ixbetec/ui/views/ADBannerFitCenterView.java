/*
 * Banner variant whose pager fills the full height on a transparent backdrop and gets its pages
 * from ThemeBannerAdapter with caller-given placeholder sizes. Unlike setBanners in the parent
 * class, bindBanners does not start auto scrolling.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.support.api.models.HomeBannerItem;
import cn.ixbetec.ui.adapters.ThemeBannerAdapter;

import java.util.ArrayList;

public class ADBannerFitCenterView extends ADBannerView {

    public ADBannerFitCenterView(Context context) {
        super(context);
    }

    public ADBannerFitCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADBannerFitCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ADBannerFitCenterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void bindBanners(ArrayList<HomeBannerItem> bannerItems, int interval, int placeHolderWidth, int placeHolderHeight) {

        // Keeps every banner page alive off screen, so swiping never recreates pages, at the cost
        // of holding all of them in memory.
        bannerPager.setOffscreenPageLimit(bannerItems.size());

        ThemeBannerAdapter adapter = new ThemeBannerAdapter(getContext(), bannerItems, placeHolderWidth, placeHolderHeight);
        bannerPager.setAdapter(adapter);

        int bannerItemCount = bannerItems.size();
        // set container visibility with actual banner
        bannerContainer.setVisibility(bannerItemCount > 0 ? VISIBLE : GONE);

        // Indicator dots are built only if setShowIndicator(true) was called before this method.
        if (isShowIndicator()) {
            setupIndicator(bannerItemCount);
        }
    }

    /**
     * Runs from the parent's initView during construction, after the pager has been looked up. It
     * makes the pager fill the height and clears its parent's background.
     */
    @Override
    protected void setupViews() {
        bannerPager.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        ((View)bannerPager.getParent()).setBackgroundColor(Color.TRANSPARENT);
    }
}
