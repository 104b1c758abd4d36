/*
 * Shows one circle's timeline in a RecyclerView, with header cards above it, pull-to-refresh and
 * paging. onCreate binds the views and builds the adapter and refresh helper, then either uses the
 * CircleObj passed in the intent or first fetches the circle by id. setupCircle then adds the
 * header and toolbar, marks the circle read and calls reqData. Each successful load goes to
 * appendTimeLines and showHeaderCards and switches the pull mode. The shared fields page,
 * initialized, infoShown and fabShown coordinate paging, reloads on resume, the one-time cards and
 * the show/hide animations.
 */
package cn.ixbetec.ui.circle.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.core.manager.unread.UnreadManager;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.CircleHolder;
import cn.ixbetec.bus.event.CircleQuitEvent;
import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.api.models.circle.CircleTimeLineResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.circle.adapters.CircleTimeLineAdapter;
import cn.ixbetec.ui.circle.helpers.GuideViewFactory;
import cn.ixbetec.ui.circle.views.NotFinishProfileView;
import cn.ixbetec.ui.order.TopicService;
import cn.ixbetec.ui.circle.views.NotMatchContactsContactView;
import cn.ixbetec.ui.circle.views.TimeCircleHeaderView;
import cn.ixbetec.ui.views.PublishMenuView;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;

/**
 * 时光圈主页, 时间流
 *
 */
