/*
 * Hosts the discovery screen's tabs in a ViewPager, drives the title icon, and records exposure
 * and stay-time statistics. onCreate reads an optional start page. onCreateView decides whether
 * the user is logged in from the stored uid, builds one page for guests or four for logged-in
 * users, sets the title icon's action, and logs an exposure while starting the shared stay timer.
 * onHiddenChanged, onResume and setUserVisibleHint restart that timer when the screen appears.
 * When it disappears, onHiddenChanged, onPause and setUserVisibleHint write a stay record chosen
 * by the selected tab. A page-change listener swaps the icon's image, visibility and click target
 * for each tab.
 */
package cn.ixbetec.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.activities.FindFriendsActivity;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.MyEventActivity;
import cn.ixbetec.ui.activities.SearchActivity;
import cn.ixbetec.ui.book.fragments.timebook.TimeBookFragment;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.views.viewpager.DiscoveryViewPager;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页：作品、时光、话题与活动标签页
 */

public class DiscoveryEventFragment extends BasePresenterFragment {

    /**
     * Filled from the "productionPage" argument. Any non-zero value only triggers the tab switch
     * in onCreateView; it is not used as an index.
     */
    private int initialPage = 0;
    /**
     * Computed once per view from an empty uid. The pages and icon built from it are not rebuilt
     * within that view.
     */
    private boolean notLoggedIn;

    public static DiscoveryEventFragment newInstance() {
        return new DiscoveryEventFragment();
    }

    @BindView(R.id.viewpager)
    public DiscoveryViewPager mViewpager;

    public TabLayout getTabs() {
        return mTabs;
    }

    public ViewPager getViewPager() {
        return mViewpager;
    }

