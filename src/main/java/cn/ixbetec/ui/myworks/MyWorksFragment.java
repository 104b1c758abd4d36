/*
 * Shows the user's books in a seven-tab pager, with one BookDetailFragment per category. loadBooks
 * asks the presenter for the books and sorts each one into the categorizedBooks buckets, with
 * every book also landing in bucket 0. It then starts a BookSortRunnable on a new thread.
 * initViewPager builds the pages from myBooks on its first call, refreshes them by position on
 * later calls, and then restores the tab name saved in UserPrefs. initMagicIndicator draws the tab
 * strip from the fixed category list and binds it to the pager. Visibility and pause callbacks
 * time the user's stay with StatisticsTimeUtils and write exposure and stay rows through
 * FlowManager. EventBus events either trigger a reload or open an order.
 */
package cn.ixbetec.ui.myworks;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.event.book.BookDeleteEvent;
import cn.ixbetec.event.book.BookDeletedEvent;
import cn.ixbetec.events.common.EmptyHolderEvent;
import cn.ixbetec.open.event.edit.EditPodBookEvent;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.api.models.MineBookObj;
import cn.ixbetec.support.api.models.PhotoBookExtObj;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.support.utils.WeakObjectCache;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.albumbook.fragment.AlbumBottomDialog;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.calendar.bean.NotebookExtObj;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.views.DecoratorViewPager;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.json.JSONObject;
import org.json.JSONException;

