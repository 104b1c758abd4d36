/*
 * Shows a paged list of time entries with pull-to-refresh and load-more, kept in timeObjects and
 * drawn by the DynamicAdapter. onCreateView binds the views, attaches the adapter and refresh
 * helper, then loads the current page. Refresh resets page to 1 and load-more increments it before
 * loadData fetches that page. Each response replaces the list on page 1 or appends to it
 * otherwise, and turns load-more off once the server reports the last page. Event-bus handlers
 * update or remove single items in place, or reload from page 1.
 */
package cn.ixbetec.fragments;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.DynamicAdapter;
import cn.ixbetec.api.models.DynamicResponse;
import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.events.DataChangedEvent;
import cn.ixbetec.events.ScrollToTopEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerDecorationBuilder;
import cn.ixbetec.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateType;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间 页
 */
public class TimeFragment extends BaseFragment implements ActionCallback{
    /**
     * These three fields are filled by ButterKnife.bind in onCreateView and are null before that.
     */
    @Bind(R.id.ptrClassicFrameLayout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.time_list)
    RecyclerView mPullRefreshList;
    @Bind(R.id.listviewStateView)
    TFStateView mStateView;

    private DynamicAdapter adapter;
    PullRefreshHelper refreshHelper;

    boolean loadingEnabled = true;

    AnimatorSet listAnimator = new AnimatorSet();

    /**
     * Passed to the DynamicAdapter in onCreateView; every change made here is followed by a notify
     * call on the adapter.
     */
    private List<TimeObj> timeObjects = new ArrayList<TimeObj>(10);

    /**
     * Page number sent by loadData; starts at 1, is reset to 1 on refresh and reload events, and
     * is incremented on load-more.
     */
    int page = 1;
    PullRefreshListener dataListener;

    public static TimeFragment newInstance() {
        return new TimeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dynamic, container, false);
        ButterKnife.bind(this, root);

        //设置列表项之间的分割线
        mPullRefreshList.addItemDecoration(new DividerDecorationBuilder(getActivity())
                .sizeResId(R.dimen.divider_card_height)
                .colorResId(android.R.color.transparent)
                .build());

        // loadData checks the adapter's item count to pick between the loading and content views,
        // so the adapter is created before the first load.
        adapter = new DynamicAdapter(getActivity(), timeObjects);
        mPullRefreshList.setAdapter(adapter);
        initRefresh();
        loadData();

