/*
 * Shows a paged, pull-to-refresh list of circles and reacts to events that change circles or the
 * account. onCreateView injects the views, builds a CircleAdapter on the circles list, sets up
 * TFPTRListViewHelperV2 and loads page 1; pull-down resets to page 1 and pull-up fetches the next
 * page. firstPage decides whether a successful response replaces circles or is appended to it.
 * Scrolling down slides MainActivity's bars off screen and scrolling up brings them back. Item
 * clicks lead to quitting a circle or opening the join screen, and circle or account events reload
 * the list or patch one circle's images.
 */
package cn.ixbetec.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.activities.JoinCircleVerificationActivity;
import cn.ixbetec.activities.MainActivity;
import cn.ixbetec.adapters.CircleAdapter;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.events.AccountChangeEvent;
import cn.ixbetec.events.EventItemClick;
import cn.ixbetec.events.EventTopClick;
import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.managers.listeners.IPTRListener;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CircleListResponse;
import cn.ixbetec.models.CircleModel;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleFragment extends BaseFragment implements IEventBus {

    /**
     * Single cached instance handed out by getInstance.
     */
    private static CircleFragment instance;
    ListView listView;
    PullToRefreshLayout refreshLayout;
    LinearLayout emptyView;
    StateView stateView;

    /**
     * Built in initPullToRefresh; the response handler in loadCircles calls it, so it must exist
     * before the first load.
     */
    TFPTRListViewHelperV2 listViewHelper;
    IPTRListener refreshListener;
    CircleAdapter adapter;

    /**
     * True while the bars are in place; it flips on each hide or show, so repeated scroll
     * callbacks in one direction start only one animation.
     */
    boolean toolbarVisible = true;
    /**
     * Replaced on every hide or show, and the running set is cancelled first so two slide
     * animations never run together.
     */
    AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Passed to the CircleAdapter constructor; loads, quits and events change it and then call
     * notifyDataSetChanged.
     */
    List<CircleModel> circles = new ArrayList<>();
    /**
     * True makes the next successful response replace circles; false appends the response to it.
     */
    boolean firstPage = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle, container, false);
        // Views must be injected before initPullToRefresh and loadCircles, which use listView,
        // refreshLayout, emptyView and stateView.
        ButterKnife.inject(this, view);
        adapter = new CircleAdapter(getActivity(), circles);
        initPullToRefresh();
        listView.setAdapter(adapter);
        // Runs after initPullToRefresh so listViewHelper exists when the response handler calls
        // refreshComplete.
        loadCircles();
        // A retry from the state view repeats the load with the current firstPage value.
        stateView.setOnRetryListener(new StateView.RetryListener() {
            @Override
            public void a() {
                loadCircles();
            }
        });
        return view;
    }

    private void initPullToRefresh() {
        // These settings apply only to the first set; each scroll animation builds its own set
        // with the same 400 ms decelerating timing.
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(400);
        refreshListener = new IPTRListener() {
            @Override
            public void onPullDownToRefresh(View view) {
                // Back to page 1; a successful response will replace the whole list.
                firstPage = true;
                loadCircles();
            }

            @Override
            public void onPullUpToRefresh(View view) {
                // The next page is appended; loadCircles derives its number from the current list
                // size.
                firstPage = false;
                loadCircles();
            }

            @Override
            public void onScrollDown(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // 隐藏底部栏和顶部栏
                if (toolbarVisible) {
                    toolbarVisible = false;
                    // The bottom bar moves down by its own measured height and the top bar up by
                    // the action bar height, both starting from 0.
                    ObjectAnimator toolbarAnimator = ObjectAnimator.ofFloat(MainActivity.bottomBar, "translationY", 0, MainActivity.bottomBar.getMeasuredHeight());
                    ObjectAnimator tabAnimator = ObjectAnimator.ofFloat(MainActivity.topBar, "translationY", 0, -cn.ixbetec.utils.Utils.getActionBarHeight((Context) getActivity()));
                    // Cancel before replacing so an unfinished show animation stops instead of
                    // running alongside this one.
                    animatorSet.cancel();
                    animatorSet = new AnimatorSet();
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    animatorSet.setDuration(400);
                    animatorSet.playTogether(toolbarAnimator, tabAnimator);
                    animatorSet.start();
                }
            }

            @Override
            public void onScrollUp(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 显示底部栏和顶部栏
                if (!toolbarVisible) {
                    toolbarVisible = true;
                    // Reverse of the hide animation: both bars slide from their off-screen offsets
                    // back to 0.
                    ObjectAnimator toolbarAnimator = ObjectAnimator.ofFloat(MainActivity.bottomBar, "translationY", MainActivity.bottomBar.getMeasuredHeight(), 0);
                    ObjectAnimator tabAnimator = ObjectAnimator.ofFloat(MainActivity.topBar, "translationY", -cn.ixbetec.utils.Utils.getActionBarHeight((Context) getActivity()), 0);
                    animatorSet.cancel();
                    animatorSet = new AnimatorSet();
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    animatorSet.setDuration(400);
                    animatorSet.playTogether(toolbarAnimator, tabAnimator);
                    animatorSet.start();
                }

            }
        };
        // Starts in Mode.BOTH; handleResponse later narrows it to PULL_FROM_START once a response
        // reports the last page.
        listViewHelper = new TFPTRListViewHelperV2(getActivity(), listView, refreshLayout,
                cn.ixbetec.utils.Utils.getActionBarHeight((Context) getActivity()))
                .setMode(true, TFPTRListViewHelperV2.Mode.BOTH).setListener(refreshListener);
    }

    /**
     * Requests one page of 20 circles and merges it into circles. The page number comes from the
     * list size: with 40 circles loaded and firstPage false, ceil(40 / 20.0) + 1 = 3; with an
     * empty list it is 1 either way.
     */
    final void loadCircles() {
        // Hidden while loading; handleResponse shows it again if the list is still empty.
        emptyView.setVisibility(View.GONE);
        Map<String, String> param = new HashMap<>();
        if (!firstPage) {
            param.put("currentPage", String.valueOf((int) Math.ceil(circles.size() / 20.0) + 1));
        } else {
            param.put("currentPage", "1");
        }

        param.put("pageSize", "20");
        // The state view is only switched while circles is empty, so refreshing or paging a filled
        // list leaves it as it is.
        if (circles.size() <= 0)
            stateView.setState(ErrorViewContent.a(-2));
        // The Svr chain is given the list URL, the paging parameters, stateView and a
        // FinishListener whose onFinishResponse forwards to handleResponse.
        Svr.a(getActivity(), CircleListResponse.class).a("http://203.0.113.10:8081/tf/mCircle/circlelistm").a(param).a(stateView).a(
                new VolleyRequest.FinishListener<CircleListResponse>() {
                    @Override
                    public void onFinishResponse(boolean isCache, CircleListResponse response, VolleyError error) {
                        handleResponse(isCache, response, error);
                    }

                    // Receives the listener's isCache flag as isSuccess, so circles changes only
                    // when that flag is true, response.isSuccess() holds and getDataList() is
                    // non-null.
                    public void handleResponse(boolean isSuccess, CircleListResponse response, VolleyError error) {
                        // refreshComplete runs on every outcome, before any checks.
                        listViewHelper.refreshComplete();
                        if (isSuccess && response.isSuccess() && response.getDataList()!=null) {
                            // Clearing only on success keeps the old entries if a refresh fails.
                            if (firstPage) {
                                circles.clear();
                            }
                            circles.addAll(response.getDataList());
                            adapter.notifyDataSetChanged();
                            // On the last page only PULL_FROM_START is left; otherwise BOTH.
                            listViewHelper.setMode(true, response.isLastPage() ? TFPTRListViewHelperV2.Mode.PULL_FROM_START : TFPTRListViewHelperV2.Mode.BOTH);
                        }
                        // Checked on every outcome, so a failed first load also shows the empty
                        // view.
                        if (circles.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }

        ).a();
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static CircleFragment getInstance() {
        if (instance == null) {
            instance = new CircleFragment();
        }
        return instance;
    }


    /**
     * Leaves the circle at the tagged position. The view must carry an Integer tag under
     * R.id.item_position. The model is captured first and removed by object on success, so the
     * right entry goes even if positions shift before the reply.
     */
    public void quitCircle(View view) {
        final int position = (int) view.getTag(R.id.item_position);
        final CircleModel circleModel = circles.get(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleModel.getCircleId());
        Svr.a(getActivity(), BaseResponse.class).a(Constant.QUIT_CIRCLE).a(
                params).a(
                new VolleyRequest.FinishListener<BaseResponse>() {
                    @Override
                    public void onFinishResponse(boolean isCache, BaseResponse response, VolleyError error) {
                        handleQuitResponse(isCache, response, error);
                    }

                    // As in loadCircles, the first argument is the isCache flag; the circle is
                    // removed only when it and response.isSuccess() are true, otherwise the list
                    // is untouched and a failure toast shows.
                    public void handleQuitResponse(boolean isSuccess, BaseResponse response, VolleyError error) {
                        if (isSuccess && response.isSuccess()) {
                            circles.remove(circleModel);
                            adapter.notifyDataSetChanged();
                            Toast.makeText(getActivity(), "取消成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "取消失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ).a();
    }

    public void onQuitClick(View view) {
        quitCircle(view);
    }

    public void onJoinClick(View view) {
        // Same Integer tag rule as quitCircle; the tagged model is handed to
        // JoinCircleVerificationActivity.startWithModel.
        final int position = (int) view.getTag(R.id.item_position);
        JoinCircleVerificationActivity.startWithModel(getActivity(), circles.get(position));
    }

    public void onEvent(EventTopClick event) {
    }

    public void onEvent(AccountChangeEvent accountChange) {
        // Type 2 empties the list and reloads; with circles empty the page works out to 1 even if
        // firstPage is false.
        if (accountChange.type == 2) {
            circles.clear();
            loadCircles();
        }
    }

    public void onEvent(TimeChangeEvent event) {

        if (event.category == 2) {
            if (event.type == 8 || event.type == 9 || event.type == 6) {
                circles.clear();
                loadCircles();
            } else if (event.type == 10) {
                // getCircleId() is called on every model, so each needs a non-null id; each match
                // is updated in place and the adapter is notified once per match.
                for (CircleModel model : adapter.getData()
                        ) {
                    if (model.getCircleId().equals(event.circleId)) {
                        model.setLogo("file://" + event.file.getAbsolutePath());
                        adapter.getData().set(adapter.getData().indexOf(model), model);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (event.type == 11) {
                for (CircleModel model : adapter.getData()
                        ) {
                    if (model.getCircleId().equals(event.circleId)) {
                        model.setCoverImage("file://" + event.file.getAbsolutePath());
                        adapter.getData().set(adapter.getData().indexOf(model), model);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Dispatches EventItemClick by viewId: action_quit goes through onQuitClick and btn_quit calls
     * quitCircle directly, so both end in quitCircle; action_join opens the join screen. Other ids
     * and other event types are ignored.
     */
    @Override
    public void onEvent(Object o) {
        if (o instanceof EventItemClick) {
            switch (((EventItemClick) o).viewId) {
                case R.id.action_quit:
                    onQuitClick(((EventItemClick) o).view);
                    break;
                case R.id.action_join:
                    onJoinClick(((EventItemClick) o).view);
                    break;
                case R.id.btn_quit:
                    quitCircle(((EventItemClick) o).view);
                    break;
                default:
                    break;
            }

        }
    }
}
