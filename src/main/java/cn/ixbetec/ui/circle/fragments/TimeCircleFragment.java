/*
 * Shows the user's circles in a pull-to-refresh list and loads a page from the API on every
 * resume, on pull down (page reset to 1) and on pull up (next page). Each result goes through
 * showCircleResponse, which either shows an empty header with create and join buttons or shows the
 * merged mine/other items, and sets the pull mode and footer by whether this is the last page.
 * Pull progress slides MainActivity's foot menu down, and the next scroll-state change slides it
 * back. Row callbacks open details or the timeline, or quit or dismiss a circle behind a modal
 * progress dialog. Unread-count events refresh the matching row.
 */
package cn.ixbetec.ui.circle.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.circle.CircleItemResponse;
import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.api.models.circle.CircleResponse;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.circle.activities.CircleInfoActivity;
import cn.ixbetec.ui.circle.activities.CreateCircleActivity;
import cn.ixbetec.ui.circle.activities.JoinCircleActivity;
import cn.ixbetec.ui.circle.activities.TimeLineActivity;
import cn.ixbetec.ui.circle.adapters.TimeCircleAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.core.manager.unread.event.UnreadCountEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import zhy.com.highlight.HighLight;

public class TimeCircleFragment extends BasePresenterFragment implements CircleItemListener, ScrollListener {