        //错误视图重试时重新加载
        mStateView.setOnRetryListener(()->retryLoad());
        return root;
    }

    /**
     * Retries whatever page was last requested, so a failed load-more asks for the same
     * incremented page again.
     */
    final void retryLoad() {
        loadData();
    }

    private void initRefresh() {
        listAnimator.setInterpolator(new DecelerateInterpolator());
        listAnimator.setDuration(400);
        // The refresh helper calls these: onRefresh restarts from page 1 and onLoadMore moves to
        // the next page, and both go through loadData and the same response handling.
        dataListener = new PullRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();

            }

            @Override
            public void onLoadMore() {
                // page is incremented before the request and is not rolled back on error, e.g. a
                // failed request for page 3 leaves page at 3.
                page++;
                loadData();

            }
        };
        refreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.BOTH)
                .setListener(dataListener);
    }

    //加载数据
    final void loadData() {
        // An empty list shows the full-screen loading state; with items already shown, the content
        // stays visible while the next page loads.
        if (adapter == null || adapter.getListCount() == 0) {
            mStateView.showLoading();
        } else {
            mStateView.showContent();
        }
        // Fetches the current page; the result goes to handleResponse and any error to
        // handleError.
        rx.Subscription subscription = AccountService.getTimeList(2, page, "")
                .compose(RxSchedulers.ioToMain())
                .subscribe(res -> handleResponse(res), err -> handleError(err));
        addSubscription(subscription);
    }

    //处理时间列表返回
    private void handleResponse(DynamicResponse res) {
        // The content view and refresh indicator are reset first, so both success and failure end
        // the refresh animation.
        mStateView.showContent();
        refreshHelper.finishRefresh();

        if (res.success()) {
            if (res.getDataList() != null && res.getDataList().size() > 0) {
                // Only page 1 replaces the list and later pages append; an empty page only shows a
                // toast and leaves the list as it was, on page 1 as well.
                if (page == 1) {
                    timeObjects.clear();
                }

                timeObjects.addAll(res.getDataList());
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
            }

            //当无数据时，显示空视图
            if (timeObjects.size() == 0) {
                mStateView.setState(StateType.fromCode(-3));
                mStateView.setTitle(getString(R.string.state_empty_time));
            }
            //如果服务器告知无更多数据，则禁止加载更多
            refreshHelper.setMode(res.isLastPage() ? RefreshMode.PULL_FORM_START : RefreshMode.BOTH);
        } else {
            // A non-success response only shows a toast; the list, page and refresh mode keep
            // their previous values.
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleError(Throwable err) {
        // The error view replaces the list area; its retry listener calls retryLoad.
        mStateView.showError(err);
        refreshHelper.finishRefresh();
    }

    /**
     * Type 4 reloads from page 1 whatever the target; item updates below apply only when target is
     * 0.
     */
    @Subscribe
    public void onEvent(AvatarChangedEvent event) {
        if (event == null)
            return;
        if (event.type == 4) {
            page = 1;
            loadData();
        }
        //时间动态列表
        if (event.target == 0) {
            int position = -1;
            // Finds the first item with a matching id. Type 1 sets the like flag and moves
            // likeCount by one, type 2 moves commentCount without going below zero, type 8
            // replaces book title and id when a title is given, and type 0 only records the
            // position. Each of these four stops the loop at its match.
            for (TimeObj item : timeObjects) {
                if (item.getTimeId().equals(event.itemId)) {
                    position = timeObjects.indexOf(item);
                    if (event.type == 1) {
                        //更新喜欢
                        if (event.flag) {
                            item.setLike(1);
                            item.setLikeCount(item.getLikeCount() + 1);
                        } else {
                            item.setLike(0);
                            item.setLikeCount(item.getLikeCount() - 1);
                        }
                        timeObjects.set(position, item);
                        // Adapter positions are offset by the header count, e.g. with one header
                        // the item at list index 2 is adapter position 3.
                        adapter.notifyItemChanged(adapter.getHeaderCount() + position);
                        break;
                    } else if (event.type == 2) {
                        //更新评论
                        if (event.flag) {
                            item.setCommentCount(item.getCommentCount() + 1);
                        } else {
                            if (item.getCommentCount() > 0) {
                                item.setCommentCount(item.getCommentCount() - 1);
                            }
                        }
                        timeObjects.set(position, item);
                        adapter.notifyItemChanged(adapter.getHeaderCount() + position);
                        break;
                    } else if (event.type == 8) {
                        //更新书籍信息
                        if (null != event.bookTitle) {
                            item.setBookTitle(event.bookTitle);
                            item.setBookId(event.bookId);
                        }
                        timeObjects.set(position, item);
                        adapter.notifyItemChanged(adapter.getHeaderCount() + position);
                        break;
                    } else if (event.type == 0) {
                        break;
                    }

                }
            }
            // Removal runs after the loop so the list is not changed while it is being iterated; a
            // type 0 event with no matching id leaves position at -1 and removes nothing.
            if (position >= 0 && event.type == 0) {
                timeObjects.remove(position);
                adapter.notifyItemRemoved(position + adapter.getHeaderCount());
            }
        }
    }

    @Subscribe
    public void onEvent(DataChangedEvent event) {
        // Type 2 data changes reload the list from the first page.
        if (event.type == 2) {
            page = 1;
            loadData();
        }
    }

    @Subscribe
    public void onEvent(ScrollToTopEvent event) {
        if (event.tab == 1) {
            // Only tab 1 scrolls this list; the scroll is posted on the list with a 300 ms delay.
            mPullRefreshList.postDelayed(()->scrollToTop(), 300);
        }
    }

    final void scrollToTop() {
        mPullRefreshList.smoothScrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause both pass a label built from the activity and fragment class names.
        com.wbtech.ums.a_2.d(getActivity(), "Discovery| |" + getActivity().getClass().getSimpleName() + ":" + this.getClass().getSimpleName());

    }

    @Override
    public void onPause() {
        super.onPause();
        com.wbtech.ums.a_2.e(getActivity(), "Discovery| |" + getActivity().getClass().getSimpleName() + ":" + this.getClass().getSimpleName());
    }

}
