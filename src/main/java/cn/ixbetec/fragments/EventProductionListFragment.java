/*
 * Lists the TimeObj posts for one event id, paged by the server, in a pull-to-refresh RecyclerView
 * with a state view. newInstance caches a single static instance that carries the id in its
 * arguments. onCreate reads the id into eventId, and onCreateView builds the list and calls
 * loadPage. showResult takes the current page from the reply, clears items on page 1 and appends
 * otherwise. EventBus subscribers patch like and comment counts in place, remove deleted posts, or
 * reload from page 1, and onDestroy clears the cached instance.
 */
package cn.ixbetec.fragments;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.EventProductionListAdapter;
import cn.ixbetec.api.models.DynamicResponse;
import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.events.DataChangedEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.VerticalSpaceItemDecoration;
import cn.ixbetec.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateType;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class EventProductionListFragment extends BaseFragment implements ActionCallback {
    @Bind(R.id.pullRefreshList)
    RecyclerView mPullRefreshList;

    @Bind(R.id.detail_ptr_layout)
    SwipeRefreshLayout mPtrLayout;

    @Bind(R.id.stateView)
    TFStateView mStateView;

    boolean hasMore = true;

    private EventProductionListAdapter adapter;

    /**
     * 动画
     */
    AnimatorSet animatorSet = new AnimatorSet();

    /**
     * Passed to the adapter and changed by showResult and onEvent, which then notify the adapter.
     */
    private List<TimeObj> items = new ArrayList<>(10);
    /**
     * 当前页（页数从服务器分页返回）
     */
    int page = 1;

    /**
     * 下拉刷新机制控制类
     */
    PullRefreshHelper refreshHelper;

    /**
     * 刷新事件回调
     */
    PullRefreshListener refreshListener;
    /**
     * Shared across all calls: newInstance returns it while it is non-null, and onDestroy resets
     * it to null.
     */
    private static EventProductionListFragment instance;
    /**
     * Sent as the last request argument; it holds "" until onCreate reads the argument.
     */
    private String eventId = "";

    /**
     * The id only takes effect when a new fragment is made. While an instance exists, it is
     * returned unchanged and the new id is not applied.
     */
    public static EventProductionListFragment newInstance(String id) {
        if (instance == null) {
            instance = new EventProductionListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("eventId", id);
            instance.setArguments(bundle);
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments lack the key, Bundle.getString returns null and eventId becomes null.
        if (getArguments() != null) {
            eventId = getArguments().getString("eventId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ums_dynamic, container, false);
        ButterKnife.bind(this, view);
        adapter = new EventProductionListAdapter(getActivity(), items);
        // Runs before loadPage because showResult and showError call refreshHelper.
        initRefreshHelper();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mPullRefreshList.setLayoutManager(manager);
        mPullRefreshList.addItemDecoration(new VerticalSpaceItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.dynamic_list_item_padding),
                getResources().getDimensionPixelOffset(R.dimen.dynamic_list_item_padding),
                getResources().getDimensionPixelOffset(2131361939)
        ));
        mPullRefreshList.setAdapter(adapter);
        // 初次加载
        loadPage();
        // The retry listener is given this fragment.
        mStateView.setOnRetryListener(new ProductionRetryListener(this));
        return view;

    }

    private void initRefreshHelper() {
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(400);
        refreshListener = new ProductionRefreshListener(this);
        refreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.BOTH)
                .setOnRefreshListener(refreshListener);

    }

    final void loadPage() {
        // The loading state only covers the screen while the list is empty.
        if (adapter == null || adapter.getListCount() == 0) {
            mStateView.loading();
        }
        // Requests the current page field for eventId. Only showResult and showError are passed,
        // so showResult ends the spinner itself.
        addSubscription(AccountService.getDynamicList(3, page, eventId)
                .a(RxSchedulers.applySchedulers())
                .a(this::showResult, this::showError)
        );
    }

    private void showResult(DynamicResponse response) {
        // 取消刷新UI
        mStateView.finish();
        // Both indicators stop before the reply is checked, so they end on failed replies too.
        refreshHelper.finishRefresh();
        if (!response.success()) {
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        } else {
            // The server's current page replaces the local value, so the page-1 check below
            // follows the reply.
            page = response.getCurrentPage();
            // A null list skips the list update, but the refresh mode is still set from
            // isLastPage.
            if (response.getDataList() != null) {
                int count = response.getDataList().size();
                // Page 1 clears before adding. For example, 4 rows shown and a 3-row page-1 reply
                // leave 3 rows.
                if (page == 1) {
                    items.clear();
                    if (count == 0) {
                        mStateView.setVisibility(View.VISIBLE);
                        mStateView.setState(StateType.of(-3));
                        mStateView.setTitle(getString(R.string.has_no_circle_yet));
                    }
                } else {
                    // An empty later page only shows a toast and keeps the existing rows.
                    if (count == 0) {
                        Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
                items.addAll(response.getDataList());
                adapter.notifyDataSetChanged();
            }
            // The last page allows pull-down only; any other page allows both directions.
            refreshHelper.setMode((response.isLastPage() ? RefreshMode.PULL_FORM_START : RefreshMode.BOTH));
        }

    }

    private void showError(Throwable throwable) {
        // Shows the error and stops the spinner, and leaves items untouched.
        mStateView.showException(throwable);
        // 取消刷新UI
        refreshHelper.finishRefresh();
    }

    @Subscribe
    public void onEvent(AvatarChangedEvent event) {
        if (event != null) {
            // Looks at all items. This is a view on items, not a copy.
            List<TimeObj> copy = items.subList(0, items.size());
            //刷新点赞
            String timeId = event.timeId;
            // Each item is checked, so every item with the timeId is updated. The delete branch is
            // the exception: it stops after the first match.
            for (TimeObj object : copy) {
                if (event.objectType == 0 && object.getTimeId().equals(timeId)) {
                    if (event.type == 1) {
                        if (event.isAdd) {
                            object.setLike(1);
                            object.setLikeCount(object.getLikeCount() + 1);
                        } else {
                            object.setLike(0);
                            object.setLikeCount(object.getLikeCount() - 1);
                        }
                        // The same object is set back at its index. The single
                        // notifyDataSetChanged after the loop redraws it.
                        items.set(items.indexOf(object), object);
                    } else if (event.type == 2) {
                        if (event.isAdd) {
                            //刷新评论
                            object.setCommentCount(object.getCommentCount() + 1);
                        } else {
                            // Never lets the comment count drop below 0.
                            if (object.getCommentCount() > 0) {
                                object.setCommentCount(object.getCommentCount() - 1);
                            }
                        }
                        items.set(items.indexOf(object), object);
                    } else if (event.type == 0) {
                        //删除动态
                        items.remove(object);
                        // 列表已改动，不能继续遍历子列表
                        break;
                    } else if (event.type == 4) {
                        // Unlike DataChangedEvent, type 4 only reloads when an item with this
                        // timeId exists and objectType is 0.
                        page = 1;
                        loadPage();
                    }

                }
            }
            // Redraws the whole list once after the loop, even when no item matched.
            adapter.notifyDataSetChanged();

        }
    }

    @Subscribe
    public void onEvent(DataChangedEvent event) {
        // Only type 2 triggers a reload from page 1.
        if (event.type == 2) {
            page = 1;
            loadPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the cache lets the next newInstance create a new fragment that carries its own
        // id.
        instance = null;
    }
}