    /**
     * Replaced by a new set on every play; keeping the current one lets the next slide cancel it
     * first.
     */
    AnimatorSet bottomBarAnimator = new AnimatorSet();
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.pull_refresh_list)

    RecyclerView mPullRefreshList;
    @BindView(R.id.stateView)
    TFStateView stateView;
    private Unbinder unbinder;
    /**
     * 1-based page for getCircleList, reset to 1 by pull down and incremented by pull up; onResume
     * reloads whatever page it holds.
     */
    private int page = 1;
    private TimeCircleAdapter adapter;
    /**
     * Set when the empty-state header is created and added, and cleared when it is removed, so
     * showCircleResponse adds it at most once while results stay empty.
     */
    private View emptyHeaderView = null;
    /**
     * Tracks the bar's state so each direction's animation starts only once per change, not on
     * every pull or scroll event. True while the bar sits in its normal place: pull progress
     * slides it down by its measured height, and the next scroll-state change slides it back.
     */
    private boolean bottomBarHidden = true;

    private PullToRefreshListener refreshListener;
    private PullRefreshHelper pullRefreshHelper;

    /**
     * Non-null only while a quit or dismiss request runs; dismissProgressDialog nulls it, so a
     * second dismiss does nothing.
     */
    private TFProgressDialog progressDialog;


    boolean isRefreshing;


    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Inflates the header against the list without attaching it, since the adapter adds it, and
     * routes both buttons to onClick.
     */
    private View createEmptyHeader() {
        emptyHeaderView = getActivity().getLayoutInflater().inflate(R.layout.header_time_circle_empty, mPullRefreshList, false);
        emptyHeaderView.findViewById(R.id.btn_create_circle).setOnClickListener(this);
        emptyHeaderView.findViewById(R.id.btn_join_circle).setOnClickListener(this);
        return emptyHeaderView;
    }

    /**
     * Requests the current page with up to 100 items; success and error both call finishRefresh so
     * the pull indicator stops.
     */
    private void loadCircleList() {
        addSubscription(apiService.getCircleList(page, 100)
                .compose(SchedulerTransformers.io())
                .doOnCompleted(() -> {
                    boolean isFirst = PreferenceUtils.getBoolean("show:guide:circle:createAndJoin", true);
                    if (isFirst) {
                        // 引导
                        showCreateJoinGuide();
                        PreferenceUtils.putBoolean("show:guide:circle:createAndJoin", false);
                    }
                })
                .subscribe(circleResponse -> {
                    // A first page is a fresh list, so old rows and the no-more footer are removed
                    // before the result is shown; later pages keep them.
                    if (page == 1) {
                        adapter.clearItems();
                        adapter.clearFooterViews();

                    }
                    showCircleResponse(circleResponse);
                    stateView.finish();

                    pullRefreshHelper.finishRefresh();
                }, e -> {
                    // The state view shows the error, and its retry listener from onCreateView
                    // calls loadCircleList again with the same page.
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                    stateView.showException(e);
                    pullRefreshHelper.finishRefresh();
                }));

    }

    /**
     * Cancels any running slide before starting the new one so two translationY animations do not
     * act on the menu at once; each run is a 400 ms decelerating slide.
     */
    private void playBottomBarAnimation(ObjectAnimator animator) {
        bottomBarAnimator.cancel();
        bottomBarAnimator = new AnimatorSet();
        bottomBarAnimator.setInterpolator(new DecelerateInterpolator());
        bottomBarAnimator.setDuration(400);
        bottomBarAnimator.playTogether(animator);
        bottomBarAnimator.start();
    }

    private void initRefreshHelper() {
        // getActivity() is cast to MainActivity without a check, so these pull callbacks need the
        // fragment to be hosted by MainActivity.
        refreshListener = new PullToRefreshListener() {
            @Override
            public void onPullProgress(int percent) {
                if (bottomBarHidden) {
                    bottomBarHidden = false;
                    // Slides the foot menu down by its own measured height: a 120 px menu goes
                    // from translationY 0 to 120.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(((MainActivity) getActivity()).getFootMenu(), "translationY", 0, ((MainActivity) getActivity()).getFootMenu().getMeasuredHeight());
                    playBottomBarAnimation(animator);

                }
            }

            @Override
            public void onScrollStateChanged(int state) {
                if (!bottomBarHidden) {
                    bottomBarHidden = true;

                    ObjectAnimator animator = ObjectAnimator.ofFloat(((MainActivity) getActivity()).getFootMenu(), "translationY", ((MainActivity) getActivity()).getFootMenu().getMeasuredHeight(), 0);
                    playBottomBarAnimation(animator);
                }
            }

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                // Restarting from page 1 makes loadCircleList clear the list before showing
                // results.
                page = 1;
                isRefreshing = true;
                loadCircleList();


            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // showCircleResponse allows pulling up only while the response says more pages
                // remain.
                page++;
                loadCircleList();
            }
        };

        // Handles pulls from both ends of the bound list and refresh layout; it is stored in the
        // field only after the listener is set, and loadCircleList's callbacks call finishRefresh
        // on that field.
        PullRefreshHelper pullRefreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout);
        pullRefreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);


        pullRefreshHelper.setRefreshListener(refreshListener);
        this.pullRefreshHelper = pullRefreshHelper;
    }

    /**
     * 引导
     */
    private void showCreateJoinGuide() {
        // Runs only under MainActivity, where the join and create action views are looked up; if
        // either is missing, no guide is shown.
        if (getActivity() instanceof MainActivity) {
            AppCompatActivity activity = (MainActivity) getActivity();
            View actionJoin = activity.findViewById(R.id.action_join_time_circle);
            View actionCreate = activity.findViewById(R.id.action_create_time_circle);
            if (actionJoin == null || actionCreate == null) {
                LogUtils2.logError(tag, "他妈的一不小时查找view失败了,算了算了,这里就不显示引导了吧.");
                return;
            }
            HighLight actionCreateHighlighter = new HighLight(getActivity());
            HighLight actionJoinHighlighter = new HighLight(getActivity());
            // Places the guide below and left of the action: with left 900, width 100 and bottom
            // 150, leftMargin is 900 − 150 = 750 and topMargin is 150 × 1.2 = 180.
            actionCreateHighlighter.addHighLight(actionCreate, R.layout.guide_circle_create, (v, id, position, option) -> {
                option.topMargin = (float) position.bottom * 1.2f;
                option.leftMargin = (float) position.left - position.width() * 1.5f;
            });
            actionJoinHighlighter.addHighLight(actionJoin, R.layout.guide_circle_join, (v, id, position, option) -> {
                option.leftMargin = (float) position.left - position.width() * 1.5f;
                option.topMargin = (float) position.bottom * 1.2f;
            });
            actionJoinHighlighter.show();
            // the create-circle guide follows once the join guide is clicked away
            actionJoinHighlighter.setClickCallback(() -> actionCreateHighlighter.show());
        }
    }

    private void showProgressDialog() {
        // Not cancelable, so the user waits until the request's success or error callback
        // dismisses it.
        progressDialog = new TFProgressDialog();
        progressDialog.setCancelable(false);
        progressDialog.setDefaultMessage("请稍等");
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    private View createFooterView(int height) {
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.footer_no_more_item, mPullRefreshList, false);
        return footerView;
    }


    /**
     * Posts the change to the UI thread, skips it if no adapter exists yet, and logs any exception
     * from the notify instead of throwing.
     */
    public void notifyItemChangedOnUi(int pos) {
        getActivity().runOnUiThread(() -> {
            if (adapter == null) return;
            try {
                adapter.notifyItemChanged(pos);
            } catch (Exception e) {
                LogUtils2.logErrorWithTrace(tag, "error", e);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Serves the empty header's create and join buttons; any other view id is ignored.
        switch (v.getId()) {
            case R.id.btn_create_circle:
                //create circle
                CreateCircleActivity.launch(getActivity());
                break;
            case R.id.btn_join_circle:
                JoinCircleActivity.start(getActivity());
                //join circle
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before the adapter is attached and before initRefreshHelper, which
        // wraps the bound list and refresh layout.
        View view = inflater.inflate(R.layout.fragment_time_group, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new TimeCircleAdapter(getActivity(), new ArrayList<>());
        mPullRefreshList.setAdapter(adapter);
        initRefreshHelper();
        adapter.setListener(this);
        stateView.setOnRetryListener(() -> loadCircleList());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs on the main thread; the UI change goes through notifyItemChangedOnUi. Events are
     * dropped while the fragment is not visible, and only the first matching circle is refreshed.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEventBusReceive(UnreadCountEvent event) {
        if (!isVisible()) {
            return;
        }
        if (adapter != null) {
            List<CircleItemResponse> data = adapter.getData();
            if (data.size() < 1) return;
            for (int i = 0; i < data.size(); i++) {
                // Rows without circle info are skipped.
                if (data.get(i).getCircleInfo() != null) {
                    LogUtils2.logInfo(tag, "id : " + data.get(i).getCircleInfo().getCircleId() + ", target id : " + event.getTargetId());
                    if (data.get(i).getCircleInfo().getCircleId() == event.getTargetId()) {
                        notifyItemChangedOnUi(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the current page, so returning to the screen refreshes
        // without a pull.
        loadCircleList();
    }

    private void showCircleResponse(CircleResponse response) {
        // An empty result adds the empty header once and leaves the adapter's items as they are; a
        // non-empty one removes the header and shows the merged mine/other items.
        if (response.getDataList().size() < 1 && emptyHeaderView == null) {
            adapter.addHeaderView(createEmptyHeader());
        } else if (response.getDataList().size() > 0) {
            if (emptyHeaderView != null) {
                adapter.removeHeaderView(emptyHeaderView);
                emptyHeaderView = null;
            }
            adapter.setListData(adapter.mergeItems(response.getMine(), response.getOther()));

            // More pages: pulling up loads the next one. Last page: only pull down, plus one
            // no-more footer, cleared first so repeated loads do not stack footers.
            if (!response.isLastPage()) {
                pullRefreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);

            } else {
                pullRefreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
                int height = 0;
                if (response.getDataList().size() < 3) {
                    height = 600;
                }
                adapter.clearFooterViews();
                adapter.addFooterView(createFooterView(height));
            }
        }
        // Runs for every response, including an empty one, so a header change is drawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCircleInfoClick(int position) {
        // 时光圈详情
        CircleObj circleObj = adapter.getCircleObj(position);
        // The argument is used as a position into the adapter; a missing circle opens nothing, and
        // the id goes to CircleInfoActivity as a string.
        if (circleObj != null) {
            CircleInfoActivity.start(getContext(), circleObj.getCircleId() + "");
        }
    }

    @Override
    public void onCircleQuit(int position) {
        // 退出圈子
        int circleId = adapter.getCircleObj(position).getCircleId();
        // The circle id is read before the request; the row is removed only after the call
        // succeeds, and on error the list is left unchanged.
        showProgressDialog();
        addSubscription(apiService.operateCircleApply(circleId, UserPrefs.getUserUid(), "", 3)
                .compose(SchedulerTransformers.io())
                .subscribe(baseResponse -> {
                    //移除数据
                    adapter.getData().remove(position);
                    // Removes by the position captured at click time, not looked up again when the
                    // response arrives.
                    adapter.notifyItemRemoved(position);

                    dismissProgressDialog();
                }, e -> {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                    dismissProgressDialog();
                }));
    }

    @Override
    public void onCircleDismiss(int position) {
        // 解散圈子
        int circleId = adapter.getCircleObj(position).getCircleId();

        showProgressDialog();
        // Sends the same request as onCircleQuit, with operation 3, and handles the result the
        // same way.
        addSubscription(apiService.operateCircleApply(circleId, UserPrefs.getUserUid(), "", 3)
                .compose(SchedulerTransformers.io())
                .subscribe(baseResponse -> {
                    //移除数据
                    adapter.getData().remove(position);
                    adapter.notifyItemRemoved(position);

                    dismissProgressDialog();
                }, e -> {
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                    dismissProgressDialog();
                }));

    }

    @Override
    public void onCircleItemClick(int position, View view) {
        // 进入时光圈
        if (adapter.getItem(position).getState() != 1) {
            // Rows whose state is not 1 return here without opening anything.
            return;
        }

        CircleObj circleObj = adapter.getCircleObj(position);

        if (circleObj == null) return;
        int circleId = circleObj.getCircleId();
        TimeLineActivity.startById(getActivity(), String.valueOf(circleObj.getCircleId()));
    }
}