public class TimeLineActivity extends BasePresenterAppCompatActivity implements
        TimeCircleHeaderView.HeaderActionListener, ScrollListener, PublishMenuView.PublishMenuListener {
    @BindView(R.id.action_add_user)
    ImageView actionAddUser;
    @BindView(R.id.action_setting)
    ImageView actionSetting;
    private CircleTimeLineAdapter timelineAdapter;
    private PullToRefreshListener scrollListener;
    @BindView(R.id.fa_button)
    FloatingActionButton faButton;
    private PullRefreshHelper refreshHelper;
    private TimeCircleHeaderView headerView;
    private CircleObj circle;
    private GuideViewFactory viewHelper;
    @BindView(R.id.recyclerView)
    RecyclerView mPullRefreshList;
    private NotFinishProfileView profileView;
    /**
     * The check is true when no time is stored for this circle (the default 0), or when the
     * current week-of-year is greater than the stored one. For example, stored week 10 and current
     * week 11 give true, while stored week 10 and current week 10 give false. Only the week
     * numbers are compared, so a stored week 52 and a current week 1 give false.
     */
    private boolean isMatchContactsDue() {
        long lastTime = PreferenceUtils.getLong("match:contacts:last:time::" + circle.getCircleId(), 0L);
        if (0 == lastTime)
            return true;
        // 大于一周再弹
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastTime);
        int lastWeek = last.get(Calendar.WEEK_OF_YEAR);
        Calendar now = Calendar.getInstance();
        int currentWeek = now.get(Calendar.WEEK_OF_YEAR);
        return currentWeek > lastWeek;
    }

    @Override
    public void onContactsClick() {
        // The last argument is 1 when the current user owns the circle and 0 otherwise.
        ContactsPageActivity.launch(this, circle.getCircleId(), isOwner() ? 1 : 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the request code used when the profile card launches CircleContactAddActivity in
        // showHeaderCards. A successful return removes that card.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (null != profileView) {
                timelineAdapter.removeHeaderView(profileView);
                timelineAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The header is kept in a field so that onCircleInfoChange and showTabGuide can reach it
     * later.
     */
    private View createHeader() {
        headerView = new TimeCircleHeaderView(this);
        headerView.setEventListener(this);
        headerView.setData(circle);
        return headerView;
    }
    /**
     * Needs a non-null circle. It runs once, from onCreate, either directly or after the circle
     * fetch succeeds.
     */
    private void setupCircle() {
        actionSetting.setOnClickListener(view1 -> CircleSettingActivity.start(TimeLineActivity.this, String.valueOf(circle.getCircleId())));
        // setup timeline
        timelineAdapter.addHeaderView(createHeader());
        timelineAdapter.circleObj = circle;
        // The profile card is created here but added to the list only in showHeaderCards, and only
        // when the profile is not filled.
        profileView = new NotFinishProfileView(this);
        setupToolbar();
        // mark read
        UnreadManager.markRead(2, circle.getCircleId());
        reqData();
        // This is set last, so onResume starts reloading only after the first setup has finished.
        initialized = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleInfoChange(CircleHolder holder) {
        // Events without a circle, or events that arrive before the header exists, are ignored.
        if (null != holder.getCircle()) {
            if (null != headerView)
                headerView.setData(holder.getCircle());
        }
    }
    private boolean isOwner() {
        return UserPrefs.getUserUid().equals(circle.getUserObj().getUserId());
    }
    /**
     * The toolbar is transparent and becomes the support action bar with an up arrow, drawn over
     * the translucent status bar set in onCreate.
     */
    private void setupToolbar() {
        toolbar.setTitle(R.string.time_circle);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
    private void setupRefresh() {
        // One listener drives both the FAB/toolbar animations and paging.
        scrollListener = new PullToRefreshListener() {
            @Override
            public void onPullProgress(int percent) {
                //hide faButton and toolbar
                if (fabShown) {
                    fabShown = false;
                    // The running set is cancelled first so that two sets never animate the same
                    // views. The FAB moves down 300px, and the toolbar moves from its current Y to
                    // -200 over 500ms.
                    animatorSet.cancel();
                    animatorSet = new AnimatorSet();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(faButton, "translationY", 0, 300);
                    animatorSet.playTogether(objectAnimator);
                    Animator hideToolbarAnim = ObjectAnimator.ofFloat(toolbar, "translationY", ViewCompat
                            .getY(toolbar), -200)
                            .setDuration(500);
                    animatorSet.playTogether(hideToolbarAnim);
                    animatorSet.start();
                }
            }

            @Override
            public void onScrollStateChanged(int newState) {
                //show faButton and toolbar
                if (!fabShown) {
                    // This mirrors the hide step: the FAB moves from 300 back to 0, and the
                    // toolbar moves from -200 back to 0.
                    fabShown = true;
                    animatorSet.cancel();
                    animatorSet = new AnimatorSet();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(faButton, "translationY", 300, 0);
                    animatorSet.playTogether(objectAnimator);
                    Animator showToolbarAnim = ObjectAnimator.ofFloat(toolbar, "translationY", -200, 0).setDuration(500);
                    animatorSet.playTogether(showToolbarAnim);
                    animatorSet.start();
                }
            }

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                // A pull-down resets page to 1, so appendTimeLines clears the old items before
                // adding new ones.
                page = 1;
                reqData();
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // The page is incremented before the request. The error handler in reqData rolls
                // it back.
                page++;
                reqData();
            }
        };
        // This must exist before any reqData callback, because both callbacks call
        // refreshHelper.finishRefresh().
        PullRefreshHelper refreshHelper = new PullRefreshHelper(this, mPullRefreshList, ptrLayout);
        refreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
        refreshHelper.setRefreshListener(scrollListener);
        this.refreshHelper = refreshHelper;
    }

    private void showPublishGuide() {
        HighLight highlighter = new HighLight(this);
        // The guide layout sits 250px above the FAB's current Y.
        highlighter.addHighLight(faButton, R.layout.layout_guide_time_line_publish, (view1, prepareInfo, rectF, layoutParams) ->
                layoutParams.topMargin = ViewCompat.getY(faButton) - 250f);
        highlighter.show();
    }
    private void showTabGuide() {
        // Assumes the header's first child is a ViewGroup with at least three children. The third
        // one is the highlight target.
        View targetView = ((ViewGroup) headerView.getChildAt(0)).getChildAt(2);
        HighLight highlighter = new HighLight(this);
        highlighter.addHighLight(targetView, R.layout.layout_guide_time_line_tab, (view1, prepareInfo, rectF, layoutParams) ->
                layoutParams.topMargin = ViewCompat.getY(targetView) + targetView.getMeasuredHeight() + 200f);
        // Closing the tab guide opens the publish guide, so the two guides appear one after the
        // other.
        highlighter.setClickCallback(() -> {
            showPublishGuide();
        });
        highlighter.show();
    }

    /**
     * 显示时间流
     */
    private void appendTimeLines(List<CircleTimeLineResponse> timeLines) {
        // Page 1 means a refresh, so the list is cleared first. Later pages append.
        if (page == 1) {
            timelineAdapter.getData().clear();
        }
        timelineAdapter.getData().addAll(timeLines);
        timelineAdapter.notifyDataSetChanged();

        // The flag defaults to true, so the first load schedules the tab guide one second later.
        // The flag is cleared only after the guide is shown.
        if (PreferenceUtils.getBoolean("show:TimeLine:Guide", true)) {
            rx.Observable.empty();
            rx.Observable.timer(1L, TimeUnit.SECONDS)
                    .compose(SchedulerTransformers.io())
                    .subscribe(aVoid -> {
                        showTabGuide();
                        PreferenceUtils.putBoolean("show:TimeLine:Guide", false);
                    });
        }
    }

    /**
     * Holds the running show/hide animation so that the next state change can cancel it.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    private boolean fabShown = false;
    /**
     * Guards showHeaderCards. reqData runs on every resume and refresh, but the cards are added
     * only once per activity.
     */
    private boolean infoShown = false;

    /**
     * 加载数据
     */
    private void reqData() {
        // Requests the current page, passing 60, and registers the subscription with
        // addSubscription. On success, the pull mode stays BOTH while more pages exist and becomes
        // PULL_FORM_START on the last page, which stops further pull-up loads.
        addSubscription(TopicService.getCircleTimeLine(String.valueOf(circle.getCircleId()), page, 60)
                .compose(SchedulerTransformers.io())
                .subscribe(niceResponse -> {
                    appendTimeLines(niceResponse.getDataList());
                    showHeaderCards(niceResponse);
                    refreshHelper.finishRefresh();
                    tfStateView.dismiss();
                    refreshHelper.setMode(!niceResponse.isLastPage() ? PullRefreshHelper.PullMode.BOTH : PullRefreshHelper.PullMode.PULL_FORM_START);
                }, throwable -> {
                    // Rolls back the pull-up increment so the next pull-up retries the same page.
                    // For example, if page 2 fails, page goes back to 1 and the next pull-up asks
                    // for 2 again.
                    if (page > 1)
                        page--;
                    refreshHelper.finishRefresh();
                    tfStateView.showException(throwable);
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                }));
    }
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R.id.stateView)
    TFStateView tfStateView;

    @Override
    public void onTimeBookClick() {
        CircleTimeBookActivity.start(this, circle.getCircleId());
    }

    @Override
    public void onTimeClick() {
        CircleTimesActivity.start(this, circle.getCircleId(), circle.getCoverImg());
    }

    /**
     * The current page, counted from 1.
     */
    private int page = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Becomes true in setupCircle.
     */
    private boolean initialized = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewHelper.detach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_add_user:
                break;
            case R.id.action_setting:
                CircleSettingActivity.start(TimeLineActivity.this, String.valueOf(circle.getCircleId()));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are set before super.onCreate and setContentView. The
        // translucent status bar (on KitKat and later) lets the content draw behind the
        // transparent toolbar.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        // This is null when the activity was started with startById, and the circleId branch below
        // replaces it.
        circle = getIntent().getParcelableExtra("circle");
        viewHelper = GuideViewFactory.create(this);
        setContentView(R.layout.activity_time_line);
        ButterKnife.bind(this);
        actionAddUser.setVisibility(View.GONE);
        timelineAdapter = new CircleTimeLineAdapter(this, new ArrayList<>());

        mPullRefreshList.setAdapter(timelineAdapter);
        mPullRefreshList.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this).sizeResId(R.dimen.view_space_small).colorResId(android.R.color.transparent).build());
        // Retry reloads the current page.
        tfStateView.setOnRetryListener(TimeLineActivity.this::reqData);
        // Must run before setupCircle, because reqData's callbacks use refreshHelper.
        setupRefresh();
        if (getIntent().hasExtra("circleId")) {
            // Responses with a circle id of 0 or less are filtered out. The resulting empty stream
            // is turned into an IllegalStateException, so both a missing circle and a failed
            // request end in the error handler, which shows a message and finishes.
            addSubscription(TopicService.getCircleInfo(getIntent().getStringExtra("circleId"))
                    .compose(SchedulerTransformers.io())
                    .filter(response -> response.getCircleInfo().getCircleId() > 0)
                    .switchIfEmpty(rx.Observable.error(new IllegalStateException("circle not found")))
                    .subscribe(response -> {
                        circle = response.getCircleInfo();
                        setupCircle();
                    }, throwable -> {
                        showMessage2("服务器打了个哆嗦, 请稍后再试");
                        finish();
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    })
            );
        } else {
            // The start(Context, CircleObj) path, where circle already came from the intent.
            setupCircle();
        }

        faButton.setOnClickListener(v -> {
            // Spins the FAB 360 degrees in 500ms. FabRotateListener receives this activity.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(faButton, "rotation", 0, 360)
                    .setDuration(500);
            objectAnimator.addListener(new FabRotateListener(TimeLineActivity.this));
            objectAnimator.start();


        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberQuit(CircleQuitEvent holderM) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initialized is true only after setupCircle has run, so in the circleId path nothing
        // reloads until the circle fetch completes. Each reload restarts from page 1.
        if (initialized) {
            page = 1;
            reqData();
        }
    }

    @Override
    public void onMenuItemSelected(int tag) {
        String circleId = String.valueOf(circle.getCircleId());
        // Tags 1, 2, 3 and 4 pass 1, 4, 2 and 0 to startForTitle. Tag 3 is refused with a toast
        // when BookTypeUtil reports the device type "64".
        switch (tag) {
            case 1:
                CirclePublishEditActivity.startForTitle(this, 1, circleId);
                break;
            case 2:
                CirclePublishEditActivity.startForTitle(this, 4, circleId);
                break;
            case 3:
                if (!BookTypeUtil.getDeviceType(this).equals("64")) {
                    CirclePublishEditActivity.startForTitle(this, 2, circleId);
                } else {
                    Toast.makeText(this, "很抱歉，此机型不支持使用扫描仪！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                CirclePublishEditActivity.startForTitle(this, 0, circleId);
                break;
        }
    }

    public static void start(Context context, CircleObj circleObj) {
        Intent intent = new Intent(context, TimeLineActivity.class);
        // The cast requires CircleObj to be Parcelable. onCreate reads the object back under the
        // "circle" key.
        intent.putExtra("circle", (Parcelable) circleObj);
        context.startActivity(intent);
    }

    public static void startById(Context context, String circleId) {
        Intent intent = new Intent(context, TimeLineActivity.class);
        // onCreate sees the "circleId" extra and fetches the circle before setting up.
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    private void showHeaderCards(CircleTimeLineResponse response) {
        // Runs after every successful load but acts only once because of infoShown. The owner gets
        // a match-contacts card when isMatchContactsDue is true, plus a profile card when the
        // profile is not filled. Other members get an images-about-me card when the count is above
        // 0, and an upload guide otherwise.
        if (infoShown)
            return;
        infoShown = true;

        if (isOwner()) {
            if (isMatchContactsDue()) {
                NotMatchContactsContactView matchContactsView = new NotMatchContactsContactView(this);
                // The click removes the card and stores the current time, so isMatchContactsDue
                // stays false for the rest of the week. It then opens LocalContactsActivity with
                // 969 and 200.
                matchContactsView.btnMatchContacts.setOnClickListener(v -> {
                    timelineAdapter.removeHeaderView(matchContactsView);
                    timelineAdapter.notifyDataSetChanged();
                    // 缓存匹配联系人的时间
                    PreferenceUtils.putLong("match:contacts:last:time::" + circle.getCircleId(),
                            System.currentTimeMillis());
                    LocalContactsActivity.start(this, String.valueOf(circle.getCircleId()),
                            969, new ArrayList<>(), 200);
                });
                timelineAdapter.addHeaderView(matchContactsView);
            }
            // 添加我的档案卡片
            if (!response.getIsFillProfile()) {
                // The 101 request code matches the check in onActivityResult, which removes this
                // card on RESULT_OK.
                profileView.fillProfileButton.setOnClickListener(v -> CircleContactAddActivity.startForResult(this,
                        response.getContactId(), String.valueOf(circle.getCircleId()), 101));
                timelineAdapter.addHeaderView(profileView);
            }
        } else {
            if (response.getImgsAboutMe() > 0) {
                timelineAdapter.addHeaderView(viewHelper.createImagesOfMeView(response.getImgsAboutMe(),
                        (parent, view) -> {
                            // The card is removed before navigating. If getContactId is not
                            // numeric, the error is only logged and no page opens.
                            timelineAdapter.removeHeaderView(view);
                            timelineAdapter.notifyDataSetChanged();
                            // 跳转到关于我的影集页
                            try {
                                CircleTimesActivity.start(TimeLineActivity.this, circle.getCircleId(),
                                        Integer.valueOf(response.getContactId()), circle.getCoverImg());
                            } catch (NumberFormatException e) {
                                LogUtils2.logErrorWithTrace(tag, "error", e);
                            }
                        }
                ));
            } else {
                timelineAdapter.addHeaderView(viewHelper.createUploadGuideView((parent, view) -> {
                    timelineAdapter.removeHeaderView(view);
                    timelineAdapter.notifyDataSetChanged();
                }));
            }

        }

    }
    /**
     * view的父容器, 自身
     */
    public interface ViewPairCallback {
        /**
         * Receives the container and the view it holds, so a caller can remove the view from the
         * adapter.
         */
        void onViewPair(View parent, View self);
    }
}
