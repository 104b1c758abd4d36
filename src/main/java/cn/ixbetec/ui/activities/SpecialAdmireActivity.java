/*
 * Shows a paged, pull-to-refresh list fetched through `apiService.getTimeList`, with a tappable
 * header that displays a count. `onCreate` wires the toolbar, the list, the adapter, the refresh
 * helper and the header, then calls `loadData(true)`. `loadData` requests the current `pageIndex`
 * and writes results into `admireList`, which is the same list object the adapter draws from.
 * Tapping the header opens `AddSpecialAdmireActivity` with request code 200. A result carrying
 * `update=true` reloads from page 1 and posts a `BoolArgHolder` event.
 */
package cn.ixbetec.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.BoolArgHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.DynamicAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalSpaceItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 赞赏贡献榜
 */

public class SpecialAdmireActivity extends BasePresenterAppCompatActivity implements View.OnClickListener {


    @BindView(R.id.tb_toolbar)
    Toolbar          tbToolbar;
    @BindView(R.id.pull_refresh_list)
    RecyclerView     pullRefreshList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R.id.stateView)
    TFStateView      stateView;
    /**
     * Shared with `adapter` by reference, so it is changed in place and followed by
     * `notifyDataSetChanged`; reassigning it would leave the adapter showing the old list.
     */
    private List<TimeObj>      admireList;
    private DynamicAdapter     adapter;
    private PullRefreshHelper  refreshHelper;
    private PullToRefreshListener pullListener;
    /**
     * One-based page number sent to the server; it holds 0 until the first `loadData(true)` sets
     * it to 1.
     */
    private int pageIndex;
    /**
     * Written by every successful response, so `initHeaderView` must run before the first
     * `loadData` call, as it does in `onCreate`.
     */
    private TextView countView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_admire);

        ButterKnife.bind(this);

        setSupportActionBar(tbToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must exist before the adapter is built, because the adapter keeps this list.
        admireList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullRefreshList.setLayoutManager(layoutManager);
        pullRefreshList.addItemDecoration(new VerticalSpaceItemDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.view_space_normal), getResources().getDimensionPixelOffset(R
                .dimen.view_space_normal)));

        adapter = new DynamicAdapter(this, admireList);
        pullRefreshList.setAdapter(adapter);

        // Retrying always restarts from the first page.
        stateView.setOnRetryListener(() -> loadData(true));
        initRefreshHelper();
        
        initHeaderView();

        loadData(true);
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_special_admire_header, pullRefreshList,
                false);
        countView = (TextView) headerView.findViewById(R.id.tv_count);
        headerView.setOnClickListener(this);
        adapter.addHeaderView(headerView);
    }

    private void initRefreshHelper() {
        pullListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View listView) {
                // `loadData(true)` also resets the page to 1, so a pull-down always refetches the
                // first page.
                pageIndex = 1;
                loadData(true);
            }

            @Override
            public void onTFPullUpToRefresh(View listView) {
                // The page advances before the request is sent, so a pull-up after the first load
                // asks for page 2.
                pageIndex++;
                loadData(false);
            }

            @Override
            public void onPullProgress(int progress) {

            }

            @Override
            public void onScrollStateChanged(int scrollState) {

            }
        };

        refreshHelper = new PullRefreshHelper(this, pullRefreshList, ptrLayout);
        // `BOTH` turns on pull-down refresh as well as pull-up paging.
        refreshHelper.setPullMode(PullRefreshHelper.PullMode.BOTH);
        refreshHelper.setPullListener(pullListener);
        refreshHelper.update();
    }

    private void loadData(boolean isRefresh) {
        // The full-screen loading state appears only while the list is empty, so paging or
        // refreshing over existing rows keeps them on screen.
        if (adapter == null || adapter.getDataCount() == 0) {
            stateView.showLoading();
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        addSubscription(apiService.getTimeList(4, pageIndex, "").compose(SchedulerTransformers.io()).subscribe
                (response -> {
                    // Runs before the success check, so the refresh indicator stops for both
                    // successful and unsuccessful responses.
                    stateView.showContent();
                    refreshHelper.update();
                    if (response.success()) {
                        List<TimeObj> dataList = response.getDataList();
                        if (isRefresh) {
                            // Only a refresh clears the list; a pull-up appends. For example, 10
                            // rows on page 1 plus 10 on page 2 gives 20 rows.
                            admireList.clear();
                        }
                        admireList.addAll(dataList);
                        // Shows the count from the response followed by the "人" suffix.
                        countView.setText(String.format("%s人", response.getEnjoyCount()));
                        adapter.notifyDataSetChanged();
                    } else {
                        // An unsuccessful response keeps the current rows and only shows a toast.
                        Toast.makeText(this, R.string.state_error_timeout, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    // The error view's retry listener leads back to `loadData(true)`.
                    stateView.showError(error);
                    refreshHelper.update();
                    Toast.makeText(this, R.string.state_error_timeout, Toast.LENGTH_SHORT).show();
                }));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 matches the one used in `onClick`.
        if (resultCode == RESULT_OK && requestCode == 200) {
            boolean update = data.getBooleanExtra("update", false);
            if (update) {
                // `update` is true at this point, so this is a full reload from page 1.
                loadData(update);
                EventBus.getDefault().post(new BoolArgHolder(true));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any click on the header, which is the only view given this listener, opens the add
        // screen.
        AddSpecialAdmireActivity.start(this, 200);
    }
}
