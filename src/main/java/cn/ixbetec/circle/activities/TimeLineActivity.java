/*
 * Shows one circle's timeline as a paged, pull-to-refresh list under a header view, and sends
 * header, toolbar, FAB and publish-type actions on to other screens. onCreate binds the views and
 * sets up paging, then either uses the circle passed in the intent or first queries it by id.
 * initContent then adds the header, marks the circle read and calls loadTimeline. Every load uses
 * the shared pageIndex: page 1 replaces the list and later pages append. The first successful
 * response also adds one-time prompt headers, chosen by whether the current user owns the circle,
 * and a first-run guide highlights the header and then the FAB, controlled by a stored flag.
 */
package cn.ixbetec.circle.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleInfoResponse;
import cn.ixbetec.api.models.circle.CircleObj;
import cn.ixbetec.api.models.circle.CircleTimeLineResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.circle.adapters.CircleTimeLineAdapter;
import cn.ixbetec.circle.helpers.TFStateViewFactory;
import cn.ixbetec.circle.views.NotFinishProfileView;
import cn.ixbetec.circle.views.NotMatchContactsContactView;
import cn.ixbetec.circle.views.TimeCircleEventListener;
import cn.ixbetec.circle.views.TimeCircleHeaderView;
import cn.ixbetec.events.CircleInfoChangeEvent;
import cn.ixbetec.events.CircleMemberQuitEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.managers.unread.UnReadManager;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.LogUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.PublishTypeListener;
import cn.ixbetec.views.recyclerview.divider.HorizontalDividerBuilder;
import cn.ixbetec.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.c;

/**
 * 时光圈Timeline展示页
 */
