/*
 * Shows one user's profile: a collapsing header with the user's details and follow status, a clock
 * and date header, and a paged list of that user's time items. onCreate binds the views, builds
 * the adapter over timeItems, sets up pull refresh and the DatePopup, then calls loadUserInfo. A
 * successful info response fills the header and popup and requests page 1; each loaded page is
 * appended to timeItems and sets the clock. Pull-to-refresh clears the list and pageIndex before
 * reloading, while load-more asks for the next page. Picking a date in the popup highlights the
 * first item of that day or reloads, and header clicks, item clicks, the @Subscribe handlers and
 * activity results open other screens or patch items in place.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.MyTimeAdapter;
import cn.ixbetec.adapters.TimeMenuAdapter;
import cn.ixbetec.api.models.MyInfoResponse;
import cn.ixbetec.api.models.MyTimeItem;
import cn.ixbetec.api.models.MyTimeResponse;
import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.DatePopup;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.events.DataChangedEvent;
import cn.ixbetec.events.ItemClickEvent2;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.ClockView;
import cn.ixbetec.views.MineHeaderView;
import cn.ixbetec.views.calendarview.CalendarHelper;
import cn.ixbetec.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.views.stateview.TFStateView;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 用户个人主页
 */
public class MineActivity extends BaseAppCompatActivity implements ActionCallback {
    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.lv_content)
    RecyclerView mLvContent;
    @Bind(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.mine_time_null)
    FrameLayout mMineTimeNull;
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;
    @Bind(R.id.mine_head)
    MineHeaderView mineHeaderView;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.ll_clock)
    LinearLayout mLlClockView;
    @Bind(R.id.view_clock)
    ClockView mClockView;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.state_view)
    TFStateView mStateView;
    MyInfoResponse infoResponse;
    DatePopup datePopup;
    @Bind(R.id.collapase)
    CollapsingToolbarLayout collapsingToolbarLayout;
    MyTimeAdapter adapter;
    final int pageSize = 30;
    int pageIndex;
    PullRefreshListener refreshCallback;
    PullRefreshHelper pullRefreshHelper;
    private List<MyTimeItem> timeItems;
    MyTimeItem lastItem;

    UserObj member;

    int halfScreenWidth = 0;
    int counter = 0;

    /**
     * The member travels as the "member_info" parcelable extra that onCreate reads back; onCreate
     * dereferences it without a null check, so a non-null member is required.
     */
    public static void launch(Context context, UserObj member) {
        Intent intent = new Intent(context, MineActivity.class);
        intent.putExtra("member_info", member);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_mine_user_info);
        // Bound fields stay null until this runs, so every view access below depends on it
        // following setContentView.
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Alpha is zero, so the title is invisible while the bar is expanded and only shows once
        // it collapses.
        collapsingToolbarLayout.setExpandedTitleColor(Color.parseColor("#00000000"));
        // The adapter gets half the screen width less 4; for a width of 1080 that is 536.
        this.halfScreenWidth = BookTypeUtil.getScreenWidth(this) / 2;
        member = getIntent().getParcelableExtra("member_info");
        // On the signed-in user's own profile the app bar starts collapsed.
        if (member.getUserId().equals(UserPrefs.getUserId())) {
            appBarLayout.setExpanded(false);
        }
        MyTimeItem myTimeItem = new MyTimeItem();
        myTimeItem.itemType = 2;
        timeItems = new ArrayList<>();
        // The adapter receives timeItems, the list that onTimePageLoaded appends to and pull
        // refresh clears.
        adapter = new MyTimeAdapter(this, timeItems, member, halfScreenWidth - 4);
        // 初始化下拉刷新
        initPullRefresh();
        // Tapping the toolbar smooth-scrolls the list back to its first item.
        mToolBar.setOnClickListener(this::scrollToTop);
        //recyclerview
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mLvContent.setLayoutManager(manager);
        //设置分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#f2f2f2"));
        itemDecoration.setPaint(paint);
        // Dividers are painted light grey, with the normal padding as their height.
        itemDecoration.setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.padding_normal));
        mLvContent.addItemDecoration(itemDecoration);
        mLvContent.setAdapter(adapter);
        // The info callbacks call stopRefresh and use datePopup, so pullRefreshHelper (set up
        // above) and datePopup (created next) must both exist before a result is handled.
        loadUserInfo();
        datePopup = new DatePopup(this, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // When the popup closes, the clock is set back to the selected item's date, if there is
        // one.
        datePopup.setOnDismissListener(() -> {
            showSelectedDate();
        });
        datePopup.setItemClickListener(new DatePopup.ItemClickListener() {
            @Override
            public void FriendsClick(MyInfoResponse.BookDateMap dateMap) {
                // Dates are treated as seconds and scaled to milliseconds for Calendar, so a date
                // of 1,000 becomes 1,000,000 ms.
                long timeInMillis = dateMap.getDate();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(timeInMillis * 1000);
                // Calendar months start at 0, so one is added here and findPositionByDate
                // subtracts it again.
                int position = findPositionByDate(instance.get(Calendar.YEAR),
                        instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH));
                // If no item falls on that day and the date is later than lastItem's (or any
                // positive date when nothing has loaded), the whole profile is reloaded. For
                // example, a pick of 1,700,100,000 against a lastItem of 1,700,000,000 reloads.
                // Any other pick, including a miss on an earlier date, takes the else branch with
                // the position as found.
                if (position < 0 && timeInMillis > (lastItem != null ? lastItem.getDate() : 0)) {
                    refresh();
                } else {
                    adapter.setHighLightPosition(position);
                    mLvContent.scrollToPosition(position);
                    stopRefresh();
                    // selectedPosition is stored before dismiss so that showSelectedDate, run when
                    // the popup closes, reads the new position; a miss stores -1, which it
                    // ignores.
                    selectedPosition = position;
                    datePopup.dismiss();
                }
            }
        });
        // Retry from the error state restarts the whole load from the user info.
        mStateView.setOnRetryListener(this::loadUserInfo);

    }

    private void scrollToTop(View view) {
        mLvContent.smoothScrollToPosition(0);
    }

    /**
     * Index of the item chosen through the date popup, where -1 means none; it is read when the
     * popup closes and in clickTime.
     */
    int selectedPosition =-1;
    /**
     * 显示选中日期所代表的时间
     */
    final void showSelectedDate(){
        // Nothing happens until a popup date has been matched to an item.
        if(selectedPosition>=0){
            updateClock(adapter.getItem(selectedPosition).getDate()*1000L);
        }
    }
    /**
     * Unlike the pull-refresh callback, this keeps timeItems and pageIndex as they are before
     * reloading.
     */
    final void refresh(){
        loadUserInfo();
    }

    /**
     * Puts the state view into loading and requests the member's info. The result goes to
     * onInfoLoaded and any failure to onInfoError, and the request is registered through
     * addSubscription.
     */
    private void loadUserInfo() {
        mStateView.loading();
        this.addSubscription(BookService.queryUserInfo(member.getUserId())
                .a(RxSchedulers.applySchedulers()).a(this::onInfoLoaded, this::onInfoError));
    }

    /**
     * Ends any refresh spinner and shows the error in the state view, whose retry calls
     * loadUserInfo again.
     */
    private void onInfoError(Throwable throwable) {
        stopRefresh();
        showLoadError(throwable);
    }

    /**
     * When success() is false nothing is updated, so the state view stays in its loading state.
     */
    private void onInfoLoaded(MyInfoResponse response) {
        if (response.success()) {
            appBarLayout.setVisibility(View.VISIBLE);
            mLlClockView.setVisibility(View.VISIBLE);
            infoResponse = response;
            mineHeaderView.setStatusIcon(infoResponse.getRelationshipResource());
            collapsingToolbarLayout.setTitle(infoResponse.getUserInfo().getNickName());
            // The popup's menu is built from this response, and its itemClickListener only closes
            // the popup.
            datePopup.setAdapter(new TimeMenuAdapter(this, response, itemClickListener, datePopup.getItemSize(), datePopup.getItemSize()));
            // An empty data list swaps the list area for the placeholder, but the header is still
            // filled and page 1 is still requested below.
            if (response.getDataList().size() == 0){
                //空空如也一片
                showEmptyState();
            }
            mineHeaderView.setUserInfo(response);
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.MONTH, 1);
            // pageIndex is not set here; onTimePageLoaded raises it by one per non-empty page, so
            // starting from 0 it reads 1 after this page.
            loadTimePage(1);
        }

    }

    static void ignoreInfoError(Throwable throwable) {
    }

    /**
     * Hides both the state view and the list container and turns pulling off, leaving only the
     * placeholder frame visible in that area.
     */
    private void showEmptyState() {
        mStateView.setVisibility(View.GONE);
        pullRefreshHelper.setMode(RefreshMode.DISABLED);
        mPtrLayout.setVisibility(View.GONE);
        mMineTimeNull.setVisibility(View.VISIBLE);
    }

    private void loadTimePage(int pageIndex) {
        // Asks for up to 60 items of the given page, with the other arguments fixed. stopRefresh
        // is attached to the chain alongside the two handlers, and a failure goes to
        // showLoadError.
        this.addSubscription(BookService.queryUserTimes(pageIndex, 60, member.getUserId(), "0", "00", "")
                .a(RxSchedulers.applySchedulers()).c(this::stopRefresh).a(this::onTimePageLoaded, this::showLoadError));

    }

    private static void ignoreError(Throwable throwable) {
    }

    final void stopRefresh() {
        pullRefreshHelper.finishRefresh();
    }

    private void onTimePageLoaded(MyTimeResponse response) {
        // The loading state ends before success is checked, so even a failed response leaves the
        // state view finished.
        mStateView.finish();
        if (response.success()) {
            if (response.getDataList().size() > 0) {
                // Only a non-empty page advances pageIndex, so an empty page does not skip a
                // number on the next load-more.
                pageIndex++;
                // The clock follows the first item of each new page.
                updateClock(response.getDataList().get(0).getDate() * 1000L);
                timeItems.addAll(response.getDataList());
                // lastItem is the first item of the whole list, not of this page, so after several
                // pages it still points at the first item loaded; the popup compares picked dates
                // against it.
                lastItem = timeItems.get(0);
            }
            adapter.notifyDataSetChanged();

            // A page of fewer than 50 items is taken as the last one and pulling is switched off.
            // A page of 60 items keeps load-more at the end, while a page of 45 disables it.
            if (response.getDataList().size() < 50) {
                pullRefreshHelper.setMode(RefreshMode.DISABLED);
            } else {
                pullRefreshHelper.setMode(RefreshMode.PULL_FROM_END);
            }
        }
    }

    final void showLoadError(Throwable e) {
        mStateView.showException(e);
    }

    /**
     * onRefresh empties timeItems and resets pageIndex to 0 before reloading, so the first page
     * replaces the list instead of adding to it. onLoadmore asks for the page after the last one
     * loaded: after page 1, pageIndex is 1 and page 2 is requested.
     */
    private void initPullRefresh() {
        refreshCallback = new PullRefreshListener() {
            @Override
            public void onRefresh() {
                timeItems.clear();
                pageIndex = 0;
                loadUserInfo();
            }

            @Override
            public void onLoadmore() {
                loadTimePage(pageIndex + 1);
            }
        };

        // Starts with pulling from the end allowed; onTimePageLoaded and showEmptyState change the
        // mode later.
        pullRefreshHelper = new PullRefreshHelper(this, mLvContent, mPtrLayout).setMode(RefreshMode.PULL_FROM_END).setPullRefreshListener(refreshCallback);
    }

    /**
     * 返回该日期在列表中对应条目的位置，不存在则返回 -1
     */
    private int findPositionByDate(int year, int month, int day) {
        // Builds a time window for the given day, checks each item's date (seconds, scaled to
        // milliseconds) against it, and returns the first index inside the window in list order.
        List<MyTimeItem> items = adapter.getListData();
        Calendar instance = Calendar.getInstance();
        // set leaves the current millisecond field untouched, so both bounds carry the current
        // millisecond value.
        instance.set(year, month - 1, day, 23, 59, 59);
        long end = instance.getTimeInMillis();
        // Reuses the normalised fields of the same calendar to move to 00:00:01 of that day, after
        // end has already been read.
        instance.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), 0, 0, 1);
        long start = instance.getTimeInMillis();

        for (int i = 0; i < items.size(); i++) {
            // Both comparisons are strict, so an item at 08:30 on that day matches while one at
            // exactly 00:00:00 falls outside.
            if (items.get(i).getDate() * 1000l > start && items.get(i).getDate() * 1000l < end) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The date text is medium while the popup is open and small otherwise; an empty time string
     * hides the time view.
     */
    private void updateDateHeader(String time, String date) {
        if (datePopup.isShowing()) {
            mTvDate.setTextAppearance(getApplicationContext(), android.R.style.TextAppearance_Medium);
        } else {
            mTvDate.setTextAppearance(getApplicationContext(), android.R.style.TextAppearance_Small);
        }
        mTvTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        mTvTime.setText(time);
        mTvDate.setText(date);
    }

    /**
     * 更新时钟显示时间
     */
    private void updateClock(long time) {
        // The clock gets the 12-hour HOUR field, while the header text uses HOUR_OF_DAY. At 15:05
        // the clock receives 3 and 5, and the time text is formatted from 15 and 5.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        mClockView.updateTime(instance.get(Calendar.HOUR), instance.get(Calendar.MINUTE));
        // While the popup is open, the header and calendar are left alone, so the date-only header
        // set by clickTime is not overwritten.
        if (!datePopup.isShowing()) {
            updateDateHeader(String.format(getResources().getString(R.string.time_format),
                            instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE)),
                    String.format(getResources().getString(R.string.date_format),
                            instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH)));
            //更新日历
            CalendarHelper.update(instance,this);
        }
    }

    /**
     * Dispatches taps in the profile header by view id. Every case except the two follow and fan
     * lists reads infoResponse, so those cases need the profile info to have loaded first.
     */
    public void headerClick(View view) {
        switch (view.getId()) {
            case R.id.image://头像图片
                SinglePhotoViewerActivity.start(this, infoResponse.getUserInfo().getAvatar());
                break;
            case R.id.tv_status://关注状态
                // Sends the value returned by changeRelationship as a string; failures are dropped
                // by ignoreFollowError.
                this.addSubscription(BookService.updateRelationship(member.getUserId(), "" + infoResponse.changeRelationship())
                        .a(RxSchedulers.applySchedulers()).a(this::onRelationshipChanged, MineActivity::ignoreFollowError));
                break;
            case 2131624828://头像信息区
                DialogActivity.start(this, infoResponse.getUserInfo(), null);
                break;
            case R.id.fr_book_num://数量
                UmsAgent.b(this, "other_uc_book_number");
                MineTimeBookActivity.start(this, infoResponse.getUserInfo().getUserId(), infoResponse.getUserInfo().getNickName());
                break;
            case R.id.fr_friends://关注
                UmsAgent.b(this, "other_uc_enjoy");
                AttentionFansActivity.start(this, 2, 1, member.getUserId(), false);
                break;
            case R.id.fr_fans://粉丝
                UmsAgent.b(this, "other_uc_viewers");
                AttentionFansActivity.start(this, 1, 1, member.getUserId(), false);
                break;
        }
    }

    static void ignoreFollowError(Throwable e) {
    }

    /**
     * Runs without checking success(): it redraws the status icon from infoResponse, shows the
     * server's message and posts a DataChangedEvent on the default EventBus.
     */
    private void onRelationshipChanged(BaseResponse baseResponse) {
        mineHeaderView.setStatusIcon(infoResponse.getRelationshipResource());
        showToast(baseResponse.info);
        EventBus.getDefault().post(new DataChangedEvent(2));
    }

    /**
     * Toggles the date popup. Closing it moves the clock back to the selected item. Opening it
     * hides the time and cuts the date header to its first 8 characters, so the date text must be
     * at least that long by then.
     */
    public void clickTime(View view) {

        if (datePopup.isShowing()) {
            datePopup.dismiss();
            if(selectedPosition>=0){
                updateClock(adapter.getItem(selectedPosition).getDate()*1000L);
            }
        } else {
            datePopup.show(view);
            int[] ints = new int[2];
            mLlClockView.getLocationOnScreen(ints);
            updateDateHeader("", mTvDate.getText().toString().substring(0, 8));
        }
    }

    /**
     * Given to TimeMenuAdapter in onInfoLoaded; a tap on any menu entry just closes the popup.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            datePopup.dismiss();
        }
    };

    @Subscribe
    public void onEvent(AvatarChangedEvent event) {
        if (event != null) {
            List<MyTimeItem> dataList = adapter.getListData();
            String timeId = event.dataId;
            for (MyTimeItem item : dataList) {
                if (event.dataType == 0 && item.getTimeId().equals(timeId)) {
                    if (event.actionType == 1) {
                        if (event.liked) {
                            item.setLike(1);
                            item.setLikeCount(item.getLikeCount() + 1);
                        } else {
                            item.setLike(0);
                            item.setLikeCount(item.getLikeCount() - 1);
                        }
                        // Writes the item back at its own index; the object has already been
                        // changed in place.
                        dataList.set(dataList.indexOf(item), item);
                    } else if (event.actionType == 2) {
                        // 评论事件不修改列表
                    } else if (event.actionType == 0) {
                        dataList.remove(item);
                        // 删除后结束遍历，避免继续迭代已修改的列表
                        break;
                    }
                }
            }
            // The whole list is redrawn once after the loop, whether or not anything matched.
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(ItemClickEvent2 event) {
        // Item clicks arrive as events and are handled the same way as direct clicks.
        itemViewClick(event.view);
    }

    /**
     * Dispatches clicks inside a list item by view id, reading the item data from view tags.
     */
    public void itemViewClick(View view) {
        switch (view.getId()) {
            case 2131624145:
                TimeObj timeObj = (TimeObj) view.getTag(2131231570);
                // A time with a book opens that book. Without one, only a member viewing their own
                // profile can link it, through BookListActivity with request code 30, whose result
                // onActivityResult handles.
                if (!TextUtils.isEmpty(timeObj.getBookId())) {
                    UmsAgent.b(this,"my_uc_book");
                    PodActivity.startPod(this, "" + timeObj.getBookId(), 2, 1);
                } else {
                    if (member.getUserId().equals(UserPrefs.getUserId())) {
                        UmsAgent.b(this,TextUtils.isEmpty("" + timeObj.getBookId())?"my_uc_none":"my_uc_book");
                        BookListActivity.start(this, "" + timeObj.getBookId(), timeObj.getTimeId(), 30);
                    }
                }
                break;
            case R.id.fl_content:
                MyTimeItem item = (MyTimeItem) view.getTag(2131231570);
                // Builds a TimeObj from the tagged item and this member for the detail screen.
                TimeDetailActivity.start(this, new TimeObj(item, member));
                break;
            case R.id.empty_view:
                UmsAgent.b(this,"other_uc_comment");
                CommentDetailActivity.start(MineActivity.this, (String) view.getTag(2131231569), "2", view);
                break;
            case R.id.iv_pic:
                TimePhotoDetailActivity.start(this, (String) view.getTag(2131231569), true, null, 0);
                break;
        }
    }

    /**
     * Redraws only the changed item, at its current index, and only when the server reports
     * success.
     */
    private void refreshItem(List<MyTimeItem> dataList, MyTimeItem timeItem, BaseResponse baseResponse) {
        if (baseResponse.success()) {
            adapter.notifyItemChanged(dataList.indexOf(timeItem));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //关联书
                case 30:
                    if (data != null) {
                        String timeId = data.getStringExtra("result_time_id");
                        String bookTitle = data.getStringExtra("result_book_name");
                        String bookId = data.getStringExtra("result_book_id");
                        if (!TextUtils.isEmpty(timeId)) {
                            List<MyTimeItem> dataList = adapter.getListData();
                            for (MyTimeItem item : dataList) {
                                if (item.getTimeId().equals(timeId)) {
                                    item.setBookId(bookId);
                                    item.setBookTitle(bookTitle);
                                    this.addSubscription(BookService.addTimeToBook(timeId, bookId).a(RxSchedulers.applySchedulers())
                                            .a((tmp) -> refreshItem(dataList, item, tmp), MineActivity::ignoreError));
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label joins a fixed prefix with this class's simple name.
        UmsAgent.c(this, "PersonalCenter| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