    @BindView(R.id.tabs)
    TabLayout mTabs;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_title_discovery)
    ImageView imageView;

    /**
     * Keeps fragments and titles as parallel lists. addFragment appends to both, so position i
     * always pairs fragments[i] with titles[i].
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Options menu participation is requested before the superclass onCreate runs.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            // bundle.get returns an Object that is unboxed to int, so a bundle passed here must
            // contain "productionPage" as an Integer; a missing key would fail during unboxing.
            initialPage = (int) bundle.get("productionPage");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery, container, false);
        ButterKnife.bind(this, view);
        // Marks the view as created, so setUserVisibleHint logs tab exposure and stay time only
        // after mTabs is bound.
        initialized = true;
        // This must be set before setupViewPager, because the page list and the icon branches
        // depend on it.
        notLoggedIn = TextUtils.isEmpty(UserPrefs.getUserUid());
        if (mViewpager != null) {
            setupViewPager(mViewpager);
        }
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        // Guests get the icon hidden, with a click that opens login. Logged-in users see a search
        // icon that opens SearchActivity with type 2.
        if (notLoggedIn) {
            //不是登陆状态
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_myevent));
            imageView.setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewLoginActivity.start(getActivity());
                }
            });
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_search));
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchActivity.startWithType(getContext(), 2);
                }
            });

        }
        // A non-zero start page opens tab 1 for logged-in users. Guests only have tab 0, so they
        // stay on it and the guest icon setup is repeated.
        if (initialPage != 0){
            if (notLoggedIn) {
                mTabs.getTabAt(0).select();
                mViewpager.setCurrentItem(0);
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_myevent));
                imageView.setVisibility(View.GONE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewLoginActivity.start(getActivity());
                    }
                });
            }else{
                mTabs.getTabAt(1).select();
                mViewpager.setCurrentItem(1);
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_search));
            }
        }
        // Records the discovery exposure E_008 and starts the timer that later getStayTime calls
        // measure from.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_008", 0));
        StatisticsTimeUtils.setStartTime();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatisticsTimeUtils.setStartTime();
            FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_008", 0));
            if (mTabs.getSelectedTabPosition() == 0) {
                FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_009", 0));
            }
        } else {
            if (mTabs.getSelectedTabPosition() == 0) {
                FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_004", 0, StatisticsTimeUtils.getStayTime()));
            } else if (mTabs.getSelectedTabPosition() == 1) {
                FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_005", 0, StatisticsTimeUtils.getStayTime()));
            }
        }
    }

    boolean initialized = false;

    @Override
    public void onPause() {
        super.onPause();
        // The host must be a MainActivity. Stay time is written only when it reports navigation
        // index 1.
        if (((MainActivity) getActivity()).getNavIndex() == 1) {
            if (mTabs.getSelectedTabPosition() == 0) {
                FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_004", 0, StatisticsTimeUtils.getStayTime()));
            } else if (mTabs.getSelectedTabPosition() == 1) {
                FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_005", 0, StatisticsTimeUtils.getStayTime()));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts on every resume, even when no exposure is logged, so stay time is
        // measured from the latest resume.
        StatisticsTimeUtils.setStartTime();
        if (((MainActivity) getActivity()).getNavIndex() == 1 && mTabs.getSelectedTabPosition() == 0) {
            FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_009", 0));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may be called before onCreateView. Both branches check initialized before
        // touching mTabs.
        if (isVisibleToUser) {
            // The timer is reset before the initialized check, so it runs even when the hint
            // arrives before the view exists.
            StatisticsTimeUtils.setStartTime();
            if (initialized && mTabs.getSelectedTabPosition() == 0) {
                FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_009", 0));
            }
        } else if (initialized) {
            if (mTabs.getSelectedTabPosition() == 0) {
                FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_004", 0, StatisticsTimeUtils.getStayTime()));
            } else if (mTabs.getSelectedTabPosition() == 1) {
                FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_005", 0, StatisticsTimeUtils.getStayTime()));
            }
        }
    }

    public int getCurrentPage() {
        // Returns 0 when the pager is not bound.
        int result = 0;
        if (mViewpager != null) {
            result = mViewpager.getCurrentItem();
        }
        return result;
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // The tab order is fixed: 作品 at 0, and 时光, 话题, 活动 at 1 to 3 only when logged in (the
        // pages whose lists MainActivity.clickTopBar scrolls). The stay ids R_004 and R_005 follow this order.
        adapter.addFragment(TimeBookFragment.newInstance(), "作品");
        if (!notLoggedIn) {
            adapter.addFragment(DynamicFragment.newInstance(), "时光");
            adapter.addFragment(new TopicListFragment(), "话题");
            adapter.addFragment(EventFragment.newInstance(), "活动");
        }
        // Setting the adapter before setupWithViewPager lets the tabs be created from the
        // adapter's page titles.
        viewPager.setAdapter(adapter);
        mTabs.setupWithViewPager(viewPager);

        // Only onPageSelected acts; the icon there depends on the login state fixed when the view
        // was created.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (notLoggedIn) {
                    if (position == 0) {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_myevent));
                        imageView.setVisibility(View.GONE);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NewLoginActivity.start(getActivity());
                            }
                        });
                    } else if (position == 1) {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_search));
                        imageView.setVisibility(View.GONE);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SearchActivity.startWithType(getContext(), 2);
                            }
                        });
                    }
                } else {
                    // Logged-in icons: tab 0 shows search, tab 3 shows my-events and opens
                    // MyEventActivity, and tabs 1 and 2 get a hidden friends icon that opens
                    // FindFriendsActivity.
                    if (position == 0) {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_search));
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SearchActivity.startWithType(getContext(), 2);
                            }
                        });
                    } else if (position == 3) {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_myevent));
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setOnClickListener(view -> startActivity(new Intent(getContext(), MyEventActivity.class)));
                    } else {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_friends));
                        imageView.setVisibility(View.GONE);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FindFriendsActivity.start(getContext());
                            }
                        });
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Links the tabs to the pager again after the page-change listener has been added.
        mTabs.setupWithViewPager(viewPager);
    }
}
