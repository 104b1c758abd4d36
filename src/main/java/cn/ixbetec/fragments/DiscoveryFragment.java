/*
 * Shows a three-page discovery pager of dynamics, time books and events. The pager is switched by
 * a radio-group tab bar that is inflated separately rather than taken from the fragment's own
 * layout. Checking a radio button moves the pager to the matching page. The tab bar is built once
 * per fragment instance and kept in tabView and tabGroup.
 */
package cn.ixbetec.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseFragment;

public class DiscoveryFragment extends BaseFragment {
    RadioGroup tabGroup;
    @Bind(R.id.mViewpager)
    ViewPager mViewpager;

    private View tabView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tab_discover, container, false);
        ButterKnife.bind(this, view);
        if (mViewpager != null) {
            setupViewPager(mViewpager);
        }
        initTabBar(getActivity());
        return view;
    }

    /**
     * Adds three pages with empty titles. An offscreen limit of 4 exceeds the page count, so all
     * pages stay alive.
     */
    private void setupViewPager(ViewPager mViewpager) {
        DiscoveryPagerAdapter pagerAdapter = new DiscoveryPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(DynamicFragment.newInstance(), "");
        pagerAdapter.addFragment(TimeBookFragment.newInstance(), "");
        pagerAdapter.addFragment(EventFragment.newInstance(), "");
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(new DiscoveryPageChangeListener(this));
    }

    /**
     * Inflates include_app_bar_tab_layout with no parent, so it is not attached to the fragment's
     * view here. It is inflated only when tabView or tabGroup is still null, so repeated calls
     * reuse the same bar and listener.
     */
    public void initTabBar(Context context) {
        if (tabView == null || tabGroup == null) {
            tabView = LayoutInflater.from(context).inflate(R.layout.include_app_bar_tab_layout, null);
            tabGroup = ButterKnife.findById(tabView, R.id.mTabGroup);
            tabGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));
        }
    }

    /**
     * Maps mTab1, mTab2 and mTab3 to pages 0, 1 and 2. Any other checked id, including -1 when the
     * group is cleared, leaves the pager unchanged.
     */
    final void onTabChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mTab1:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.mTab2:
                mViewpager.setCurrentItem(1);
                break;
            case R.id.mTab3:
                mViewpager.setCurrentItem(2);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
