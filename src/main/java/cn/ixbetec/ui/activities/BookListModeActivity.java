/*
 * Shows a book's timeline entries in a scrolling list, fetched one calendar month at a time, with
 * a clock and a date header that follow the first visible entry and a calendar popup for jumping
 * between months and days. Startup first fetches the book line, which lists the months that hold
 * entries; findPreviousUnloadedMonth walks it backward, so every month lookup depends on bookLine
 * being set. Loaded months are cached in monthResponses and their entries added to one adapter
 * list. Pulling up, paging the calendar or picking a day decides which month comes next.
 * selectedPosition links scrolling to the clock, the popup's dismiss handler and clickTime.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.support.api.models.BookLineResponse;
import cn.ixbetec.support.api.models.BookListModeItem;
import cn.ixbetec.support.api.models.BookListModeResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.BookListModeAdapter;
import cn.ixbetec.ui.adapters.BookLineCalendarAdapter;
import cn.ixbetec.ui.dialogs.CalendarPopupWindow;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;
import cn.ixbetec.ui.views.ClockView;
import cn.ixbetec.ui.views.calendarview.CalendarDay;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 书列表时间流
 */

public class BookListModeActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.vClockLine)
    View mVClockLine;
    @BindView(R.id.clockView)
    ClockView mClockView;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;

    /**
     * Drives the pull-from-end loading; later code only ever switches its mode to DISABLED, once
     * no earlier month with entries remains.
     */
    PullRefreshHelper refreshHelper;
    String bookId;
    /**
     * Created by the first successful month response and then only added to or patched by
     * reloadMonth; it stays null until then, so handlers that read it assume a month has arrived.
     */
    BookListModeAdapter adapter;

    /**
     * Half the action bar height; used as the clock line's top margin and, minus 4, as the
     * adapter's header offset.
     */
    int headerOffset = 0;
    /**
     * Data index, with header rows excluded, of the entry whose time the clock shows; -1 until the
     * first scroll callback, which makes the popup dismiss handler and clickTime skip their clock
     * update.
     */
    int selectedPosition = -1;

    /**
     * 按年月(year * 100 + month)缓存已加载的每月数据
     */
    SparseArray<BookListModeResponse> monthResponses = new SparseArray<>(10);
    /**
     * Key of the last month sent to the server by loadMonth or reloadMonth; an upload event
     * fetches this month again.
     */
    private int requestedDate = 0;
    /**
     * Null until loadBookLine succeeds; findPreviousUnloadedMonth reads it without a null check.
     */
    BookLineResponse bookLine;
    CalendarPopupWindow calendarPopup;

    /**
     * Overwritten in onCreate by the "sell" extra, which is null when the intent lacks it; passed
     * unchanged to every month request.
     */
    private String sellType = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list_mode);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("book_name"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bookId = getIntent().getStringExtra("book_id");
        sellType = getIntent().getStringExtra("sell");
        // The cast applies before the division, so an odd pixel height rounds down: 113 px gives
        // 56.
        headerOffset = (int) getResources().getDimension(R.dimen.abc_action_bar_default_height_material) / 2;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVClockLine.getLayoutParams();
        layoutParams.topMargin = headerOffset;
        mVClockLine.setLayoutParams(layoutParams);

        //set pull layout
        setupPullRefresh();

        // No month is requested here; loadBookLine's callback starts the first month load once the
        // month index exists.
        loadBookLine();


        calendarPopup = new CalendarPopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, mTvDate);
        // While the popup was open the header showed a calendar month, so closing it puts the
        // selected entry's time back.
        calendarPopup.setOnDismissListener(() -> {
            if (selectedPosition < 0) {
                return;
            }
            updateClock(adapter.getItem(selectedPosition).getDate() * 1000);
        });

        calendarPopup.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                final Calendar c = Calendar.getInstance();
                //第 34000 页对应当前月
                c.add(Calendar.MONTH, position - 34000);
                // The header follows the paged month only while the popup is visible; paging still
                // triggers the load below either way.
                if (calendarPopup.isShowing()) {
                    updateDateHeader("", String.format(getResources().getString(R.string.date_year_month_text), c.get(Calendar
                            .YEAR), c.get(Calendar.MONTH) + 1));
                }
                //多加一个月，用于滑动判断
                c.add(Calendar.MONTH, 1);
                // Starting one month past the page makes the paged month itself the first
                // candidate, so that month loads if it has entries and is not cached; otherwise
                // the nearest earlier such month does.
                int unLoadedDate = findPreviousUnloadedMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);

                // A result of 0 splits into year 0 and month 0, and loadMonth then only ends the
                // refresh and disables pulling.
                loadMonth(unLoadedDate / 100, unLoadedDate % 100);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Handles taps on calendar cells; each cell carries its CalendarDay in the tag_obj tag.
     */
    private AdapterView.OnItemClickListener calendarItemClickListener = new AdapterView
            .OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CalendarDay day = (CalendarDay) view.getTag(R.string.tag_obj);
            if (day == null) {
                return;
            }
            // Days without entries are ignored and the popup stays open.
            if (day.getTimeCount() > 0) {
                //选中一个日期
                int pos = findPositionOfDay(day.getYear(), day.getMonth() + 1, day.getDay());
                pos += adapter.getHeaderCount();
                mPullRefreshList.smoothScrollToPosition(pos);
                calendarPopup.dismiss();
                // Runs after dismiss, so the clock ends on the day's first time rather than on the
                // earlier selection.
                updateClock(day.getTimeList().get(0) * 1000);
            }
        }
    };

    private void loadBookLine() {

        // A response that does not report success is dropped, leaving bookLine null and no month
        // loaded.
        addSubscription(appComponent.getBookLine(bookId)
                .compose(SchedulerTransformers.io())
                .subscribe(new rx.functions.Action1<BookLineResponse>() {
                    @Override
                    public void call(BookLineResponse response) {
                        if (!response.success()) {
                            return;
                        }
                        bookLine = response;
                        // The same cell size is passed for width and height, giving square cells.
                        calendarPopup.setAdapter(new BookLineCalendarAdapter(BookListModeActivity.this, response, calendarItemClickListener,
                                calendarPopup.getCellSize(), calendarPopup.getCellSize()));
                        // A book with no entries has nothing to page through, so pulling is
                        // switched off.
                        if (response.getDataList().size() == 0) {
                            refreshHelper.setMode(PullRefreshHelper.PullMode.DISABLED);
                        }

                        //直接获取最后一个月的数据
                        Calendar c = Calendar.getInstance();
                        // Starting from next month lets the current month be the first candidate,
                        // as in onPageSelected.
                        c.add(Calendar.MONTH, 1);
                        int unLoadedDate = findPreviousUnloadedMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);

                        loadMonth(unLoadedDate / 100, unLoadedDate % 100);
                    }
                }));
    }

    private void setupPullRefresh() {
        pullListener = new PullToRefreshListener() {

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                //加载最后一条所在月之前的月份
                int lastIndex = adapter.getDataCount() - 1;
                BookListModeItem lastItem = adapter.getItem(lastIndex);
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(lastItem.getDate() * 1000);
                int unLoadedDate = findPreviousUnloadedMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
                loadMonth(unLoadedDate / 100, unLoadedDate % 100);
            }

            @Override
            public void onPullProgress(int firstVisibleItemPosition) {
                if (adapter.getDataCount() == 0) return;
                // Subtracting the header rows maps an adapter position to a data index, clamped so
                // a visible header counts as the first entry; the clock changes only when that
                // index changes.
                int actualPos = Math.max(firstVisibleItemPosition - adapter.getHeaderCount(), 0);
                if (actualPos == selectedPosition) {
                    return;
                }
                BookListModeItem item = adapter.getItem(actualPos);
                updateClock(item.getDate() * 1000);
                selectedPosition = actualPos;
            }

            @Override
            public void onScrollStateChanged(int firstVisibleItemPosition) {
                if (adapter.getDataCount() == 0) {
                    return;
                }
                // Same mapping as onPullProgress, applied when the scroll state changes.
                int actualPos = Math.max(firstVisibleItemPosition - adapter.getHeaderCount(), 0);
                if (actualPos == selectedPosition) {
                    return;
                }
                BookListModeItem item = adapter.getItem(actualPos);
                updateClock(item.getDate() * 1000);
                selectedPosition = actualPos;
            }

        };

        refreshHelper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout);
        refreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FROM_END);
        refreshHelper.setPullListener(pullListener);
    }

    PullToRefreshListener pullListener;

    /**
     * 找到下个连续的未加载的年月
     *
     * @param month 1-12
     * @return year * 100 + month，没有时返回不大于 0 的值
     */
    private int findPreviousUnloadedMonth(int year, int month) {
        // Walks back through the book line's months: each pass asks for the month before the
        // current key, reads the result as year * 100 + month, and stops at the first positive key
        // not in the cache. Example: from month 6 of year Y, with months 5 and 3 listed and 5
        // cached, the first pass gives 5 and continues, the second gives 3 and returns it. A
        // non-positive result ends the loop and is returned as is.
        int yearMonth = year * 100 + month;
        do {
            yearMonth = bookLine.getPreKeyDateList(yearMonth / 100, yearMonth % 100);
            if (yearMonth > 0 && monthResponses.get(yearMonth) == null) {
                break;
            }
        } while (yearMonth > 0);
        return yearMonth;
    }


    private void loadMonth(int year, final int month) {
        int yearMonth = year * 100 + month;
        // Fetches only when the month is uncached and the key is non-zero; otherwise the else
        // branch ends the pending refresh.
        if (monthResponses.get(yearMonth) == null && yearMonth != 0) {
            requestedDate = yearMonth;
            // The month is sent as a two-digit string, so 3 becomes "03", and the year as text;
            // the other arguments are fixed.
            addSubscription(
                    appComponent.getBookTime(bookId, String.format("%02d", month), "" + year, sellType, "2147483647", "2")
                            .compose(SchedulerTransformers.io())
                            .subscribe(new rx.functions.Action1<BookListModeResponse>() {
                                @Override
                                public void call(BookListModeResponse response) {
                                    refreshHelper.finishRefresh();
                                    if (!response.success()) return;
                                    int key = year * 100 + month;
                                    // Checked again because two requests for the same month can be
                                    // in flight, for example from calendar paging and a pull;
                                    // without it the second response would add duplicate entries.
                                    if (monthResponses.get(key) == null) {
                                        monthResponses.put(key, response);
                                        if (adapter == null) {
                                            adapter = new BookListModeAdapter(BookListModeActivity.this, response.dataList, headerOffset - 4);
                                            mPullRefreshList.setAdapter(adapter);
                                        } else {
                                            // The new month's entries go after those already
                                            // shown, in the order responses arrive.
                                            adapter.getData().addAll(response.dataList);
                                        }
                                        adapter.notifyDataSetChanged();

                                        if (bookLine != null) {
                                            // Once no earlier unloaded month remains, pull-up
                                            // loading is turned off.
                                            int nextMonth = findPreviousUnloadedMonth(year, month);
                                            if (nextMonth == 0) {
                                                refreshHelper.setMode(PullRefreshHelper.PullMode.DISABLED);
                                            }
                                        }
                                    }
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    refreshHelper.finishRefresh();
                                }
                            }));
        } else {
            refreshHelper.finishRefresh();
            // && binds tighter than ||, so pulling is disabled when the book line shows nothing
            // earlier, or whenever the key is 0.
            if (bookLine != null && findPreviousUnloadedMonth(year, month) == 0 || yearMonth == 0) {
                refreshHelper.setMode(PullRefreshHelper.PullMode.DISABLED);
            }
        }
    }

    private void reloadMonth(int year, final int month) {
        int yearMonth = year * 100 + month;
        // Unlike loadMonth this fetches even when the month is cached; a 0 key only ends the
        // refresh and disables pulling.
        if (yearMonth == 0) {
            refreshHelper.finishRefresh();
            if (bookLine != null && findPreviousUnloadedMonth(year, month) == 0 || yearMonth == 0) {
                refreshHelper.setMode(PullRefreshHelper.PullMode.DISABLED);
            }
            return;
        }
        requestedDate = yearMonth;
        addSubscription(
                appComponent.getBookTime(bookId, String.format("%02d", month), "" + year, sellType, "2147483647", "2")
                        .compose(SchedulerTransformers.io())
                        .subscribe(new rx.functions.Action1<BookListModeResponse>() {
                            @Override
                            public void call(BookListModeResponse response) {
                                refreshHelper.finishRefresh();
                                if (!response.success()) return;
                                int key = year * 100 + month;
                                // An existing cache entry is kept, so after a reload the cache
                                // still holds the earlier response.
                                if (monthResponses.get(key) == null) {
                                    monthResponses.put(key, response);
                                }

                                if (adapter == null) {
                                    adapter = new BookListModeAdapter(BookListModeActivity.this, response.dataList, headerOffset - 4);
                                    mPullRefreshList.setAdapter(adapter);
                                } else {
                                    // Unlike loadMonth, this replaces the fetched month's items
                                    // in place instead of appending them.
                                    List<BookListModeItem> data = adapter.getData();
                                    int insertAt = data.size();
                                    Calendar c = Calendar.getInstance();
                                    // Scanning from the end keeps removals from shifting indices
                                    // still to be visited, and insertAt ends at the lowest removed
                                    // index. Example: 8 items with indices 3 to 5 in the month are
                                    // removed at 5, 4, 3 and the new items go in at 3; with no
                                    // match they go at the end.
                                    for (int i = data.size() - 1; i >= 0; i--) {
                                        // Item dates are in seconds and are scaled to milliseconds
                                        // for Calendar.
                                        c.setTimeInMillis(data.get(i).getDate() * 1000);
                                        if (c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH) + 1 == key) {
                                            data.remove(i);
                                            insertAt = i;
                                        }
                                    }
                                    data.addAll(insertAt, response.dataList);
                                }
                                adapter.notifyDataSetChanged();
                                if (bookLine != null) {
                                    int nextMonth = findPreviousUnloadedMonth(year, month);
                                    if (nextMonth == 0) {
                                        refreshHelper.setMode(PullRefreshHelper.PullMode.DISABLED);
                                    }
                                }
                            }
                        }));

    }

    public void clickItemView(View view) {
        // Picks the target screen by the clicked view's id; the row view carries its item in
        // tag_obj, the others carry an id string in tag_index. Other ids do nothing.
        switch (view.getId()) {
            case R.id.rlMainItem:
                BookListModeItem mode = (BookListModeItem) view.getTag(R.string.tag_obj);
                TimeDetailActivity.launchWithTimeObj(this, new TimeObj(mode));
                break;
            case R.id.rlPhoto:
                TimePhotoDetailActivity.start(this, (String) view.getTag(R.string.tag_index),true,null,0);
                break;
            case R.id.dynamic_comment_count_tv:
                CommentDetailActivity.launch(this, (String) view.getTag(R.string.tag_index), "2", view);
                break;
            case R.id.tvBookName:
                TimeBookDetailActivity.start(this, (String) view.getTag(R.string.tag_index), 0, 1);
                break;
        }
    }

    public void clickTime(View view) {
        // Closing the popup puts back the selected entry's time. When opening, showAtAnchor runs
        // first so updateDateHeader sees the popup showing and uses the larger style for the
        // current month, with the time view hidden.
        if (calendarPopup.isShowing()) {
            calendarPopup.dismiss();
            if (selectedPosition < 0) {
                return;
            }
            updateClock(adapter.getItem(selectedPosition).getDate() * 1000);
        } else {
            calendarPopup.showAtAnchor(view);
            final Calendar c = Calendar.getInstance();
            updateDateHeader("", String.format(getResources().getString(R.string.date_year_month_text), c.get(Calendar
                    .YEAR), c.get(Calendar.MONTH) + 1));
        }
    }

    /**
     * Each upload event fetches the last requested month again and splices it into the list; if no
     * month was requested yet the key is 0 and only pulling is disabled.
     */
    @Subscribe
    public void onEvent(UploadHolder uploadHolder) {
        reloadMonth(requestedDate / 100, requestedDate % 100);
    }

    /**
     * onCreate reads the three extras back under the same keys.
     */
    public static void launch(Context context, String bookId, String bookName, String sell) {
        Intent intent = new Intent(context, BookListModeActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_name", bookName);
        intent.putExtra("sell", sell);
        context.startActivity(intent);
    }

    /**
     * time is in milliseconds, so callers scale item dates by 1000. The clock face gets the
     * 12-hour HOUR field while the header text uses HOUR_OF_DAY; while the popup is open only the
     * clock moves and the header keeps the calendar month.
     */
    private void updateClock(long time) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(time);
        mClockView.setTime(now.get(Calendar.HOUR), now.get(Calendar.MINUTE));
        if (!calendarPopup.isShowing()) {
            updateDateHeader(String.format(getResources().getString(R.string.clock_time), now.get(Calendar.HOUR_OF_DAY),
                    now.get(Calendar.MINUTE)), String.format(getResources().getString(R.string.clock_date), now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)));
        }
    }

    ////////////////////////////
    // Utility

    /**
     * Find out the index of timeline with date.
     *
     * @param mm   1-based
     * @return 当天第一条timeline的index，没有则返回0
     */
    private int findPositionOfDay(int yyyy, int mm, int dd) {
        // Builds the day's window in the default time zone, from 00:00:01 to 23:59:59, and returns
        // the first data index whose time lies strictly inside it.
        List<BookListModeItem> items = adapter.getData();
        Calendar calendar = Calendar.getInstance();
        calendar.set(yyyy, mm - 1, dd, 23, 59, 59);
        long dayEnd = calendar.getTimeInMillis();
        calendar.set(yyyy, mm - 1, dd, 0, 0, 1);
        long dayStart = calendar.getTimeInMillis();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getDate() * 1000 > dayStart && items.get(i).getDate() * 1000 < dayEnd) {
                return i;
            }
        }
        return 0;
    }

    private void updateDateHeader(String time, String date) {
        // The larger date style is used while the popup shows a month, the smaller one beside the
        // time otherwise; an empty time string hides the time view.
        if (calendarPopup.isShowing()) {
            mTvDate.setTextAppearance(getApplicationContext(), R.style.TFTextMediumAppearance);
        } else {
            mTvDate.setTextAppearance(getApplicationContext(), R.style.TFTextSmallAppearance);
        }
        mTvTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        mTvTime.setText(time);
        mTvDate.setText(date);
    }

}
