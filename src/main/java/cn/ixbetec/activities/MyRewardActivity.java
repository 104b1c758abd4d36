/*
 * Shows the user's reward list page by page in a pull-to-refresh list. onCreate wraps rewardItems
 * in a MyRewardAdapter, sets up a PullRefreshHelper that allows pulling at both ends, and loads
 * page 1. loadPage either restarts at page 1 or advances currentPage, and stops once that passes
 * totalPage. onRewardsLoaded replaces the items on a restart and appends them otherwise. Load
 * errors go to the state view, whose retry reloads page 1.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.adapters.MyRewardAdapter;
import cn.ixbetec.api.models.MyRewardItem;
import cn.ixbetec.api.models.MyRewardResponse;
import cn.ixbetec.bases.BaseRecyclerViewActivity;
import cn.ixbetec.managers.interfaces.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.widget.stateview.StateType;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分列表详情
 */
public class MyRewardActivity extends BaseRecyclerViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 默认界面
         */
        adapter = new MyRewardAdapter(MyRewardActivity.this, rewardItems);
        // The adapter holds the rewardItems list itself, so later changes to that list appear
        // after notifyDataSetChanged.
        mPullRefreshList.setAdapter(adapter);
        initPullRefresh();
        loadPage(true);
        mStateView.setOnRetryListener(() -> refresh());
    }

    final void refresh() {
        loadPage(true);
    }

    private void loadPage(boolean isReset) {
        // The state view only changes state while nothing is listed yet, so loading a further page
        // keeps the existing rows on screen.
        if (adapter == null || adapter.getListCount() == 0) {
            mStateView.setState(StateType.of(-2));
        }

        // With totalPage 3 and currentPage 3, a further call raises currentPage to 4, which
        // exceeds 3, so no request is made and the list is left with pull-from-start only. The
        // counter stays past totalPage until a reset sets it back to 1.
        if (isReset) {
            currentPage = 1;
        } else if (++currentPage > totalPage) {
            // 全部加载完成
            pullRefreshHelper.completeRefresh();
            pullRefreshHelper.setMode(RefreshMode.PULL_FORM_START);
            return;
        }

        addSubscription(BookService.getRewardList(currentPage)
                .a(RxSchedulers.applySchedulers())
                .a(response -> onRewardsLoaded(isReset, response), this::onLoadError));
    }

    /**
     * Starts at 0 and is replaced from every successful response, so the paging limit follows the
     * server.
     */
    public int totalPage;
    private int currentPage;
    private MyRewardAdapter adapter;
    private List<MyRewardItem> rewardItems = new ArrayList<>();

    /**
     * The refresh indicator is stopped first, whether or not the server reports success.
     */
    final void onRewardsLoaded(boolean isReset, MyRewardResponse response) {
        pullRefreshHelper.completeRefresh();

        if (response.success()) {
            totalPage = response.getTotalPage();
            // A reset clears the list first so page 1 replaces it; later pages are appended.
            if (isReset) rewardItems.clear();
            rewardItems.addAll(response.getDataList());
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(MyRewardActivity.this, R.string.loading_fail, Toast.LENGTH_SHORT).show();
        }
        // Hidden even when the response failed, so any earlier rows stay visible.
        mStateView.setVisibility(View.GONE);
    }

    private void onLoadError(Throwable throwable) {
        pullRefreshHelper.completeRefresh();
        mStateView.showException(throwable);
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,MyRewardActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(MyRewardActivity.this, "PersonalCenter| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(MyRewardActivity.this);
    }

    PullRefreshHelper pullRefreshHelper;
    PullRefreshListener refreshListener;

    /**
     * Must run before any response arrives, because onRewardsLoaded and onLoadError both call
     * pullRefreshHelper.
     */
    private void initPullRefresh() {
        refreshListener = new MyRewardRefreshListener(this);
        pullRefreshHelper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.BOTH)
                .setListener(refreshListener);
    }

}
