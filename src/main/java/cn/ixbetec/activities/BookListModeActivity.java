/*
 * Shows one book's time entries as a pull-to-refresh list, loaded one month at a time, with a
 * clock and date labels for the selected entry. onCreate reads the extras that start puts,
 * positions the clock line, sets up the refresh helper and requests the book line. Month results
 * are cached in monthResponses under a year*100+month key. loadMonthLines skips cached months, and
 * findPreviousDateKey walks back through bookLineResponse to the nearest uncached month. A date
 * popup, toggled by clickTime, switches the labels between the current year-month and the selected
 * entry's time.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.BookListModeAdapter;
import cn.ixbetec.api.models.BookLineResponse;
import cn.ixbetec.api.models.BookListModeItem;
import cn.ixbetec.api.models.BookListModeResponse;
import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.DatePopup;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.ClockView;

import com.wbtech.ums.UmsAgent;

import java.util.Calendar;
import java.util.List;

public class BookListModeActivity extends BaseAppCompatActivity {
    /**
     * Puts the three extras that onCreate reads back. sell is passed on unchanged to each month
     * query.
     */
    public static void start(Context context, String bookId, String bookName, String sell) {
        Intent intent = new Intent(context, BookListModeActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_name", bookName);
        intent.putExtra("sell", sell);
        context.startActivity(intent);
    }

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @Bind(R.id.clock_view)
    ClockView mClockView;
    @Bind(R.id.time_line)
    View mVClockLine;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_date)
    TextView mTvDate;

    PullRefreshHelper refreshHelper;

    /**
     * 顶部预留时间刻度线距离顶部格式
     */
    int clockLineTop = 0;
    BookListModeAdapter adapter;

    PullRefreshListener refreshListener;
    String bookId;
    /**
     * Null until the book line has loaded. findPreviousDateKey dereferences it, so it must not run
     * before then.
     */
    BookLineResponse bookLineResponse;
    DatePopup datePopup;

    /**
     * 当前点击要查看的item位置
     */
    int selectedPosition = -1;
    /**
     * Caches month responses by year*100+month, so March 2016 is stored under 201603. The 10 is
     * only the initial capacity.
     */
    SparseArray<BookListModeResponse> monthResponses = new SparseArray<>(10);
    private String sell = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("book_name"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bookId = getIntent().getStringExtra("book_id");
        // This replaces the "0" default with the extra, which is null when the intent lacks it.
        sell = getIntent().getStringExtra("sell");
        // The cast applies to the dimension before the integer division. A width_gap of 25.0
        // becomes 25, then 12.
        clockLineTop = (int) getResources().getDimension(R.dimen.width_gap) / 2;
        // The cast requires mVClockLine's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVClockLine.getLayoutParams();
        layoutParams.topMargin = clockLineTop;
        mVClockLine.setLayoutParams(layoutParams);

        // refreshHelper is created here, before any load, because loadMonthLines calls it in both
        // branches.
        initPullRefresh();
        loadBookInfo();

        datePopup = new DatePopup(this, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, mTvDate);
        // Closing the popup by any route puts the clock and labels back to the selected entry.
        datePopup.setOnDismissListener(() -> updateClockFromSelection());
        datePopup.setOnDateSelectListener(new BookListDateSelectListener(this));
    }

    /**
     * Item dates are seconds, so they are scaled to milliseconds. Nothing happens while
     * selectedPosition is still -1.
     */
    final void updateClockFromSelection() {
        if (selectedPosition >= 0) {
            updateClock(adapter.getItem(selectedPosition).getDate() * 1000l);
        }
    }

    /**
     * 加载书上时间线内容
     */
    private void loadMonthLines(int year, int month) {
        // Combines year and month into one key, so year 2016 and month 3 give 201603. The month is
        // zero-padded to "03" in the request.
        int key = year * 100 + month;
        // key为0时不再加载
        if (monthResponses.get(key) == null && key != 0) {
            addSubscription(apiService.queryBookMonthTimes(bookId, String.format("%02d", month), year + "", sell, Integer.MAX_VALUE + "", "2")
                    .a(RxSchedulers.applySchedulers())
                    .c(new BookMonthSubscriber(this, year, month)));
        } else {
            // The month is already cached or the key is 0, so the spinner stops at once. By Java
            // precedence, refresh is disabled when the key is 0, or when the book line is loaded
            // and no earlier uncached month exists.
            refreshHelper.refreshComplete();
            if (bookLineResponse != null && findPreviousDateKey(year, month) == 0 || key == 0)
                refreshHelper.setMode(RefreshMode.DISABLED);
        }
    }

    private void loadBookInfo() {
        addSubscription(apiService.queryBookLine(bookId).a(RxSchedulers.applySchedulers())
                .c(new BookLineSubscriber(this)));
    }


    private void initPullRefresh() {
        refreshListener = new BookListRefreshListener(this);
        // Starts in PULL_FROM_END mode. loadMonthLines switches it to DISABLED once nothing
        // earlier is left to load.
        refreshHelper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout).setMode(RefreshMode.PULL_FROM_END).setRefreshListener(refreshListener);
    }

    /**
     * Expects milliseconds. The labels are updated only while the popup is hidden, so the popup's
     * year-month label is not overwritten. Calendar.MONTH is 0-based, hence the +1.
     */
    private void updateClock(long date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        mClockView.updateTime(c.get(Calendar.HOUR), c.get(Calendar.MINUTE));

        if (!datePopup.isShowing()) {
            updateDateLabels(String.format(getResources().getString(R.string.mmdd), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)),
                    String.format(getResources().getString(R.string.yyyy_mm_dd),
                            c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
        }
    }

    /**
     * Toggles the popup. On showing it, an empty time hides mTvTime, and the date label shows
     * today's year and month.
     */
    public void clickTime(View view) {
        //如果已经显示着，则隐藏掉
        if (datePopup.isShowing()) {
            datePopup.dismiss();

            if (selectedPosition >= 0) {
                updateClock(adapter.getItem(selectedPosition).getDate() * 1000l);
            }
        } else {
            UmsAgent.b(this, "time_list_selection");
            datePopup.show(view);
            Calendar c = Calendar.getInstance();
            updateDateLabels("", String.format(getResources().getString(R.string.yyyy_mm), c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1));
        }
    }

    /**
     * 查找给定日期的第一条内容的位置，month从1开始，找不到时返回0
     */
    final int findItemIndex(int year, int month, int date) {
        // Matches items whose second-based date falls strictly between 00:00:01 and 23:59:59 of
        // the day. Calendar months are 0-based, so month 3 is set as 2. The first match wins, and
        // 0 is returned both for a match at the top and for no match.
        List<BookListModeItem> list = adapter.getListData();
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.set(year, month - 1, date, 23, 59, 59);
        long max = aCalendar.getTimeInMillis();
        aCalendar.set(year, month - 1, date, 0, 0, 1);
        long min = aCalendar.getTimeInMillis();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDate() * 1000l > min && list.get(i).getDate() * 1000l < max) {
                return i;
            }
        }
        return 0;
    }

    private void updateDateLabels(String time, String date) {
        // The date label uses the dark style while the popup is open. An empty time hides the time
        // label.
        if (datePopup.isShowing()) {
            mTvDate.setTextAppearance(getApplicationContext(), R.style.RegularTextView_Dark);
        } else {
            mTvDate.setTextAppearance(getApplicationContext(), R.style.RegularTextView);
        }
        mTvTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        mTvTime.setText(time);
        mTvDate.setText(date);
    }

    /**
     * 根据给出的年月，获取之前最近的尚未加载的月份key，month从1开始
     */
    final int findPreviousDateKey(int year, int month) {
        // Splits the key back into year and month, so 201603 becomes 2016 and 3. It asks
        // bookLineResponse for the previous key and skips months already cached. The loop ends
        // when the key is 0 or below, so a non-positive result means none remain.
        int key = year * 100 + month;
        do {
            key = bookLineResponse.getPreKeyDateList(key / 100, key % 100);
            if (key > 0 && monthResponses.get(key) == null) {
                return key;
            }

        } while (key > 0);

        return key;
    }

    /**
     * Dispatches on the clicked view's id and reads its argument from the view's tags. In the
     * tv_name case, the local bookId is the tagged value and shadows the activity's field.
     */
    public void clickItemView(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                UmsAgent.b(this, "my_uc_book");
                String bookId = (String) view.getTag(R.string.tag_obj);
                TimeBookDetailActivity.launch(this, bookId, 0, 1);
                break;
            case R.id.layout_time_item: //点击时间线
                BookListModeItem bookListModeItem = (BookListModeItem) view.getTag(R.string.tag_ex);
                TimeObj timeItem = new TimeObj(bookListModeItem);
                TimeDetailActivity.start(this, timeItem);
                break;
            case R.id.tv_times:
                UmsAgent.b(this, "time_list_comment");
                String tId = (String) view.getTag(R.string.tag_obj);
                CommentDetailActivity.start(this, tId, "2", view);
                break;
            case R.id.iv_photo: //点击图片
                String timeId = (String) view.getTag(R.string.tag_obj);
                TimePhotoDetailActivity.start(this, timeId, true, null, 0);
                break;
        }
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "Discovery| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);

    }
}
