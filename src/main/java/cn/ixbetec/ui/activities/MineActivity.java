/*
 * Shows one user's profile page: a header with the user's details, a card list of that user's time
 * entries loaded page by page, and a clock and date strip with a calendar popup that both follow
 * the list. reqData loads the profile, sets up the header and the calendar adapter, clears the
 * list and then calls loadTimeList(1). Each non-empty page is appended to timeItems, which the
 * adapter shares, and advances the page counter. Scroll callbacks from PullRefreshHelper set the
 * clock from the first visible row and turn the calendar one month when that row's month passes
 * selectedItem's month. Tapping a calendar day scrolls the list to that day, and EventBus events
 * update like counts, remove rows or forward view clicks into itemViewClick.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.event.ViewHolderRef;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.MyInfoResponse;
import cn.ixbetec.support.api.models.MyTimeItem;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.MyTimeAdapter;
import cn.ixbetec.ui.adapters.MyInfoCalendarAdapter;
import cn.ixbetec.ui.dialogs.CalendarPopupWindow;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;
import cn.ixbetec.ui.views.ClockView;
import cn.ixbetec.ui.views.MineHeaderView;
import cn.ixbetec.ui.views.calendarview.CalendarDay;
import cn.ixbetec.ui.views.calendarview.CalendarUtils;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("unchecked")
public class MineActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    @BindView(R.id.lvContent)
    RecyclerView mLvContent;

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;


    @BindView(R.id.mine_head)
    MineHeaderView mineHeaderView;

    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.llClockView)
    LinearLayout mLlClockView;
    @BindView(R.id.clockView)
    ClockView mClockView;
    @BindView(R.id.tvTime)
    TextView mTvTime;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Counts responses that returned at least one item; a pull-down asks loadTimeList for the
     * page after it.
     */
    private int page;

    /**
     * Built over timeItems in onCreate, so rows appended to timeItems appear after a notify call.
     */
    MyTimeAdapter adapter;
    /**
     * The profile owner, read from the "member_info" extra; its id is sent with every request and
     * compared with the signed-in uid.
     */
    UserObj user;
    /**
     * Set only by a successful reqData; headerClick reads it, so the header buttons depend on the
     * profile having loaded.
     */
    MyInfoResponse infoResponse;
    /**
     * The row the calendar page is aligned with; the scroll callbacks compare the yyyyMM of the
     * first visible row against it.
     */
    MyTimeItem selectedItem;
    CalendarPopupWindow calendarDialog;

    @BindView(R.id.mine_time_null)
    FrameLayout mMineTimeNull;


    @BindView(R.id.stateView)
    TFStateView mStateView;

    /**
     * Half the screen width in pixels; onCreate passes this value minus 4 to the adapter.
     */
    int halfScreenWidth = 0;
    /**
     * Filled the first time a scroll callback runs while it is still 0.
     */
    int clockViewTop = 0;
    /**
     * Adapter index the clock was last set from; it stays -1 until a scroll callback records a
     * row, and clickTime and the popup's dismiss handler check it before use.
     */
    int lastPosition = -1;


    PullToRefreshListener scrollListener;
    PullRefreshHelper pullRefresh;

    /**
     * Must run after the adapter exists, because the listener reads adapter, and before reqData,
     * because the load callbacks call pullRefresh.
     */
    private void initPullRefresh() {
        scrollListener = new PullToRefreshListener() {
            @Override
            public void onPullProgress(int firstVisibleItem) {
                if (clockViewTop == 0) {
                    clockViewTop = mineHeaderView.getClockViewTop() - DisplayUtils.getScreenWidth(MineActivity.this);
                }
                if (adapter.getDataCount() == 0) {
                    return;
                }

                // A negative position such as -1 is treated as the first row.
                firstVisibleItem = Math.max(firstVisibleItem, 0);
                // Work is done only when the first visible row has changed, so repeated callbacks
                // for the same row cost nothing.
                if (firstVisibleItem != lastPosition && adapter.getItem(firstVisibleItem) != null) {
                    MyTimeItem item = adapter.getItem(firstVisibleItem);

                    // While a smooth scroll runs, the calendar page is left alone and only the
                    // clock follows the list.
                    if (!mLvContent.getLayoutManager().isSmoothScrolling()) {
                        // Months are compared as yyyyMM integers, so their numeric order matches
                        // calendar order, including a step from December back across a year
                        // boundary.
                        int oldYearMonth = Integer.parseInt(DateFormatter.format("yyyyMM", selectedItem.getDate() * 1000L));
                        int currentYearMonth = Integer.parseInt(DateFormatter.format("yyyyMM", item.getDate() * 1000L));
                        if (currentYearMonth < oldYearMonth) {
                            // This callback only moves the calendar back one month;
                            // onScrollStateChanged handles the move forward.
                            calendarDialog.shiftPage(-1);
                            selectedItem = item;
                        }
                    }
                    // getDate is in seconds; multiplying by 1000L gives milliseconds, and the long
                    // literal keeps the product from overflowing int.
                    updateClock(item.getDate() * 1000L);
                    lastPosition = firstVisibleItem;
                }
            }

            @Override
            public void onScrollStateChanged(int firstVisibleItem) {
                if (clockViewTop == 0) {
                    // Here the raw header value is stored, without the screen-width subtraction
                    // used in onPullProgress.
                    clockViewTop = mineHeaderView.getClockViewTop();
                }

                if (adapter.getDataCount() == 0) {
                    // With no rows there is nothing to track, but the refresh indicator still has
                    // to be stopped.
                    pullRefresh.finishRefresh();
                    return;
                }
                firstVisibleItem = Math.max(firstVisibleItem, 0);
                if (firstVisibleItem != lastPosition && adapter.getItem(firstVisibleItem) != null) {
                    MyTimeItem item = adapter.getItem(firstVisibleItem);

                    if (!mLvContent.getLayoutManager().isSmoothScrolling()) {
                        int oldYearMonth = Integer.parseInt(DateFormatter.format("yyyyMM", selectedItem.getDate() * 1000L));
                        int currentYearMonth = Integer.parseInt(DateFormatter.format("yyyyMM", item.getDate() * 1000L));
                        // Mirrors onPullProgress: only a later month moves the calendar forward
                        // one page.
                        if (currentYearMonth > oldYearMonth) {
                            calendarDialog.shiftPage(1);
                            selectedItem = item;
                        }
                    }
                    updateClock(item.getDate() * 1000L);
                    lastPosition = firstVisibleItem;
                }
            }

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                // page only advances when a response brings items, so after an empty reply the
                // next pull asks for the same page again.
                loadTimeList(page + 1);
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                if (adapter.getDataCount() == 0) {
                    // With no rows loaded, a pull-up fetches nothing, so the spinner is stopped at
                    // once.
                    pullRefresh.finishRefresh();
                }
            }
        };
        pullRefresh = new PullRefreshHelper(this, mLvContent, mPtrLayout);
        // Pulling starts enabled at the list's end; loadTimeList and showEmptyState change the
        // mode later.
        pullRefresh.setPullMode(PullRefreshHelper.PullMode.PULL_FROM_END);
        pullRefresh.setOnPullListener(scrollListener);
    }

    /**
     * Passed to the adapter in onCreate; reqData clears it and loadTimeList appends to it.
     */
    private List<MyTimeItem> timeItems;

    /**
     * Swaps the list and state view for the empty placeholder and turns pulling off.
     */
    private void showEmptyState() {
        mStateView.setVisibility(View.GONE);
        pullRefresh.setPullMode(PullRefreshHelper.PullMode.DISABLED);
        mPtrLayout.setVisibility(View.GONE);
        mMineTimeNull.setVisibility(View.VISIBLE);
    }

    /**
     * Requests one page of up to 60 entries for user; the argument is the page sent, while the
     * field page counts replies that brought items.
     */
    private void loadTimeList(int page) {
        // doOnTerminate stops the refresh indicator whether the request succeeds or fails, and
        // errors are shown in the state view.
        addSubscription(apiService.getMyTimeLine(
                page, 60, user.getUserId(), "0", "00", "")
                .compose(SchedulerTransformers.io())
                .doOnTerminate(() -> pullRefresh.finishRefresh())
                .subscribe(response -> {
                    // Content is shown before the success check, so even an unsuccessful reply
                    // clears the loading view.
                    mStateView.showContent();
                    if (!response.success()) return;

                    // After every non-empty page the clock jumps to that page's first row, and
                    // selectedItem is reset to the very first loaded row.
                    if (response.getDataList().size() > 0) {
                        this.page++;
                        updateClock(((MyTimeItem) response.getDataList().get(0)).getDate() * 1000L);
                        timeItems.addAll(response.getDataList());
                        selectedItem = timeItems.get(0);
                    }
                    adapter.notifyDataSetChanged();

                    // A page with fewer than 50 items is taken as the last page and pulling is
                    // turned off; for example, 30 items disable pulling and 60 keep it on.
                    if (response.getDataList().size() < 50) {
                        pullRefresh.setPullMode(PullRefreshHelper.PullMode.DISABLED);
                    } else {
                        pullRefresh.setPullMode(PullRefreshHelper.PullMode.PULL_FROM_END);
                    }
                }, e -> mStateView.showError(e)));
    }

    /**
     * Retrying from the state view calls this again and repeats the whole sequence.
     */
    private void reqData() {
        mStateView.showLoading();
        addSubscription(apiService.getTimeLine(
                user.getUserId())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // An unsuccessful reply returns here and leaves the loading view showing.
                    if (!response.success()) return;

                    appBarLayout.setVisibility(View.VISIBLE);
                    mLlClockView.setVisibility(View.VISIBLE);

                    infoResponse = response;
                    mineHeaderView.setStatusIcon(infoResponse.getRelationshipResource());
                    collapsingToolbarLayout.setTitle(infoResponse.getUserInfo().getNickName());

                    calendarDialog.setAdapter(new MyInfoCalendarAdapter(
                            MineActivity.this,
                            response,
                            dateClickListener,
                            calendarDialog.getCellSize(),
                            calendarDialog.getCellSize()));

                    // An empty data list shows the placeholder, but the header is still filled and
                    // the time list is still requested below.
                    if (response.getDataList().size() == 0) {
                        showEmptyState();
                    }

                    mineHeaderView.setUserInfo(response);

                    Calendar startCal = Calendar.getInstance();
                    startCal.add(Calendar.MONTH, 1);
                    // Clearing the rows and resetting page before loading page 1 keeps a retry
                    // from appending onto old rows; the first non-empty reply then sets page to 1.
                    timeItems.clear();
                    page = 0;
                    adapter.notifyDataSetChanged();
                    loadTimeList(1);
                }, e -> {
                    mStateView.showError(e);
                }));
    }


    /**
     * A tap on a day that has entries scrolls the list to that day's first row, closes the popup
     * and sets the clock from that row.
     */
    private AdapterView.OnItemClickListener dateClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CalendarDay day = (CalendarDay) view.getTag(R.string.tag_obj);
            CalendarUtils.updateDate(day, MineActivity.this);

            if (day == null) return;

            if (day.getTimeCount() > 0) {
                // The day's month is 0-based here, so one is added; findPositionByDate subtracts
                // it again for Calendar.
                int sPosition = findPositionByDate(day.getYear(), day.getMonth() + 1, day.getDay());
                MyTimeItem item = adapter.getItem(sPosition);
                selectedItem = item;
                ((LinearLayoutManager) mLvContent.getLayoutManager()).scrollToPositionWithOffset(sPosition, 0);
                calendarDialog.dismiss();
                updateClock(item.getDate() * 1000L);
            }
        }
    };


    /**
     * Toggles the calendar popup from the clock strip.
     */
    public void clickTime(View v) {
        if (calendarDialog.isShowing()) {
            calendarDialog.dismiss();
            // With no row seen yet, or the row no longer in the data, the clock is left as is.
            if (lastPosition < 0 || lastPosition >= adapter.getDataCount()) return;
            updateClock(adapter.getItem(lastPosition).getDate() * 1000L);
        } else {
            calendarDialog.showAtAnchor(v);
            int[] locations = new int[2];
            mLlClockView.getLocationOnScreen(locations);

            // Uses the first eight characters of the date text as a month heading with the time
            // hidden, so the text needs at least eight characters or substring throws.
            String yearMonth = mTvDate.getText().toString().substring(0, 8);
            updateDateHeader("", yearMonth);
        }
    }

    /**
     * Dispatches header taps by view id; the mail, follow, book-count and avatar branches read
     * infoResponse.
     */
    public void headerClick(View view) {
        switch (view.getId()) {
            case R.id.btnSendMail:
                DialogActivity.launch(this, infoResponse.getUserInfo(), null);
                break;
            case R.id.btnStatus:
                // changeRelationship is called again in the error handler to undo the local
                // change, so the shown state falls back when the request fails.
                addSubscription(apiService.attentionUser(user.getUserId(), "" + infoResponse.changeRelationship())
                        .compose(SchedulerTransformers.io())
                        .subscribe(response -> {
                            mineHeaderView.setStatusIcon(infoResponse.getRelationshipResource());
                            showMessage2(((BaseResponse) response).info);
                            // After a successful change, EventBus subscribers receive an IntHolder
                            // with code 2.
                            EventBus.getDefault().post(new IntHolder(2));
                        }, e -> {
                            infoResponse.changeRelationship();
                        }));
                break;
            case R.id.tvBookCount:
                MineTimeBookActivity.launchForUser(this,
                        infoResponse.getUserInfo().getUserId(),
                        infoResponse.getUserInfo().getNickName());
                break;
            case R.id.tvFollowed:
                AttentionFansActivity.start(this, 2, 1, user.getUserId(), false);
                break;
            case R.id.tvFollowing:
                AttentionFansActivity.start(this, 1, 1, user.getUserId(), false);
                break;
            case R.id.ivUserLogo:
                SinglePhotoViewerActivity.start(this, infoResponse.getUserInfo().getAvatar());
                break;
        }
    }


    /**
     * Routes clicks from list rows by view id; tag_index holds a time id string and tag_obj holds
     * the row object. It is also reached through onEvent(ViewHolderRef).
     */
    public void itemViewClick(View view) {

        switch (view.getId()) {
            case R.id.dynamic_comment_count_tv:
                CommentDetailActivity.launch(this, (String) view.getTag(R.string.tag_index), "2", view);
                break;
            case R.id.tv_book_name: {
                TimeObj timeObj = ((TimeObj) view.getTag(R.string.tag_obj));
                // A time that is already in a book opens that book. Otherwise, only on the
                // signed-in user's own page, the book list opens with request code 30, and
                // onActivityResult handles the result.
                if (!TextUtils.isEmpty(timeObj.getBookId())) {
                    PodActivity.startPod(this, "" + timeObj.getBookId(), 2, 1);
                } else {
                    if (user.getUserId().equals(UserPrefs.getUserUid())) {
                        BookListActivity.startWithTimeId(this, "" + timeObj.getBookId(), timeObj.getTimeId(), 30);
                    }
                }
            }
            break;
            case R.id.rlPhoto:
                TimePhotoDetailActivity.start(this, (String) view.getTag(R.string.tag_index), true, null, 0);
                break;
            case R.id.rlMainItem: {
                // The row is wrapped in a TimeObj with the profile user before the detail screen
                // opens.
                TimeObj timeObj = new TimeObj((MyTimeItem) view.getTag(R.string.tag_obj), user);
                TimeDetailActivity.launchWithTimeObj(this, timeObj);
            }

            break;
        }
    }

    /**
     * For request code 30, sets the chosen book on the matching row at once, then asks the server
     * to move the time and redraws the row only if the server accepts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 30:
                if (data == null) break;
                String timeId = data.getStringExtra("result_time_id");
                String bookName = data.getStringExtra("result_book_name");
                String bookId = data.getStringExtra("result_book_id");

                if (TextUtils.isEmpty(timeId)) return;
                List<MyTimeItem> items = adapter.getData();

                // Only the first row with that id is changed.
                for (MyTimeItem timeItem : items) {
                    if (timeItem.getTimeId().equals(timeId)) {
                        timeItem.setBookId(bookId);
                        timeItem.setBookTitle(bookName);
                        addSubscription(apiService.editTimeBelong(timeId, bookId)
                                .compose(SchedulerTransformers.io())
                                .subscribe(response -> {
                                    if (response.success()) {
                                        // indexOf finds the row again when the reply arrives,
                                        // because the list may have changed in the meantime.
                                        adapter.notifyItemChanged(items.indexOf(timeItem));
                                    }
                                }, throwable -> {
                                }));
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Views are bound before any use; timeItems and adapter exist before initPullRefresh, and
     * pullRefresh exists before reqData's callbacks call it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The parsed color has zero alpha, so the title is invisible while the toolbar is expanded
        // and shows only when it collapses.
        collapsingToolbarLayout.setExpandedTitleColor(Color.parseColor("#00000000"));

        halfScreenWidth = DisplayUtils.getScreenWidth(this) / 2;
        // Requires the "member_info" extra that start() puts in; without it user is null and the
        // next line throws.
        user = getIntent().getParcelableExtra("member_info");
        // On the signed-in user's own page the app bar starts collapsed.
        if (user.getUserId().equals(UserPrefs.getUserUid())) {
            appBarLayout.setExpanded(false);
        }

        MyTimeItem myTimeFooterItem = new MyTimeItem();
        myTimeFooterItem.itemType = 2;
        timeItems = new ArrayList<>();

        adapter = new MyTimeAdapter(this, timeItems, user, halfScreenWidth - 4);
        adapter.setCardMode(true);
        initPullRefresh();
        // Tapping the toolbar smooth-scrolls the list back to the top.
        mToolBar.setOnClickListener((view) -> mLvContent.smoothScrollToPosition(0));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mLvContent.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#f2f2f2"));
        itemDecoration.setPaint(paint);
        itemDecoration.setDividerSize(getResources().getDimensionPixelOffset(R.dimen.view_space_normal));
        mLvContent.addItemDecoration(itemDecoration);
        mLvContent.setAdapter(adapter);

        reqData();

        calendarDialog = new CalendarPopupWindow(this, -1, -2);
        // When the popup closes, the clock returns to the last tracked row, if that index is still
        // within the data.
        calendarDialog.setOnDismissListener(() -> {
            if (lastPosition < 0 || lastPosition >= adapter.getDataCount()) return;
            updateClock(adapter.getItem(lastPosition).getDate() * 1000L);
        });

        calendarDialog.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // page 34000 stands for the current month
                Calendar selectedCalendar = Calendar.getInstance();
                // For example, page 34002 gives the month two after the current one, and page
                // 33999 the month before.
                selectedCalendar.add(Calendar.MONTH, position - 34000);
                // The month heading changes only while the popup is open.
                if (calendarDialog.isShowing()) {
                    String yearMonth = String.format(getResources().getString(R.string.date_year_month_text), selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH) + 1);
                    updateDateHeader("", yearMonth);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mStateView.setOnRetryListener(() -> reqData());
    }

    /**
     * Applies like changes or removals for one time id; a holder with a nonzero id changes no row.
     */
    @Subscribe
    public void onEvent(UploadHolder holder) {
        if (holder == null) return;
        List<MyTimeItem> items = adapter.getData();
        String holderTimeId = holder.text;
        itemLoop:
        for (MyTimeItem item : items) {
            // Because id is the same on every pass, a nonzero id skips all rows and only id 0
            // reaches the switch.
            if (holder.id != 0) {
                continue;
            }
            if (item.getTimeId().equals(holderTimeId)) {
                // code 1 toggles the like state, code 0 removes the item
                switch (holder.code) {
                    case 1:
                        if (holder.flag) {
                            item.setLike(1);
                            item.setLikeCount(item.getLikeCount() + 1);
                        } else {
                            item.setLike(0);
                            item.setLikeCount(item.getLikeCount() - 1);
                        }
                        // The row's fields were already changed in place; set writes the same
                        // object back at its own index.
                        items.set(items.indexOf(item), item);
                        break;
                    case 0:
                        items.remove(item);
                        // Leaving the loop right after remove avoids the
                        // ConcurrentModificationException the for-each would throw on its next
                        // step.
                        break itemLoop;
                }
            }
        }
        // The list is redrawn even when no row matched.
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores user under "member_info", which onCreate reads back; the cast requires UserObj to be
     * Parcelable.
     */
    public static void start(Context context, UserObj user) {
        Intent intent = new Intent(context, MineActivity.class);
        intent.putExtra("member_info", (Parcelable) user);
        context.startActivity(intent);
    }

    /**
     * Clicks posted through the EventBus take the same path as direct clicks.
     */
    @Subscribe
    public void onEvent(ViewHolderRef holder) {
        itemViewClick(holder.view);
    }


    /**
     * Returns the index of the first row whose time falls strictly between 00:00:01 and 23:59:59
     * of the given day (month is 1-based). With no match it returns 0, so the list goes to the
     * top.
     */
    private int findPositionByDate(int year, int month, int day) {
        List<MyTimeItem> items = adapter.getData();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, 23, 59, 59);
        long endTime = calendar.getTimeInMillis();
        calendar.set(year, month - 1, day, 0, 0, 1);
        long startTime = calendar.getTimeInMillis();

        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getDate() * 1000L > startTime && items.get(i).getDate() * 1000L < endTime) {
                position = i;
                break;
            }
        }
        return position;
    }


    /**
     * An empty time hides the time view; the date text is Medium while the popup is showing and
     * Small otherwise.
     */
    private void updateDateHeader(String time, String date) {

        if (calendarDialog.isShowing()) {
            mTvDate.setTextAppearance(getApplicationContext(), android.R.style.TextAppearance_Medium);
        } else {
            mTvDate.setTextAppearance(getApplicationContext(), android.R.style.TextAppearance_Small);
        }

        mTvTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        mTvTime.setText(time);
        mTvDate.setText(date);
    }

    /**
     * The clock hands use HOUR (0 to 11) and the text uses HOUR_OF_DAY. The header and
     * CalendarUtils change only while the popup is closed, so paging the calendar keeps its month
     * heading.
     */
    private void updateClock(long startTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        mClockView.setTime(calendar.get(Calendar.HOUR), calendar.get(Calendar.MINUTE));
        if (!calendarDialog.isShowing()) {
            String time = String.format(getResources().getString(R.string.clock_time), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            String date = String.format(getResources().getString(R.string.clock_date),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            updateDateHeader(time, date);
            CalendarUtils.updateDate(calendar, this);
        }
    }
}
