/*
 * Shows a three-page ViewPager and keeps it in step with a RadioGroup in a title bar that is
 * inflated separately. onCreateView binds the pager, fills it with DynamicFragment,
 * TimeBookFragment and EventFragment at positions 0, 1 and 2, then builds the title bar. Checking
 * a radio button moves the pager to that page. Swiping the pager checks the radio button whose
 * child index equals the page position, so the group's children must be in the same order as the
 * pages.
 */
package cn.ixbetec.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.ui.book.fragments.timebook.TimeBookFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */
public class DiscoveryFragment extends BasePresenterFragment {

    /**
     * Stays null until setupTitleBar runs, which is why the page listener checks it before use.
     */
    private RadioGroup radioGroup;
    private View titleBar;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;


    public DiscoveryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_discovery, container, false);
        // Binding has to come first because it assigns mViewpager, which setupViewPager needs.
        ButterKnife.bind(this, rootView);
        if (mViewpager != null) {
            setupViewPager(mViewpager);
        }

        setupTitleBar(getActivity());

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the three pages to this fragment's lifecycle.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // Titles are left empty, so page labels come only from the radio buttons in the title bar.
        adapter.addFragment(DynamicFragment.newInstance(), "");
        adapter.addFragment(TimeBookFragment.newInstance(), "");
        adapter.addFragment(EventFragment.newInstance(), "");
        // A limit of 4 with three pages keeps every page alive, so switching pages does not
        // recreate them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (radioGroup != null) {

                    ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates the title bar only while either field is null, so repeated calls reuse the same
     * views and listener. The bar is inflated without a parent and is not attached here.
     */
    public void setupTitleBar(Context context) {
        if (titleBar == null || radioGroup == null) {
            titleBar = LayoutInflater.from(context).inflate(R.layout.layout_discovery_fragment_title_bar, null);
            radioGroup = ButterKnife.findById(titleBar, R.id.mRadioGroup);
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                // Ids map to the order the pages were added: rbDynamic goes to 0, rbTimeBook to 1
                // and rbEvent to 2. Any other id is ignored.
                switch (checkedId) {
                    case R.id.rbDynamic:
                        mViewpager.setCurrentItem(0);
                        break;
                    case R.id.rbEvent:
                        mViewpager.setCurrentItem(2);
                        break;
                    case R.id.rbTimeBook:
                        mViewpager.setCurrentItem(1);
                        break;
                }
            });
        }

    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment grows both together, so index
     * i in each refers to the same page.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> items = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            items.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
