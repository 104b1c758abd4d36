/*
 * Builds a discovery screen with four pages in a view pager, linked to a tab layout. Each tab
 * shows a custom badge view labelled 动态, 时光, 故事 or 活动. The pager is filled first, then linked to
 * the tabs, and only then are the tabs given their custom views. That order matters because the
 * tabs exist only after setupWithViewPager has read the adapter's pages.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.views.BadgeTabView;

public class DiscoveryEventFragment extends BaseFragment {
    @Bind(R.id.mTabs)
    TabLayout mTabs;
    @Bind(R.id.mViewpager)
    ViewPager mViewpager;

    private BadgeTabView dynamicTab;
    private BadgeTabView timeTab;
    private BadgeTabView storyTab;
    private BadgeTabView eventTab;


    public static DiscoveryEventFragment newInstance() {
        DiscoveryEventFragment fragment = new DiscoveryEventFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tab_discover, container, false);
        ButterKnife.bind(this, view);
        // Only the pager setup is null-guarded. setupWithViewPager and setupTabs run either way.
        if (mViewpager != null) {
            setupViewPager(mViewpager);
        }
        mTabs.setupWithViewPager(mViewpager);
        ViewCompat.setElevation(mTabs, 6.0f);
        setupTabs();
        return view;
    }

    /**
     * Adds four pages with empty titles, since the tab text comes from the badge views. An
     * offscreen limit of 4 is more than the three other pages, so none is released while swiping.
     */
    private void setupViewPager(ViewPager mViewpager) {
        EventPagerAdapter pagerAdapter = new EventPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(DynamicFragment.newInstance(), "");
        pagerAdapter.addFragment(TimeFragment.newInstance(), "");
        pagerAdapter.addFragment(TopicListFragment.newInstance(), "");
        pagerAdapter.addFragment(EventFragment.newInstance(), "");
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(new EventPageChangeListener(this));
    }

    /**
     * getTabAt(0) to getTabAt(3) assume the pager produced four tabs. Selecting the first badge
     * matches the pager starting on page 0.
     */
    private void setupTabs() {
        dynamicTab = new BadgeTabView(getActivity());
        timeTab = new BadgeTabView(getActivity());
        storyTab = new BadgeTabView(getActivity());
        eventTab = new BadgeTabView(getActivity());
        dynamicTab.setText("动态");
        timeTab.setText("时光");
        storyTab.setText("故事");
        eventTab.setText("活动");
        mTabs.getTabAt(0).setCustomView(dynamicTab);
        mTabs.getTabAt(1).setCustomView(timeTab);
        mTabs.getTabAt(2).setCustomView(storyTab);
        mTabs.getTabAt(3).setCustomView(eventTab);
        dynamicTab.setSelected(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
