/*
 * Pager adapter over the activity's imageViews list, whose size sets the page count.
 * instantiateItem adds the image at that position to the pager and returns that same view as the
 * page key. That is why isViewFromObject compares by identity.
 */
package cn.ixbetec.activities;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class CircleTimeDetailActivity$MyPagerAdapter extends PagerAdapter {
    final CircleTimeDetailActivity activity;

    CircleTimeDetailActivity$MyPagerAdapter(CircleTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) this.activity.imageViews.get(position));
        return this.activity.imageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            container.removeView((View) this.activity.imageViews.get(position));
        } catch (Exception e) {
        }
    }
}
