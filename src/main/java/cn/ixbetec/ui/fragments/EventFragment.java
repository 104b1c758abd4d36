/*
 * Shows a pull-to-refresh list of EventItem entries from apiService.getEvents. The isRefresh flag,
 * set by the pull listener, chooses between page 1 with the rows replaced and a computed next page
 * with the rows appended. The response's isLastPage turns pull-up on or off. onCreateView binds
 * the views, wraps items in the adapter, sets a vertical layout with spacing, creates the refresh
 * helper and loads. An IntBoolHolder event with value 3 scrolls to the top after 300 ms.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.IntBoolHolder;
import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.EventAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalSpaceItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 社区广场：活动
 */

public class EventFragment extends BasePresenterFragment implements ScrollListener{
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    private EventAdapter adapter = null;
    /**
     * Shared with the adapter, so changes here show after a notify. The capacity of 10 only sizes
     * the list up front.
     */
    private List<EventItem> items = new ArrayList<>(10);
    PullRefreshHelper refreshHelper;
    PullToRefreshListener refreshListener;
    /**
     * Starts as true so the first load replaces the list.
     */
    private boolean isRefresh = true;

    public EventFragment() {
    }

    public static EventFragment newInstance() {
        return new EventFragment();
    }

    /**
     * 加载活动
     */
    private void loadData() {
        if (adapter == null || adapter.getDataCount() == 0) {
            mStateView.loading();
        }
        // A pull-up asks for page 1 plus ceil(items.size() / 60), computed with integer division.
        // For example, 0 rows gives page 1, 60 or 90 rows give page 2, and 120 rows give page 3.
        addSubscription(apiService.getEvents(isRefresh  ? 1 : 1 + (int) Math.ceil(items.size() / 60))
                .compose(RxUtils.io())
                .subscribe(response -> {
                    // The loading state and the indicator close on every response, successful or
                    // not.
                    mStateView.finish();
                    refreshHelper.finishRefresh();
                    if (response.success() && response.getDataList() != null) {
                        // Only a refresh drops the old rows; a load-more appends to them.
                        if (isRefresh) {
                            items.clear();
                        }
                        items.addAll(response.getDataList());
                        adapter.notifyDataSetChanged();
                        // Reached only after a successful response, when replacing or appending
                        // still leaves no rows.
                        if (items.size() == 0) {
                            mStateView.setState(StateInfo.forCode(-3));
                            mStateView.setTitle(getString(R.string.no_list_data));
                        }
                        // The last page turns pull-up off, and any other page turns it back on.
                        refreshHelper.setMode(response.isLastPage() ? PullRefreshHelper.PullMode.PULL_FORM_START : PullRefreshHelper.PullMode.BOTH);
                    } else {
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // There is no completion handler, so closing the indicator on errors happens
                    // here.
                    mStateView.showException(throwable);
                    refreshHelper.finishRefresh();
                }));
    }

    /**
     * Must run after binding, because the helper wraps the bound list and swipe layout.
     */
    private void initRefresh() {
        refreshListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                isRefresh = true;
                loadData();
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                isRefresh = false;
                loadData();
            }

            @Override
            public void onPullProgress(int value) {

            }

            @Override
            public void onScrollStateChanged(int scrollState) {

            }
        };
        // 刷新帮助类
        refreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout);
        // 设置刷新模式
        refreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
        // 设置监听
        refreshHelper.setRefreshListener(refreshListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_event, container, false);
        ButterKnife.bind(this, rootView);
        adapter = new EventAdapter(getActivity(), items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(layoutManager);
        mPullRefreshList.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.view_space_small), getResources().getDimensionPixelOffset(R.dimen.view_space_small)));
        mPullRefreshList.setAdapter(adapter);
        initRefresh();
        loadData();
        // Retry keeps the current isRefresh value, so after a failed pull-up it asks for the next
        // page again.
        mStateView.setOnRetryListener(()->loadData());
        return rootView;
    }

    @Subscribe
    public void onEvent(IntBoolHolder holder){
        if(holder.value == 3){
            mPullRefreshList.postDelayed(()-> mPullRefreshList.smoothScrollToPosition(0),300);
        }
    }
}