public class MyWorksFragment extends BasePresenterFragment implements BookTagView, ScrollListener {
    /**
     * Tab titles for the strip and for the title listener. Their order matches categoryNameArray,
     * so position i means the same category in both.
     */
    static final String[] categoryNames = new String[]{"最近编辑", "时光书", "照片书", "微信书", "时光记事本", "时光台历", "其他"};
    /**
     * Fixed-size list view over categoryNames that feeds the navigator adapter. It cannot grow, so
     * the strip always has seven tabs.
     */
    private final List<String> categories = Arrays.asList(categoryNames);
    /**
     * The presenter receives this fragment as its view.
     */
    BookCalendarApi presenter = new CalendarBookPresenter(this);
    /**
     * Rebuilt on every successful load as one MineBookObj per category, in categoryNameArray
     * order, so a bucket's index equals its tab index.
     */
    List<MineBookObj> categorizedBooks = new ArrayList<>();
    /**
     * Source of the pages: initViewPager creates and refreshes page i from myBooks.get(i), and the
     * saved tab name is matched against the names in this list.
     */
    List<MineBookObj> myBooks = new ArrayList<>();
    /**
     * Filled in onCreateView with the same seven names. Its length sets the offscreen page limit
     * and marks which tab is the last one.
     */
    String[] categoryNameArray = new String[7];
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    DecoratorViewPager viewPager;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    private BookPagerAdapter pagerAdapter;
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Set once the view is bound, so setUserVisibleHint touches the pager and statistics only
     * after onCreateView.
     */
    private boolean viewCreated;
    private TFProgressDialog progressDialog;
    /**
     * Dismisses the dialog only while it is shown. A failure during dismiss is swallowed with just
     * a printed stack trace, so callers such as the load error path keep running.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && !progressDialog.isHidden()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                try {
                    throw new Exception("fragemtn");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public static MyWorksFragment newInstance() {
        return new MyWorksFragment();
    }

    /**
     * Creates the dialog lazily and shows it only when it is not already added, so repeated
     * reloads reuse one dialog instead of stacking several.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance("加载中");
        }
        if (!progressDialog.isAdded()) {
            progressDialog.show(getFragmentManager(), "progressDialog");
        }

    }

    /**
     * The first call creates the adapter and one page per myBooks entry. Later calls keep the same
     * pages and push fresh data into them, so the page count is fixed by the first build. Either
     * way the method hides the progress dialog and reselects the tab whose name matches the one
     * saved in UserPrefs.
     */
    public void initViewPager() {
        // Keeps all seven pages alive, so switching tabs does not recreate a BookDetailFragment.
        viewPager.setOffscreenPageLimit(categoryNameArray.length);
        if (pagerAdapter == null) {
            pagerAdapter = new BookPagerAdapter(getChildFragmentManager());
            for (MineBookObj item : myBooks) {
                // Each category is stored in WeakObjectCache under its name, and the page receives
                // only that name.
                WeakObjectCache.getInstance().put(item.getName(), item);
                pagerAdapter.addFragment(BookDetailFragment.newInstance(item.getName()), item.getName());
            }
            // Hands the pager its parent view, which the setIntercepted calls below rely on.
            viewPager.setNestedParent((ViewGroup) viewPager.getParent());
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // the last tab lets the parent take over horizontal swipes
                    if (position == MyWorksFragment.this.categoryNameArray.length - 1) {
                        viewPager.setIntercepted(true);
                    } else {
                        viewPager.setIntercepted(false);

                    }
                    if (pageTitleListener != null) {
                        pageTitleListener.onPageTitleSelected(categoryNames[position]);
                    }
                    // Remembers the selected tab by category name, so a later initViewPager or
                    // reload can return to it.
                    UserPrefs.setMinebookTagName(myBooks.get(viewPager.getCurrentItem()).getName());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });
        } else {
            // Refreshes by position: page i gets myBooks.get(i), so myBooks needs at least as many
            // entries as there are pages.
            List<BookDetailFragment> fragments = pagerAdapter.getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).refreshBookList(myBooks.get(i));
            }
            pagerAdapter.notifyDataSetChanged();
        }
        dismissProgressDialog();
        // Restores the remembered tab. When no name matches, the current page is left as it is.
        String tabName = UserPrefs.getMinebookTagName();
        for (int i = 0; i < myBooks.size(); i++) {
            if (myBooks.get(i).getName().equals(tabName)) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Writes one exposure row for the page on screen, using that page's own code. An empty code
     * writes nothing.
     */
    public void recordExposureStatistics() {
        if (pagerAdapter != null && pagerAdapter.getFragments() != null) {
            BookDetailFragment fragment = pagerAdapter.getFragments().get(viewPager.getCurrentItem());
            String exposureCode = fragment.getExposureCode();
            if (!TextUtils.isEmpty(exposureCode)) {
                FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo(exposureCode, 0));
            }
        }
    }

    /**
     * Always writes a stay row under this screen's fixed code, then a second row for the current
     * page if it has a stay code. Both rows use the time since the last
     * StatisticsTimeUtils.setStartTime.
     */
    public void recordStayStatistics() {
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_006", 0, StatisticsTimeUtils.getStayTime()));
        if (pagerAdapter != null && pagerAdapter.getFragments() != null) {
            BookDetailFragment fragment = pagerAdapter.getFragments().get(viewPager.getCurrentItem());
            String stayCode = fragment.getStayCode();
            if (!TextUtils.isEmpty(stayCode)) {
                FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo(stayCode, 0, StatisticsTimeUtils.getStayTime()));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_works, container, false);
        ButterKnife.bind(this, view);
        viewCreated = true;
        categoryNameArray[0] = "最近编辑";
        categoryNameArray[1] = "时光书";
        categoryNameArray[2] = "照片书";
        categoryNameArray[3] = "微信书";
        categoryNameArray[4] = "时光记事本";
        categoryNameArray[5] = "时光台历";
        categoryNameArray[6] = "其他";
        // Resets the remembered tab name each time the view is built. onDestroy resets it again,
        // so a saved name lasts only while this fragment lives.
        UserPrefs.setMinebookTagName("");
        return view;
    }

    @Override
    public void onDestroy() {
        UserPrefs.setMinebookTagName("");
        super.onDestroy();
    }


    @Override
    public void showBookTags(List<BookTagItem> tagItems) {

    }

    @Override
    public void onBookLoaded(BookObj bookObj) {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void onLessonsSaved(LessResponse response) {

    }

    @Override
    public void onLessonsDeleted(LessResponse lessResponse) {

    }


    @Override
    public void onLessonsLoaded(LessResponse lessResponse) {

    }


    /**
     * Opens the order page only when the holder and its response both report success and the code
     * is neither 3 nor 4. Any other outcome toasts the response's info. Example: a successful
     * response with code 3 shows the toast instead of opening the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessResponseHolder response) {
        if (response == null || !response.success)
            return;

        if (response.response.success() && response.code != 3
                && response.code != 4) {
            WebOrderActivity.openOrderById(getActivity(), response.response.getOrderId());
        } else
            ToastUtil.showToast(response.response.info);
    }


    @Override
    public void onPause() {
        // Saves the current tab's name before pausing. This is skipped while myBooks is empty,
        // because there is no entry to read.
        if (myBooks.size() > 0) {
            UserPrefs.setMinebookTagName(myBooks.get(viewPager.getCurrentItem()).getName());
        }
        super.onPause();
        // The host must be a MainActivity. The page stay row is only written when its nav index
        // is 2 and pagerAdapter already exists.
        if (((MainActivity) getActivity()).getNavIndex() == 2 && pagerAdapter != null) {
            BookDetailFragment fragment = pagerAdapter.getFragments().get(viewPager.getCurrentItem());
            String stayCode = fragment.getStayCode();
            if (!TextUtils.isEmpty(stayCode)) {
                FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo(stayCode, 0, StatisticsTimeUtils.getStayTime
                        ()));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the stay timer that getStayTime reads in onPause and recordStayStatistics.
        StatisticsTimeUtils.setStartTime();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts the first load as soon as the view exists, passing the user's uid and page -1.
        // Every event-driven reload uses the same arguments.
        loadBooks(UserPrefs.getUserUid(), -1);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible restarts the stay timer and records exposure; becoming hidden records
        // stay time. Both are skipped until viewCreated is set, because the hint can arrive before
        // onCreateView binds viewPager.
        if (isVisibleToUser) {
            StatisticsTimeUtils.setStartTime();
            if (viewCreated) {
                this.recordExposureStatistics();
            }
        } else {
            if (viewCreated) {
                this.recordStayStatistics();
            }
        }
    }

    /**
     * Builds the tab strip once and binds it to viewPager so selection and scrolling stay in step.
     * Later calls only ask the adapter to redraw.
     */
    public void initMagicIndicator() {
        if (navigatorAdapter == null) {
            net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getActivity());
            commonNavigator.setLeftPadding(20);
            navigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return categories == null ? 0 : categories.size();
                }

                @Override
                public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int position) {
                    net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
                    simplePagerTitleView.setText(categories.get(position));
                    simplePagerTitleView.setTextSize(18);
                    simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#417FE1"));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a title switches the pager, and the pager's page listener
                            // then updates the saved tab and notifies the title listener.
                            viewPager.setCurrentItem(position);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                    // Returning null draws no selection indicator, so only the title colours mark
                    // the selected tab.
                    return null;
                }
            };
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
        } else {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    OnTitleChangedListener pageTitleListener;

    public void setPageTitleListener(OnTitleChangedListener pageTitleListener) {
        this.pageTitleListener = pageTitleListener;
    }

    /**
     * Shows the progress dialog and asks the presenter for the books. On success it rebuilds the
     * seven buckets, adds every book to bucket 0 and to at most one more bucket by type, then
     * starts a BookSortRunnable on a new thread. On failure it hides the dialog, shows the
     * exception in the state view and sets retry to call loadBooks again with the same arguments.
     */
    public void loadBooks(String tag, int page) {
        showProgressDialog();
        presenter.loadTimeBook(tag, page, response -> {
            LogUtils2.logDebug(tag, "book size : " + response.getDataList().size());
            List<BookObj> booksnew = response.getDataList();
            categorizedBooks.clear();
            // Creates the buckets in categoryNameArray order before sorting, so indexes 0 to 6
            // below match the tab order.
            for (String categoryName : categoryNameArray) {
                categorizedBooks.add(new MineBookObj(categoryName, new ArrayList<>()));
            }
            for (BookObj bookObj : booksnew) {
                // Every book is listed in bucket 0, whatever its type.
                categorizedBooks.get(0).getDataList().add(bookObj);
                // The instanceof checks run in this order, and the first match decides the book's
                // second bucket.
                if (bookObj instanceof ActivitiesBookObj) {
                    categorizedBooks.get(6).getDataList().add(bookObj);
                } else if (bookObj instanceof CalendarBookObj) {
                    CalendarBookObj calendarBookObj = ((CalendarBookObj) bookObj);
                    // Example: a CalendarBookObj whose getIxbetecType is 2 goes to bucket 6 when
                    // its extra's type is 0 or 1. Any other type value, or an extra that is not
                    // valid JSON, leaves it only in bucket 0.
                    if (calendarBookObj.getIxbetecType() == 2) {
                        try {
                            JSONObject wrapper = new JSONObject(calendarBookObj.getExtra());
                            switch (wrapper.getInt("type")) {
                                case 0:
                                    categorizedBooks.get(6).getDataList().add(bookObj);
                                    break;
                                case 1:
                                    categorizedBooks.get(6).getDataList().add(bookObj);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (calendarBookObj.getIxbetecType() == 17) {
                        categorizedBooks.get(6).getDataList().add(bookObj);
                    } else {
                        // Calendar books of any other ixbetec type go to bucket 5.
                        categorizedBooks.get(5).getDataList().add(bookObj);
                    }
                } else if (bookObj instanceof NotebookExtObj) {
                    categorizedBooks.get(4).getDataList().add(bookObj);
                } else if (bookObj instanceof PhotoBookExtObj) {
                    categorizedBooks.get(2).getDataList().add(bookObj);
                } else {
                    // Plain books are sorted by getBookType. A type not listed here, such as 3,
                    // keeps the book only in bucket 0.
                    switch (bookObj.getBookType()) {
                        case 0:
                            categorizedBooks.get(1).getDataList().add(bookObj);
                            break;
                        case 1:
                            categorizedBooks.get(3).getDataList().add(bookObj);
                            break;
                        case 4:
                            categorizedBooks.get(6).getDataList().add(bookObj);
                            break;
                        case 5:
                            categorizedBooks.get(6).getDataList().add(bookObj);
                            break;
                        case 11:
                            categorizedBooks.get(2).getDataList().add(bookObj);
                            break;
                        case 21:
                            categorizedBooks.get(1).getDataList().add(bookObj);
                            break;
                        case 52:
                            categorizedBooks.get(4).getDataList().add(bookObj);
                            break;
                    }
                }
            }
            // The sort runs off the main thread, with this fragment handed to it.
            new Thread(new BookSortRunnable(this)).start();
        }, e -> {
            dismissProgressDialog();
            // Only ApiResponseException messages are toasted, but every error is still shown in
            // the state view.
            if (e instanceof ApiResponseException) {
                ToastUtil.showToast(e.getMessage());
            }
            mStateView.showException(e);
            mStateView.setOnRetryListener(() -> loadBooks(tag, page));
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditPodBookEvent bookEvent) {
        // Only type 3 edit events reload the list, and the event is closed afterwards.
        if (bookEvent.getType() == 3) {
            loadBooks(UserPrefs.getUserUid(), -1);
            bookEvent.close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumBottomDialog.CopyBookEvent copyBookEvent) {
        // Reloads only for the two actions matched here and ignores every other copy-book action.
        if (copyBookEvent.getAction().equals("删除") || copyBookEvent.getAction().equals("复制")) {
            loadBooks(UserPrefs.getUserUid(), -1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyHolderEvent emptyHolder) {
        // Reloads unconditionally, as the two delete handlers below also do.
        loadBooks(UserPrefs.getUserUid(), -1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BookDeleteEvent deleteEvent) {
        loadBooks(UserPrefs.getUserUid(), -1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BookDeletedEvent deletedEvent) {
        loadBooks(UserPrefs.getUserUid(), -1);
    }

    /**
     * Receives the category name of each newly selected page.
     */
    interface OnTitleChangedListener {
        void onPageTitleSelected(String title);
    }

    /**
     * Keeps pages and titles in two parallel lists filled by addFragment, so index i in each list
     * belongs to the same category. getFragments returns the live list, not a copy.
     */
    static class BookPagerAdapter extends FragmentPagerAdapter {
        private final List<BookDetailFragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public BookPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(BookDetailFragment fragment, String title) {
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

        public List<BookDetailFragment> getFragments() {
            return fragments;
        }
    }

}