public class TimeLineActivity
        extends BaseAppCompatActivity
        implements
        TimeCircleEventListener, ActionCallback, PublishTypeListener {

    /**
     * A launch passes either a whole circle or only its id. The third key is a prefix: the circle
     * id is appended to it to form the per-circle preference key for the last contacts-match time.
     */
    private static final String KEY_CIRCLE = "circle";
    private static final String KEY_CIRCLE_ID = "circleId";
    private static final String KEY_MATCH_CONTACTS = "match:contacts:last:time::";

    @Bind(R.id.action_add_user)
    ImageView actionAddUser;
    @Bind(R.id.action_setting)
    ImageView actionSetting;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.mPullRefreshList)
    RecyclerView mPullRefreshList;
    @Bind(R.id.ptrLayout)
    SwipeRefreshLayout ptrLayout;
    @Bind(R.id.tfStateView)
    TFStateView tfStateView;
    @Bind(R.id.fa_button)
    FloatingActionButton faButton;

    /**
     * 当前时光圈
     */
    private CircleObj circle;
    /**
     * Timeline item适配器
     */
    private CircleTimeLineAdapter adapter;
    /**
     * 分页加载监听
     */
    private PullRefreshListener loadListener;
    /**
     * Page number of the next request. 1 means the list is replaced and higher values append;
     * refresh and resume reset it, and load-more increments it.
     */
    int pageIndex = 1;
    /**
     * 下拉/分页帮助类
     */
    private PullRefreshHelper pullRefreshHelper;
    /**
     * 时光圈头部signal view
     */
    private TimeCircleHeaderView headerView;

    /**
     * Passes the circle object itself, so onCreate can call initContent right away.
     */
    public static void launch(Context ctx, CircleObj circle) {
        Intent starter = new Intent(ctx, TimeLineActivity.class);
        starter.putExtra(KEY_CIRCLE, circle);
        ctx.startActivity(starter);
    }

    /**
     * Passes only the id, so onCreate queries the circle info before anything is shown, and closes
     * the screen if that query fails.
     */
    public static void launchWithId(Context ctx, String cid) {
        Intent starter = new Intent(ctx, TimeLineActivity.class);
        starter.putExtra(KEY_CIRCLE_ID, cid);
        ctx.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView add content,
        // so this request and the translucent status flag come first.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        // Null when launched through launchWithId; onCircleInfoLoaded fills it in later.
        circle = getIntent().getParcelableExtra(KEY_CIRCLE);
        // Created before the views are built; addExtraItems uses it for non-owner prompts, and
        // onDestroy destroys it.
        emptyViewFactory = TFStateViewFactory.newInstance(this);
        setContentView(R.layout.circle_activity_timeline);
        // Binding must follow setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);
        actionAddUser.setVisibility(View.GONE);
        adapter = new CircleTimeLineAdapter(this, new ArrayList<>());
        mPullRefreshList.setAdapter(adapter);
        mPullRefreshList.addItemDecoration(
                new HorizontalDividerBuilder(this)
                        .sizeResId(R.dimen.circle_list_divider_height)
                        .colorResId(android.R.color.transparent)
                        .build()
        );
        tfStateView.setOnRetryListener(this::reloadTimeline);

        // Paging is set up before any load, because onTimelineLoaded and onTimelineError both use
        // pullRefreshHelper.
        initPullRefresh();

        // Id launches query the circle info first, with isCircleValid, onCircleInfoLoaded and
        // onLoadError passed into the chain. Object launches build the content at once.
        if (getIntent().hasExtra(KEY_CIRCLE_ID)) {
            addSubscription(
                    apiService.queryCircleInfo(getIntent().getStringExtra(KEY_CIRCLE_ID))
                            .a(RxSchedulers.applyIoSchedulers())
                            .b(TimeLineActivity::isCircleValid)
                            .a(this::onCircleInfoLoaded, this::onLoadError)
            );
        } else {
            initContent();
        }

        faButton.setOnClickListener(this::startFabRotation);
    }

    /**
     * 重新加载timeline
     */
    final void reloadTimeline() {
        // Used as the state view's retry action. It reloads the current pageIndex without
        // resetting it to 1, so a failed load-more retries the same page.
        loadTimeline();
    }

    private static Boolean isCircleValid(CircleInfoResponse response) {
        // True only for a positive circle id; for example, 0 or -1 gives false.
        return response.getCircleInfo().getCircleId() > 0;
    }

    private void onCircleInfoLoaded(CircleInfoResponse response) {
        // Replaces the null circle with the queried one before initContent reads it.
        circle = response.getCircleInfo();
        initContent();
    }

    private void onLoadError(Throwable e) {
        // The activity closes instead of staying open with no circle.
        showToast("服务器打了个哆嗦, 请稍后再试");
        finish();
        LogUtil.error(TAG, "error", e);
    }

    private void startFabRotation(View view) {
        // Spins the FAB one full turn in 500 ms and disables it while it spins, so repeated taps
        // are ignored. Only when the animation ends is the button re-enabled and the
        // album-or-camera picker opened with CHOOSE_IMG.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(faButton, "rotation", 0, 360).setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                faButton.setEnabled(true);
                CircleUtil.pickImgFromAlbumOrCamera(TimeLineActivity.this,
                        ActivityCodes.CHOOSE_IMG, 1);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                faButton.setEnabled(false);
            }
        });
        objectAnimator.start();
    }

    /**
     * Requires circle to be set. profileView is created here because addExtraItems and
     * onActivityResult both use it.
     */
    private void initContent() {
        //圈子设置
        actionSetting.setOnClickListener(this::onSettingClick);
        //timeline head
        adapter.addHeader(createHeaderView());
        //circle info
        adapter.circleInfo = circle;

        profileView = new NotFinishProfileView(this);

        initToolbar();
        UnReadManager.markRead(2, circle.getCircleId());
        loadTimeline();
        // Set after the first load is requested, so from now on onResume reloads page 1. When the
        // circle came in the intent, this already holds inside onCreate, so the resume that
        // follows also requests page 1.
        dataLoaded = true;
    }

    /**
     * 圈子设置点击事件处理
     */
    private void onSettingClick(View v) {
        CircleSettingActivity.open(this, String.valueOf(circle.getCircleId()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before initContent there is no circle to load, so id launches skip this step until the
        // query returns.
        if (dataLoaded) {
            pageIndex = 1;
            loadTimeline();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        emptyViewFactory.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the request code onContactAddClick uses, so a successful return removes the
        // unfinished-profile prompt. The null check covers a result that arrives before
        // initContent has created profileView.
        if (requestCode == 101 && resultCode == RESULT_OK && profileView != null) {
            adapter.removeHeader(profileView);
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initToolbar() {
        //toolbar
        toolbar.setTitle(R.string.title_circle);
        // The toolbar has a transparent background, and the window requests the action bar overlay
        // feature in onCreate.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initPullRefresh() {
        // Refresh restarts at page 1, so addTimelineItems replaces the list; load-more moves one
        // page on and appends. For example, two load-mores after a refresh request pages 2 and 3.
        loadListener = new PullRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadTimeline();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadTimeline();
            }
        };
        // Starts as BOTH; onTimelineLoaded narrows it once a response reports no more pages.
        pullRefreshHelper = new PullRefreshHelper(this,
                mPullRefreshList,
                ptrLayout
        ).setMode(RefreshMode.BOTH).setRefreshListener(loadListener);
    }

    boolean pendingLoad = false;
    private TFStateViewFactory emptyViewFactory;
    /**
     * 未完善资料提示 view
     */
    private NotFinishProfileView profileView;

    AnimatorSet animatorSet = new AnimatorSet();

    /**
     * Set once the first successful load has added the prompt headers. It is never cleared, so
     * later refreshes and resumes do not add them again.
     */
    private boolean extrasAdded;
    private boolean dataLoaded = false;

    /**
     * 添加非timeline列表项
     * @param data 列表 response
     */
    private void addExtraItems(CircleTimeLineResponse data) {
        if (extrasAdded)
            return;
        extrasAdded = true;
        // The owner may get two prompts: contacts matching, at most once per calendar week, and
        // profile completion when the response says the profile is not filled. Other members get
        // either the view from createImgsAboutMeView with its count, or a no-images view whose
        // callback removes it.
        if (isCircleOwner()) {
            if (hasContactsToMatch()) {
                NotMatchContactsContactView notMatchContactsContactView =
                        new NotMatchContactsContactView(this);
                notMatchContactsContactView.actionButton.setOnClickListener(
                        v -> onContactsMatchClick(notMatchContactsContactView, v));
                adapter.addHeader(notMatchContactsContactView);
            }

            if (!data.getIsFillProfile()) {
                profileView.profileButton.setOnClickListener(v -> onContactAddClick(data, v));
                adapter.addHeader(profileView);
            }
        } else if (data.getImgsAboutMe() > 0)
            adapter.addHeader(emptyViewFactory.createImgsAboutMeView(data.getImgsAboutMe(),
                    (title, view) -> onTimesClick(data, title, view)));
        else
            adapter.addHeader(emptyViewFactory.createNoImgsView(this::removeHeaderItem));
    }

    /**
     * 同步通讯录按钮处理
     */
    private void onContactsMatchClick(NotMatchContactsContactView view, View v) {
        // Removes the prompt and stores the current time under the per-circle key that
        // hasContactsToMatch reads, so the prompt stays hidden for the rest of this week.
        adapter.removeHeader(view);
        adapter.notifyDataSetChanged();
        UserPrefs.putLong(KEY_MATCH_CONTACTS + circle.getCircleId(), System.currentTimeMillis());
        LocalContactsActivity.open(
                this,
                String.valueOf(circle.getCircleId()),
                969,
                new ArrayList<>(),
                200
        );
    }

    private void onContactAddClick(CircleTimeLineResponse cobj, View v) {
        // Request code 101 lets onActivityResult remove the profile prompt when this screen
        // returns successfully.
        CircleContactAddActivity.open(this, cobj.getContactId(), String.valueOf(circle.getCircleId()), 101);
    }

    /**
     * 移除提示项并打开对应联系人的时光
     * @param cobj timeline response
     * @param title event source
     * @param view 要移除的列表项
     */
    final void onTimesClick(CircleTimeLineResponse cobj, View title, View view) {
        // The header is removed before the id is parsed. A non-numeric contact id such as "abc"
        // therefore still removes it, and the NumberFormatException is only logged while nothing
        // opens.
        adapter.removeHeader(view);
        adapter.notifyDataSetChanged();
        try {
            CircleTimesActivity.openContactTimes(this,
                    circle.getCircleId(),
                    Integer.valueOf(cobj.getContactId()),
                    circle.getCoverImg());
        } catch (NumberFormatException numberFormatException) {
            LogUtil.error(TAG, "error", numberFormatException);
        }
    }

    /**
     * Callback for the no-images prompt. notifyDataSetChanged follows every header removal in this
     * class so the list redraws.
     */
    private void removeHeaderItem(View title, View view) {
        adapter.removeHeader(view);
        adapter.notifyDataSetChanged();
    }

    /**
     * 创建时光圈头部signal view
     * @return time circle header view
     */
    private View createHeaderView() {
        // Kept in a field for showHeaderGuide and onCircleInfoChange; this activity receives the
        // header's open actions through the listener.
        headerView = new TimeCircleHeaderView(this);
        headerView.setEventListener(this);
        headerView.setData(circle);
        return headerView;
    }

    /**
     * 加载timeline
     */
    final void loadTimeline() {
        // Requests page pageIndex, with a page size of 60, for the current circle; circle must
        // already be set.
        addSubscription(apiService.queryCircleTimeLine(
                String.valueOf(circle.getCircleId()),
                pageIndex,
                60).a(RxSchedulers.applyIoSchedulers())
                .a(this::onTimelineLoaded, this::onTimelineError));
    }

    private void onTimelineLoaded(CircleTimeLineResponse data) {
        addTimelineItems(data.getDataList());
        addExtraItems(data);
        pullRefreshHelper.finishRefresh();
        tfStateView.finish();
        // For example, a response whose more() is false switches to PULL_FORM_START, which stops
        // load-more and leaves only refresh from the start.
        pullRefreshHelper.setMode(data.more() ? RefreshMode.BOTH : RefreshMode.PULL_FORM_START);
    }

    private void onTimelineError(Throwable e) {
        // Ends the refresh and shows the error in the state view, whose retry calls
        // reloadTimeline.
        pullRefreshHelper.finishRefresh();
        tfStateView.showException(e);
        LogUtil.error(TAG, "error", e);
    }

    private void addTimelineItems(List<CircleTimeLineResponse> items) {
        // Page 1 replaces the list and any later page appends; for example, page 2's items go
        // after page 1's.
        if (pageIndex == 1)
            adapter.getListData().clear();
        adapter.getListData().addAll(items);
        adapter.notifyDataSetChanged();
        // The guide flag defaults to true and is cleared only in onGuideTimeout, so any load
        // before that also reaches this step.
        if (UserPrefs.getBoolean("show:TimeLine:Guide", true)) {
            Observable.b();
            Observable.b(1, TimeUnit.SECONDS)
                    .a(RxSchedulers.applyIoSchedulers())
                    .c(this::onGuideTimeout);
        }
    }

    private void onGuideTimeout(Long aLong) {
        // Clearing the flag after showing the guide keeps later loads from showing it again.
        showHeaderGuide();
        UserPrefs.putBoolean("show:TimeLine:Guide", false);
    }

    private void showHeaderGuide() {
        // Depends on the header layout: this is the third child of the header's first child.
        // headerView always exists here, because initContent creates it before the first load.
        View highLightView = ((ViewGroup) headerView.getChildAt(0)).getChildAt(2);
        HighLight builder = new HighLight(this);
        builder.a(highLightView,
                R.layout.circle_guide_highlight,
                (x, y, rect, offset) -> setHeaderHighlightPosition(highLightView, x, y, rect, offset))
                .a(this::showFabHighlight);
        builder.b();
    }

    static void setHeaderHighlightPosition(View highLightView, float x, float y, RectF rect, c highlightOffset) {
        // Worked example: a view at Y 300 with a measured height of 150 gives 300 + 150 + 200 =
        // 650.
        highlightOffset.a = ViewCompat.getY(highLightView) + highLightView.getMeasuredHeight() + 200;
    }

    final void showFabHighlight() {
        // Shows the FAB guide; showHeaderGuide passes this method to its builder.
        showFabGuide();
    }

    private void showFabGuide() {
        HighLight builder = new HighLight(this);
        builder.a(faButton,
                R.layout.circle_fab_highlight, this::setFabHighlightPosition);
        builder.b();
    }

    final void setFabHighlightPosition(float x, float y, RectF rect, c offset) {
        // Worked example: a FAB at Y 1500 gives 1500 - 250 = 1250.
        offset.a = ViewCompat.getY(faButton) - 250;
    }

    @Override
    public void onClick(View v) {
        // Only the settings id is handled, and it opens the same screen as onSettingClick; other
        // ids do nothing.
        switch (v.getId()) {
            case R.id.action_setting:
                CircleSettingActivity.open(this, String.valueOf(circle.getCircleId()));
                break;
        }
    }

    @Override
    public void openCircleTimes() {
        CircleTimesActivity.open(this, circle.getCircleId(), circle.getCoverImg());
    }

    @Override
    public void openTimeBook() {
        CircleTimeBookActivity.open(this, circle.getCircleId());
    }

    @Override
    public void openContacts() {
        // The last argument is 1 for the circle owner and 0 for everyone else.
        ContactsPageActivity.open(this, circle.getCircleId(), isCircleOwner() ? 1 : 0);
    }

    private boolean isCircleOwner() {
        // Compares the stored current-user id with the id of the circle's owner.
        return UserPrefs.getUserId().equals(circle.getUserObj().getUserId());
    }

    /**
     * 每周最多提示一次同步通讯录
     */
    private boolean hasContactsToMatch() {
        // A stored value of 0 means contacts were never matched, so the prompt shows. Otherwise a
        // later year, or a later week number in the same year, allows it: a last match in week 10
        // gives false in week 10 and true in week 11.
        long lastTime = UserPrefs.getLong(KEY_MATCH_CONTACTS + circle.getCircleId(), 0l);
        if (lastTime == 0) return true;
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(lastTime);
        int lastWeek = lastCalendar.get(Calendar.WEEK_OF_YEAR);
        Calendar current = Calendar.getInstance();
        if (current.get(Calendar.YEAR) > lastCalendar.get(Calendar.YEAR)) return true;
        return current.get(Calendar.WEEK_OF_YEAR) > lastWeek;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberQuit(CircleMemberQuitEvent event) {
        // Closes the timeline when a member-quit event arrives on the main thread.
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleInfoChange(CircleInfoChangeEvent event) {
        // headerView is null until initContent runs, and events that carry no circle are ignored.
        if (event.getCircle() != null && headerView != null) {
            headerView.setData(event.getCircle());
        }
    }

    @Override
    public void onPublishTypeSelected(int type) {
        // Maps the selected type to the code passed to CirclePublishEditActivity: 1 to 1, 2 to 4,
        // 3 to 2 and 4 to 0; any other type does nothing.
        final String cid = String.valueOf(circle.getCircleId());
        switch (type) {
            case 1:
                CirclePublishEditActivity.start(this, 1, cid);
                break;
            case 2:
                CirclePublishEditActivity.start(this, 4, cid);
                break;
            case 3:
                // Type 3 is refused with a toast when BookTypeUtil reports the device type "64".
                if (BookTypeUtil.getDeviceType(this).equals("64"))
                    Toast.makeText(
                            this
                            , "很抱歉，此机型不支持使用扫描仪！"
                            , Toast.LENGTH_SHORT)
                            .show();
                else
                    CirclePublishEditActivity.start(this, 2, cid);
                break;
            case 4:
                CirclePublishEditActivity.start(this, 0, cid);
                break;
        }
    }
}
