/*
 * Shows a pull-to-refresh list of circles from apiService.getCircleList, with a create/join header
 * when the list is empty, and handles row actions that the adapter reports to this fragment.
 * onCreateView must run first, because loads and actions use the adapter, stateView and
 * refreshHelper it sets up. Each onResume and each stateView retry calls loadCircles. Its success
 * path clears the adapter on page 1, binds the response and ends the refresh. Quit and delete show
 * a blocking progress dialog until the member update returns, and a CircleJoinEvent re-draws the
 * matching circle's row.
 */
package cn.ixbetec.circle.fragments;

import android.animation.AnimatorSet;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.activities.MainActivity;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.api.models.circle.CircleItemResponse;
import cn.ixbetec.api.models.circle.CircleObj;
import cn.ixbetec.api.models.circle.CircleResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.circle.activities.CircleInfoActivity;
import cn.ixbetec.circle.activities.CreateCircleActivity;
import cn.ixbetec.circle.activities.JoinCircleActivity;
import cn.ixbetec.circle.activities.TimeLineActivity;
import cn.ixbetec.circle.adapters.TimeCircleAdapter;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.managers.events.circle.CircleJoinEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.LogUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeCircleFragment extends BaseFragment implements KeyClickListener, ActionCallback {
    /**
     * Configured in setupRefresh with a decelerate interpolator and a 400 ms duration.
     */
    AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Page number sent to getCircleList; onLoadSuccess treats 1 as a fresh load and clears the
     * adapter before binding.
     */
    int page = 1;
    @Bind(R.id.state_view)
    TFStateView stateView;
    @Bind(R.id.rv_pull_refresh_list)
    RecyclerView mPullRefreshList;
    @Bind(R.id.ptrLayout)
    SwipeRefreshLayout mPtrLayout;

    private PullRefreshListener circleLoader;
    private PullRefreshHelper refreshHelper;
    private TimeCircleAdapter adapter;
    /**
     * Set by showProgress and reset to null by dismissProgress, so a second dismiss does nothing.
     */
    private TFProgressDialog progressDialog;
    /**
     * Non-null from createEmptyView until bindCircles removes that header again; bindCircles
     * checks it so the empty header is added only once.
     */
    private View emptyView = null;
    private View footerView = null;

    boolean loading = false;
    boolean loadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_pull_refresh_list, container, false);
        // Binding must come before the lines below, which use mPullRefreshList and stateView.
        ButterKnife.bind(this, view);
        // Starts with an empty list; rows arrive through bindCircles after loadCircles returns.
        adapter = new TimeCircleAdapter(getActivity(), new ArrayList<>());
        mPullRefreshList.setAdapter(adapter);
        setupRefresh();
        adapter.setListener(this);
        // A retry from the state view runs the same request as onResume, with whatever page is
        // current.
        stateView.setOnRetryListener(this::reload);
        return view;
    }

    final void reload()
    {
        loadCircles();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again each time the fragment comes back
        // to the foreground.
        loadCircles();
    }

    private void setupRefresh() {
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(400);

        circleLoader = new TimeCircleRefreshListener(this);
        // Starts in RefreshMode.BOTH; bindCircles narrows it to PULL_FORM_START when the response
        // has no more data and sets it back to BOTH when it does.
        refreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.BOTH)
                .setListener(circleLoader);
    }

    final void loadCircles()
    {
        // Requests the current page with 100 as the second argument and hands showGuideIfNeeded,
        // onLoadSuccess and onLoadError to the chained calls; the subscription is registered
        // through addSubscription.
        addSubscription(apiService.getCircleList(page,100)
                .a(RxSchedulers.applySchedulers())
                .a(this::showGuideIfNeeded)
                .a(this::onLoadSuccess,this::onLoadError));
    }

    final void showGuideIfNeeded()
    {
        // The flag defaults to true and is written as false right after the guide is shown. On a
        // fresh install the guide appears on the first pass and then not again until the
        // preference is cleared.
        boolean show = UserPrefs.getBoolean("show:guide:circle:createAndJoin", true);
        if (show) {
            showGuide();
            UserPrefs.putBoolean("show:guide:circle:createAndJoin", false);
        }
    }

    private void onLoadSuccess(CircleResponse response)
    {
        // On page 1, old rows and footers are dropped first, so a refresh replaces the list; other
        // pages append to it.
        if (page == 1) {
            adapter.clearData();
            adapter.removeFooters();
        }
        bindCircles(response);
        stateView.finish();
        refreshHelper.finishRefresh();
    }

    private void onLoadError(Throwable e)
    {
        LogUtil.debug(TAG, "error", e);
        stateView.showException(e);
        // The pull indicator is ended on failure as well, while the state view shows the
        // exception.
        refreshHelper.finishRefresh();
    }

    private void bindCircles(CircleResponse response) {
        // Three cases. An empty list with no empty header adds one. An empty list with the header
        // already shown adds nothing. A non-empty list removes the header and appends rows. Every
        // case ends with notifyDataSetChanged.
        if (response.getDataList().size() < 1 && emptyView == null) {
            adapter.addHeader(createEmptyView());
        } else if (response.getDataList().size() > 0) {
            if (emptyView != null) {
                adapter.removeHeader(emptyView);
                emptyView = null;
            }


            // Rows come from combineLists over getMine and getOther, while the emptiness checks
            // above use getDataList.
            adapter.addItems(adapter.combineLists(response.getMine(), response.getOther()));

            // When more pages exist, both pull directions stay on; otherwise only pull from the
            // start is allowed and a footer is appended. Example: a final response with 2 items
            // passes 600 to createFooterView, and one with 5 items passes 0.
            if (response.more()) {
                refreshHelper.setMode(RefreshMode.BOTH);
            } else {
                refreshHelper.setMode(RefreshMode.PULL_FORM_START);
                adapter.addFooter(createFooterView(response.getDataList().size() < 3 ? 600 : 0));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private View createFooterView(int paddingBottom) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_recycler_footer, mPullRefreshList, false);
        return view;

    }

    private View createEmptyView() {
        // Stores the view in emptyView as a side effect, which bindCircles relies on to avoid
        // adding the header twice; both buttons route to onClick.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_default_circle_empty, mPullRefreshList, false);
        emptyView.findViewById(R.id.tv_create_circle).setOnClickListener(this);
        emptyView.findViewById(R.id.tv_join_circle).setOnClickListener(this);
        return emptyView;
    }

    @Override
    public void quitCircle(final int position) {

        // The id is read before the request starts; position is kept and used again by
        // onRemoveSuccess to drop the same row.
        int circleId = adapter.getCircleObj(position).getCircleId();

        showProgress();
        // Sends the circle id, the stored user id, an empty string and 3 to updateCircleMember;
        // the progress dialog stays up until onRemoveSuccess or onRemoveError dismisses it.
        addSubscription(apiService.updateCircleMember(circleId, UserPrefs.getUserId(), "", 3)
                .a(RxSchedulers.applySchedulers())
                .a(response -> onRemoveSuccess(position, response),this::onRemoveError));
    }

    final void onRemoveSuccess(int position, BaseResponse response)
    {
        // Removes by the position captured when the request began, then notifies only that slot so
        // the list animates the single removal.
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);
        dismissProgress();
    }

    private void onRemoveError(Throwable e)
    {
        LogUtil.debug(TAG, "error", e);
        dismissProgress();
    }

    @Override
    public void deleteCircle(final int position) {
        // Sends the same request as quitCircle. Success goes to removeItem and failure to
        // onQuitError, whose bodies match onRemoveSuccess and onRemoveError.
        int circleId = adapter.getCircleObj(position).getCircleId();
        showProgress();
        addSubscription(apiService.updateCircleMember(circleId, UserPrefs.getUserId(), "", 3)
                .a(RxSchedulers.applySchedulers())
                .a(response -> removeItem(position, response),this::onQuitError));
    }

    private void removeItem(int position,BaseResponse baseResponse) {
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);
        dismissProgress();
    }

    private void onQuitError(Throwable error) {
        LogUtil.debug(TAG, "error", error);
        dismissProgress();
    }

    @Override
    public void openCircleInfo(int position) {
        CircleObj circleObj = adapter.getCircleObj(position);
        // Starts the info screen only for rows with a non-null circle object, passing its id as a
        // string.
        if (circleObj != null){
            CircleInfoActivity.start(getContext(), String.valueOf(circleObj.getCircleId()));
        }
    }

    @Override
    public void onCircleClick(int position, View view) {

        // Only rows whose response state is 1 open the timeline; clicks on rows in any other state
        // do nothing.
        if (adapter.getResponse(position).getState() == 1) {
            CircleObj circleObj = adapter.getCircleObj(position);
            if (circleObj != null) {
                circleObj.getCircleId();

                TimeLineActivity.launch(getActivity(), String.valueOf(circleObj.getCircleId()));
            }
        }

    }

    @Override
    public void onClick(View v) {

        // Handles the two buttons wired in createEmptyView; any other id falls through without
        // action.
        switch (v.getId()) {
            case R.id.tv_create_circle:
                CreateCircleActivity.start(getActivity());
                break;
            case R.id.tv_join_circle:
                JoinCircleActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls stateView, mPullRefreshList and mPtrLayout through the generated binder's unbind,
        // so those fields must not be used afterwards.
        ButterKnife.unbind(this);
    }

    private void showProgress() {
        progressDialog = new TFProgressDialog();
        // Not cancelable, so the user cannot dismiss it while the member update is pending; only
        // dismissProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("请稍等");
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Runs on the main thread. The adapter is only read here, and the UI update also runs on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventBusReceive(CircleJoinEvent circleJoin) {
        /**
         * 收到圈子事件时刷新对应的圈子项
         */
        if(isVisible() && adapter!=null) {
            // Scans the adapter's rows in order and re-draws the first one whose circle info id
            // equals the event's circle id; rows without circle info are skipped.
            List<CircleItemResponse> circleItemResponses = adapter.getData();

            if (circleItemResponses.size() >= 1) {
                for (int i = 0; i < circleItemResponses.size(); i++) {
                    if (circleItemResponses.get(i).getCircleInfo() != null) {
                        LogUtil.info(TAG, "id : " + circleItemResponses.get(i).getCircleInfo().getCircleId() + ", target id : " + circleJoin.getCircleId());
                        if (circleItemResponses.get(i).getCircleInfo().getCircleId() == circleJoin.getCircleId()) {
                            scrollToItem(i);
                            // Stopping here means at most one row is refreshed per event.
                            break;
                        }
                    }
                }
            }
        }

    }


    /**
     * 在主线程刷新指定位置的item
     */
    public void scrollToItem(final int position) {
        // Posts through runOnUiThread so the adapter notification runs on the main thread;
        // getActivity is dereferenced, so the fragment must be attached.
        getActivity().runOnUiThread(() -> refreshItem(position));
    }

    final void refreshItem(int position) {
        if (adapter != null) {
            try {
                // Any exception thrown by notifyItemChanged is logged and swallowed, so the event
                // handler does not propagate it.
                adapter.notifyItemChanged(position);
            } catch (Exception e) {
                LogUtil.debug(TAG, "error", e);
            }
        }
    }

    //显示本页面引导
    private void showGuide(){
        // Both target views are looked up in MainActivity's layout, so any other host skips the
        // guide; if either lookup returns null, an error is logged and no guide is shown.
        if (getActivity() instanceof MainActivity){
            MainActivity mainActivity = (MainActivity) getActivity();
            View fabView = mainActivity.findViewById(R.id.plus_fab_button);
            View headerViewById = mainActivity.findViewById(R.id.plus_fab_button_bg);
            if (fabView != null && headerViewById != null) {
                zhy.com.highlight.a_2 fabBuilder = new zhy.com.highlight.a_2(getActivity());
                zhy.com.highlight.a_2 headerBuilder = new zhy.com.highlight.a_2(getActivity());
                // Each builder gets its anchor view, a bubble layout and one of the static
                // position methods below.
                headerBuilder.a(headerViewById,R.layout.layout_culture_header_bubble, TimeCircleFragment::positionHeaderTip
                );
                fabBuilder.a(fabView,R.layout.layout_culture_header_bubble2,TimeCircleFragment::positionFabTip);
                // Only the fab builder is shown directly; the header builder is shown from the
                // lambda passed to fabBuilder.a.
                showHighlight(fabBuilder);
                fabBuilder.a(() -> showHighlight(headerBuilder));

            }else {
                LogUtil.error(TAG, "他妈的一不小时查找view失败了,算了算了,这里就不显示引导了吧.");
            }
        }
    }

    /**
     * Sets offset.a to 1.2 times the anchor rectangle's bottom and offset.b to its left minus 1.5
     * widths. Example: left 300, width 100 and bottom 200 give a = 240 and b = 150.
     */
    static void positionFabTip(float x, float y, RectF relativeRectF, zhy.com.highlight.c offset) {
        offset.a = relativeRectF.bottom * 1.2f;
        offset.b = relativeRectF.left - relativeRectF.width() * 1.5f;
    }

    /**
     * Same arithmetic as positionFabTip, applied to the header anchor's rectangle.
     */
    static void positionHeaderTip(float x, float y, RectF relativeRectF, zhy.com.highlight.c offset) {
        offset.b = relativeRectF.left - relativeRectF.width() * 1.5f;
        offset.a = relativeRectF.bottom * 1.2f;
    }

    private static void showHighlight(zhy.com.highlight.a_2 builder) {
        builder.b();
    }

}
