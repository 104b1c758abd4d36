/*
 * Shows three gift-card pages in a swipeable pager with linked tabs, and keeps the toolbar title
 * equal to the selected page's title. onCreate binds the views and sets up the action bar before
 * initViewPager runs, because the page listener writes to actionBar. TabPagerAdapter keeps
 * fragments and titles in two parallel lists, so position n in one matches position n in the
 * other.
 */
package cn.ixbetec.ui.giftcard.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.giftcard.fragments.BuyGiftCardFragment;
import cn.ixbetec.ui.giftcard.fragments.ExchangeGiftCardFragment;
import cn.ixbetec.ui.giftcard.fragments.GiftCardBuyRecordFragment;
import cn.ixbetec.ui.views.DecoratorViewPager;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼品卡页面
 */

public class GetGiftCardActivity extends BasePresenterAppCompatActivity {


    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    DecoratorViewPager mViewpager;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TabPagerAdapter pagerAdapter;
    private ActionBar actionBar;

    /**
     * Titles by page position. The same index serves the adapter, the tabs and the toolbar title,
     * so this order must match the addFragment calls.
     */
    String[] tabTitles = {"购买礼品卡", "兑换礼品卡", "购买记录"};

    private void initViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(BuyGiftCardFragment.newInstance(), tabTitles[0]);
        pagerAdapter.addFragment(ExchangeGiftCardFragment.newInstance(), tabTitles[1]);
        pagerAdapter.addFragment(GiftCardBuyRecordFragment.newInstance(), tabTitles[2]);
        mViewpager.setNestedParent((ViewGroup) mViewpager.getParent());
        mViewpager.setAdapter(pagerAdapter);
        // The tab labels come from the adapter's getPageTitle, so the tabs show the same strings
        // as tabTitles.
        mTabs.setupWithViewPager(mViewpager);
        // Fixed mode with fill gravity spreads all three tabs across the width instead of letting
        // them scroll.
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        mTabs.setTabGravity(TabLayout.GRAVITY_FILL);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes tabTitles directly, so with three pages it runs 0 to 2. A page
                // added without a matching title would run past the array.
                actionBar.setTitle(tabTitles[position]);
                // Position 0, and the position of the adapter's last page, turn
                // interception on. Any other position turns it off.
                if (position == 0) {
                    mViewpager.setIntercepted(true);
                } else if (position == pagerAdapter.getCount() - 1) {
                    mViewpager.setIntercepted(true);
                } else {
                    mViewpager.setIntercepted(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minegiftcard);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The listener added in initViewPager reacts only to later page changes, so the title for
        // the first page is set here.
        actionBar.setTitle(tabTitles[0]);

        initViewPager();
    }

    /**
     * Holds fragments and titles in insertion order. getCount is the list size, so addFragment
     * must be called for every page before the adapter is attached.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built up front. FragmentPagerAdapter calls this only when its
            // manager has no fragment yet for the position.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


    /**
     * Needs only a context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GetGiftCardActivity.class);
        context.startActivity(intent);
    }
}
