/*
 * Shows one tab per book tag, each page a TimeBookListFragment for that tag's type id, with a
 * state view for loading and errors. onCreateView binds the views, starts the stay timer and calls
 * loadTags, which creates the presenter, shows loading while no tags are held and sends presenter
 * errors to the state view. The tags arrive through showBookTags, which builds the tabs.
 * setUserVisibleHint writes an exposure row through DBFlow when the page becomes visible and a
 * stay-time row when it is hidden, but only once the view exists.
 */
package cn.ixbetec.ui.book.fragments.timebook;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.views.DecoratorViewPager;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * TimeBook 图书目录页面
 */
public class TimeBookFragment extends BasePresenterFragment implements BookTagView {


    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    DecoratorViewPager mViewpager;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    private BookTabAdapter pagerAdapter;
    /**
     * Set in onCreateView and never cleared; it guards the statistics inserts, because
     * setUserVisibleHint can run before the view exists.
     */
    private boolean viewCreated;
    private List<BookTagItem> tagList = new ArrayList<>();
    private BookCalendarApi bookPresenter = null;//提供获取图书列表数据

    public static TimeBookFragment newInstance() {
        return new TimeBookFragment();
    }

    /**
     * 加载图书标签列表
     */
    private void loadTags() {
        if (bookPresenter == null) {
            bookPresenter = new CalendarBookPresenter(this);
        }
        if (tagList.size() <= 0) {
            mStateView.loading();
        }
        // The state view's retry listener calls this method again, which shows loading again while
        // the tag list is empty.
        bookPresenter.subscribeErrors(e -> mStateView.showException(e));
    }

    /**
     * The display width in pixels, read in onCreateView; the tab layout listener compares the
     * measured tab strip against it.
     */
    private int screenWidth;

    /**
     * 安置图书列表界面
     */
    private void setupTabs() {
        pagerAdapter = new BookTabAdapter(getChildFragmentManager());
        for (BookTagItem tag : tagList) {
            // Tags with these two names get no tab; every other tag adds a page, titled with the
            // tag name, in list order.
            if (!TextUtils.equals("QQ相册书", tag.getName()) && !TextUtils.equals("精选", tag.getName()))
                pagerAdapter.addPage(TimeBookListFragment.newInstance(tag.getTypeId()), tag.getName());
        }
        mViewpager.setNestedParent((ViewGroup) mViewpager.getParent());
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setIntercepted(true);
        mTabs.setupWithViewPager(mViewpager);
        mTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Runs on every layout pass, not just once: when the tabs together are narrower than the
        // screen, they switch to fixed mode and stretch across the full width.
        mTabs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mTabs.getMeasuredWidth() < screenWidth) {
                    mTabs.setTabMode(TabLayout.MODE_FIXED);
                    mTabs.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Interception is on at position 0 and at the pager's child count minus one, and
                // off on any other page.
                if (position == 0) {
                    mViewpager.setIntercepted(true);
                } else if (position == mViewpager.getChildCount() - 1) {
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
    public void showBookTags(List<BookTagItem> bookTypeItemList) {
        mStateView.finish();
        tagList.clear();
        tagList.addAll(bookTypeItemList);
        // The limit equals the number of tags, including the two that setupTabs skips, so every
        // tab page is kept alive.
        mViewpager.setOffscreenPageLimit(tagList.size());
        setupTabs();
    }

    @Override
    public void onBookLoaded(BookObj mBookObj) {

    }

    @Override
    public void onLessonsLoaded(LessResponse mResponse) {

    }

    @Override
    public void onLessonsSaved(LessResponse mResponse) {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void onLessonsDeleted(LessResponse mResponse) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_book_tab, container, false);
        ButterKnife.bind(this, view);
        viewCreated = true;
        StatisticsTimeUtils.setStartTime();
        loadTags();
        mStateView.setOnRetryListener(() -> loadTags());
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        return view;
    }

    /**
     * ViewPager 适配器
     */
    static class BookTabAdapter extends FragmentPagerAdapter {
        /**
         * Fragments and titles are parallel lists kept aligned by addPage, so getItem and
         * getPageTitle share one index.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public BookTabAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible restarts the stay timer; becoming hidden logs the time since the last
        // restart.
        if (isVisibleToUser) {
            StatisticsTimeUtils.setStartTime();
            if (viewCreated)
                FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_009", 0));
        } else {
            if (viewCreated)
                FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_004", 0, StatisticsTimeUtils.getStayTime()));
        }
    }
}
