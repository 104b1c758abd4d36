/*
 * Shows the user's reward records in a paged list with pull-down refresh and pull-up loading of
 * the next page. onCreate attaches an adapter over rewardItems, sets up the pull helper and loads
 * page 1; each load clears or appends to that list and notifies the adapter. pageNo and totalPage
 * track paging, and a failed next-page load steps pageNo back.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.api.models.MyRewardItem;
import cn.ixbetec.support.bases.BaseRecyclerViewActivity;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.MyRewardAdapter;
import cn.ixbetec.widget.stateview.StateInfo;

import java.util.ArrayList;
import java.util.List;

public class MyRewardActivity extends BaseRecyclerViewActivity {

    private MyRewardAdapter adapter;
    PullRefreshHelper pullRefreshHelper;
    PullToRefreshListener pullListener;
    /**
     * Loads edit this list in place and then notify the adapter built over it in onCreate.
     */
    private List<MyRewardItem> rewardItems = new ArrayList<>();
    private int pageNo;
    /**
     * Stays 0 until a load succeeds; a pull-up before that moves pageNo to 2, which exceeds 0 and
     * ends paging with no request.
     */
    public int totalPage;

    private void initPullRefresh() {
        pullListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                loadRewards(true);
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                loadRewards(false);
            }

            @Override
            public void onScrollStateChanged(int scrollState) {

            }

            @Override
            public void onPullProgress(int progress) {
            }
        };
        PullRefreshHelper helper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout);
        helper.setPullMode(PullRefreshHelper.PullMode.BOTH);
        helper.setPullToRefreshListener(pullListener);
        pullRefreshHelper = helper;
    }

    private void loadRewards(boolean isPullDown) {
        // The state view is set only while the list is empty, so a refresh keeps shown items
        // visible.
        if (adapter == null || adapter.getDataCount() == 0) {
            mStateView.setState(StateInfo.forCode(-2));
        }

        if (isPullDown) {
            pageNo = 1;
            // A pull-down restores both directions, undoing the start-only mode set once the last
            // page was passed.
            pullRefreshHelper.setPullMode(PullRefreshHelper.PullMode.BOTH);
        } else {
            pageNo++;
            // With totalPage 3, a pull-up from page 3 makes pageNo 4. That ends paging with no
            // request and leaves only pull-from-start.
            if (pageNo > totalPage) {
                pullRefreshHelper.finishRefresh();
                pullRefreshHelper.setPullMode(PullRefreshHelper.PullMode.PULL_FORM_START);
                return;
            }
        }

        addSubscription(apiService.getCreditRecords(pageNo)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // The refresh indicator stops on every response before the data is looked at.
                    pullRefreshHelper.finishRefresh();
                    if (response.success()) {
                        totalPage = response.getTotalPage();
                        if (isPullDown) {
                            rewardItems.clear();
                        }
                        rewardItems.addAll(response.getDataList());

                        adapter.notifyDataSetChanged();
                    } else {
                        // A failed next-page load steps pageNo back so the next pull-up asks for
                        // the same page again; from page 2, a failed pull-up goes to 3 and back to
                        // 2.
                        if (!isPullDown) {
                            pageNo--;
                        }
                        Toast.makeText(this, R.string.state_error_timeout, Toast.LENGTH_SHORT).show();
                    }
                    // Any response hides the state view; the error path shows the error state.
                    mStateView.setVisibility(View.GONE);
                }, error -> {
                    pullRefreshHelper.finishRefresh();
                    if (!isPullDown) {
                        pageNo--;
                    }
                    mStateView.showException(error);
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is attached before loadRewards runs, since the success handler calls
        // notifyDataSetChanged on it.
        adapter = new MyRewardAdapter(this, rewardItems);
        mPullRefreshList.setAdapter(adapter);

        // The helper must exist before the first load, which calls it directly.
        initPullRefresh();

        loadRewards(true);

        mStateView.setOnRetryListener(() -> loadRewards(true));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyRewardActivity.class));
    }

    @Override
    protected void initView() {

    }
}
