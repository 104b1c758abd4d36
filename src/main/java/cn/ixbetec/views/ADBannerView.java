/*
 * Ad banner that inflates view_ad_banner into itself and wraps a ViewPager with a close button and
 * a row of indicator dots. Callers set the pager height in dp, may hide the close button and can
 * attach its click listener, while setupIndicator builds one dot per page.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.DensityUtil;

public class ADBannerView extends FrameLayout {

    RelativeLayout container;

    ViewPager bannerPager;

    ImageView closeView;

    LinearLayout indicatorLayout;
    boolean showIndicator;

    public ADBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ADBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_ad_banner, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        container = (RelativeLayout) ButterKnife.findById(this,R.id.container);
        bannerPager = (ViewPager) ButterKnife.findById(this,R.id.banner_pager);
        closeView = (ImageView)ButterKnife.findById(this,R.id.iv_close);
        indicatorLayout = (LinearLayout)ButterKnife.findById(this,R.id.indicator_layout);

    }

    public void setVisibleIvClose(int visible) {
        closeView.setVisibility(visible);
    }

    /**
     * Converts dp to pixels and replaces the pager's layout params with full-width RelativeLayout
     * ones; each call also registers a PageChangeListener built around this view.
     */
    public void setBannerHeight(int dpHeight) {
        int height = DensityUtil.dp2px(getResources(), dpHeight);
        bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        bannerPager.addOnPageChangeListener(new PageChangeListener(this));

    }

    /**
     * Clears old dots before adding count new ones, so calling it again does not stack them; a
     * count of 0 leaves the row visible but empty.
     */
    private void setupIndicator(int count) {
        indicatorLayout.setVisibility(View.VISIBLE);
        indicatorLayout.removeAllViews();

        // One params object is shared by every dot, so each dot gets the same 8 dp left margin.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            layoutParam.leftMargin = DensityUtil.dp2px(getResources(), 8f);
            imageView.setLayoutParams(layoutParam);
            imageView.setImageResource(R.drawable.bg_dot_shape);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            indicatorLayout.addView(imageView);
        }
    }

    /**
     * A null listener is ignored, which leaves any earlier listener in place.
     */
    public void setOnCloseClickListener(View.OnClickListener listener){
        if (listener!=null){
            closeView.setOnClickListener(listener);
        }
    }

    /**
     * Only stores the flag.
     */
    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }
}
