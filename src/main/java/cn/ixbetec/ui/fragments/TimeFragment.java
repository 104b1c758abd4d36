/*
 * Shows a paged timeline of TimeObj entries in a pull-to-refresh RecyclerView and keeps it up to
 * date with events from elsewhere in the app. onCreateView binds the views, builds a
 * DynamicAdapter over the timeObjs list, sets up PullRefreshHelper and starts the first load. Pull
 * gestures, the retry button and reload events all go through loadTimeline, which fills or extends
 * that list. page holds the page being asked for, and loadedPage holds the last one that
 * succeeded; the pull listener works out the next page from loadedPage. Pulling also slides
 * MainActivity's bottom bar out of view, and the next scroll-state change slides it back.
 */
package cn.ixbetec.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.IntBoolHolder;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.adapters.DynamicAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TimeFragment extends BasePresenterFragment implements ScrollListener {
    PullRefreshHelper pullRefreshHelper;
    PullToRefreshListener pullListener;
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.stateView)
    TFStateView mStateView;

    private DynamicAdapter adapter;

    /**
     * True while the bottom bar sits at rest, so each hide and each show runs once per change
     * rather than on every progress callback.
     */
    boolean headerVisible = true;
    /**
     * The running bottom-bar animation, kept so the next animation can cancel it first.
     */
    AnimatorSet hideAnimator = new AnimatorSet();

    /**
     * The adapter is built over this same list, so changes made here show up after a notify call.
     */
    private List<TimeObj> timeObjs = new ArrayList<>(10);
    /**
     * Page sent with the next request; set to 1 for a full reload.
     */
    private int page = 1;
    /**
     * Last page that loaded successfully, 0 before any page has loaded.
     */
    private int loadedPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        ButterKnife.bind(this, rootView);

        mPullRefreshList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .sizeResId(R.dimen.view_space_normal)
                .color(android.R.color.transparent)
                .build());
        adapter = new DynamicAdapter(getActivity(), timeObjs);
        mPullRefreshList.setAdapter(adapter);

        // Must run before loadTimeline, because its callbacks call finishRefresh and setMode on
        // pullRefreshHelper.
        initPullRefresh();

        loadTimeline();

        mStateView.setOnRetryListener(() -> loadTimeline());

        return rootView;
    }


    private void loadTimeline() {
        // The full-screen loading state appears only when nothing is listed yet; while items are
        // shown, the list stays visible during the request.
        if (adapter == null || adapter.getDataCount() == 0) {
            mStateView.loading();
        } else {
            mStateView.finish();
        }
        // The arguments 2 and the empty string are fixed; only page changes between calls.
        addSubscription(apiService.getTimeList(2, page,
                "")
                .compose(SchedulerTransformers.io())
                .subscribe((response) -> {
                    mStateView.finish();
                    pullRefreshHelper.finishRefresh();
                    if (response.success()) {
                        // Recorded on any successful response, even an empty one, so the next
                        // pull-up moves past this page.
                        loadedPage = page;
                        if (null != response.getDataList() && response.getDataList().size() > 0) {

                            // Page 1 replaces the list and any later page appends to it; for
                            // example, after pages 1, 2 and 3 load, the list holds all three in
                            // order.
                            if (page == 1) {
                                timeObjs.clear();
                            }
                            timeObjs.addAll(response.getDataList());
                            adapter.notifyDataSetChanged();
                        }else {
                            Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
                        }

                        // Checked after the append, so an empty later page keeps the items already
                        // shown; only a list that is still empty switches to the state for code -3
                        // with the no-data title.
                        if (timeObjs.size() == 0){
                            mStateView.setState(StateInfo.forCode(-3));
                            mStateView.setTitle(getString(R.string.no_list_data));
                        }

                        // On the last page only pull-down stays enabled, so no further pull-up
                        // request is made; otherwise both directions stay enabled.
                        pullRefreshHelper.setMode(response.isLastPage()? PullRefreshHelper.PullMode.PULL_FORM_START : PullRefreshHelper.PullMode.BOTH);
                    } else {
                        // A failed response leaves the list, page and loadedPage as they were.
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                }, (throwable) -> {
                    // Errors end the refresh spinner and show the exception in the state view,
                    // whether or not items are listed.
                    mStateView.showException(throwable);
                    pullRefreshHelper.finishRefresh();
                }));
    }

    private void playBottomBarAnimation(ObjectAnimator animator) {
        // Cancelling first stops a half-run hide or show from carrying on under the new one; a
        // fresh set then plays the single animator over 400 ms with deceleration.
        hideAnimator.cancel();
        hideAnimator = new AnimatorSet();
        hideAnimator.setInterpolator(new DecelerateInterpolator());
        hideAnimator.setDuration(400);
        hideAnimator.play(animator);
        hideAnimator.start();
    }

    private void initPullRefresh() {
        pullListener = new PullToRefreshListener() {

            @Override
            public void onPullProgress(int percent) {
                if (headerVisible) {
                    headerVisible = false;
                    // Slides the bar down by its measured height; the cast requires the host
                    // activity to be a MainActivity.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(((MainActivity)getActivity()).getBottomBar(), "translationY", 0, ((MainActivity)getActivity()).getBottomBar().getMeasuredHeight());
                    playBottomBarAnimation(animator);
                }
            }

            @Override
            public void onScrollStateChanged(int newState) {
                if(!headerVisible)
                {
                    headerVisible = true;
                    // The first scroll-state change after a hide moves the bar back from its
                    // measured height to 0.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(((MainActivity)getActivity()).getBottomBar(), "translationY", ((MainActivity)getActivity()).getBottomBar().getMeasuredHeight(), 0);
                    playBottomBarAnimation(animator);
                }
            }

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                page = 1;
                loadTimeline();
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // The page after the last one loaded is asked for, so a page that failed is asked
                // for again and the response appends instead of replacing.
                page = loadedPage + 1;
                loadTimeline();
            }
        };
        // Needs the bound list and refresh layout, so it can only run after ButterKnife.bind.
        pullRefreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout);
        pullRefreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
        pullRefreshHelper.setRefreshListener(pullListener);
    }

    @Subscribe
    public void onEvent(UploadHolder holder) {
        if (null==holder)
            return;
        // Code 4 reloads from page 1, and the id check below still runs for the same event.
        if (holder.code == 4){
            page = 1;
            loadTimeline();
        }
        // Id 0 marks events for timeline items, matched by comparing getTimeId with holder.text;
        // adapter positions are shifted by getHeaderCount. Code 1 sets the like flag from
        // holder.flag and moves the like count by one, code 2 moves the comment count but stops at
        // zero, and code 8 sets the book title and id when path is not null.
        if (holder.id == 0){
            int indexFinal = -1;
            for (TimeObj timeObj : timeObjs) {
                if (timeObj.getTimeId().equals(holder.text)) {
                    int index = timeObjs.indexOf(timeObj);
                    if (holder.code == 1) {
                        if (holder.flag) {
                            timeObj.setLike(1);
                            timeObj.setLikeCount(timeObj.getLikeCount() + 1);
                        } else {
                            timeObj.setLike(0);
                            timeObj.setLikeCount(timeObj.getLikeCount() - 1);
                        }
                        timeObjs.set(index, timeObj);
                        adapter.notifyItemChanged(index + adapter.getHeaderCount());
                        break;
                    } else if (holder.code == 2) {
                        if (holder.flag) {
                            timeObj.setCommentCount(timeObj.getCommentCount() + 1);
                        }else {
                            if (timeObj.getCommentCount()>0)
                            timeObj.setCommentCount(timeObj.getCommentCount() - 1);
                        }
                        timeObjs.set(index, timeObj);
                        adapter.notifyItemChanged(index + adapter.getHeaderCount());
                        break;
                    } else if (holder.code == 8) {
                        if (holder.path != null){
                            timeObj.setBookTitle(holder.path);
                            timeObj.setBookId(holder.type);
                        }
                        timeObjs.set(index, timeObj);
                        adapter.notifyItemChanged(index + adapter.getHeaderCount());
                        break;
                    }else if (holder.code == 0){
                        indexFinal = index;
                        break;
                    }
                    // For any other code the match is noted and the loop goes on, but nothing is
                    // removed, because removal needs code 0.
                    indexFinal = index;

                }
            }
            // Removal waits until the loop ends, because removing inside the for-each would break
            // its iterator.
            if (indexFinal>=0 && holder.code == 0){
                timeObjs.remove(indexFinal);
                adapter.notifyItemRemoved(indexFinal+ adapter.getHeaderCount());
            }
        }
    }

    @Subscribe
    public void onEvent(IntHolder holder){
        // Value 2 reloads the timeline from page 1.
        if (holder.value == 2){
            page = 1;
            loadTimeline();
        }
    }

    @Subscribe
    public void onEvent(IntBoolHolder holder){
        if (holder.value == 1){
            // Value 1 scrolls to the top after a 300 ms delay.
            mPullRefreshList.postDelayed(() -> {
                mPullRefreshList.smoothScrollToPosition(0);
            }, 300);
        }

    }
}
