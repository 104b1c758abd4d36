/*
 * Shows a paged list fetched from getDynamicList with type 4, under a header that shows a count
 * formatted as "N人". Pull-to-refresh works in both directions through PullRefreshHelper. Each load
 * either replaces the list (refresh, page 1) or appends to it. Tapping the header opens
 * AddSpecialAdmireActivity with request code 200. An OK result with "update" set reloads from page
 * 1 and posts a RefreshEvent. The header text, the refresh helper and the adapter must all exist
 * before the first load, which is why onCreate calls the setup steps in that order.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Context;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.DynamicAdapter;
import cn.ixbetec.api.models.DynamicResponse;
import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.events.RefreshEvent;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.VerticalSpaceItemDecoration;
import cn.ixbetec.views.stateview.TFStateView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdmireActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.tb_toolbar)
    Toolbar tbToolbar;

    @Bind(R.id.pull_refresh_list)
    RecyclerView pullRefreshList;
    @Bind(R.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @Bind(R.id.stateView)
    TFStateView stateView;

    /**
     * The page number sent with each request; a refresh resets it to 1 before the call.
     */
    int page;
    private DynamicAdapter adapter;
    /**
     * The same list object is given to the adapter; onDataLoaded clears or appends to this
     * reference and then calls notifyDataSetChanged.
     */
    private List<TimeObj> timeObjects;
    private PullRefreshListener refreshListener;
    private PullRefreshHelper refreshHelper;
    private TextView enjoyCountText;


    public static void start(Context context) {
        Intent starter = new Intent(context, SpecialAdmireActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_admire);
        ButterKnife.bind(this);
        setSupportActionBar(tbToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        timeObjects = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        pullRefreshList.setLayoutManager(llm);
        pullRefreshList.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_7), getResources().getDimensionPixelOffset(R.dimen.dp_7)));
        // Created before addHeaderView, which attaches the header to this adapter.
        adapter = new DynamicAdapter(this,timeObjects);
        pullRefreshList.setAdapter(adapter);
        // Retry from the error view reloads from page 1.
        stateView.setOnRetryListener(this::refresh);
        // setupRefresh and addHeaderView must precede loadData, because the load callbacks use
        // refreshHelper and enjoyCountText.
        setupRefresh();
        addHeaderView();
        loadData(true);
    }

    final void refresh() {
        loadData(true);
    }

    private void setupRefresh() {
        refreshListener = new SpecialAdmireRefreshListener(this);

        refreshHelper = new PullRefreshHelper(this, pullRefreshList, ptrLayout)
                .setMode(RefreshMode.BOTH)
                .setOnRefreshListener(refreshListener);
        refreshHelper.finishRefresh();
    }

    private void addHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_admire_header, pullRefreshList, false);
        enjoyCountText = (TextView) headerView.findViewById(R.id.enjoy_count_text);
        headerView.setOnClickListener(this);
        adapter.addHeader(headerView);
    }

    private void loadData(boolean isRefresh) {
        // The full-screen loading state appears only while the list is empty, so loading more
        // pages keeps the existing items visible.
        if (adapter == null || adapter.getDataCount() == 0) {
            stateView.loading();
        }
        if (isRefresh) {
            page = 1;
        }

        addSubscription(BookService.getDynamicList(4, page, "")
                .a(RxSchedulers.applySchedulers())
                .a(response -> onDataLoaded(isRefresh, response), this::onLoadFailed));
    }


    final void onDataLoaded(boolean isRefresh, DynamicResponse response) {
        // Both indicators stop whether or not the server reports success.
        stateView.finish();
        refreshHelper.finishRefresh();

        if (response.success()) {
            List<TimeObj> data = response.getDataList();
            // A refresh replaces the items and a later page is appended; for example, 10 items
            // plus a page of 10 gives 20.
            if (isRefresh) {
                timeObjects.clear();
            }
            timeObjects.addAll(data);
            // The count is formatted with a trailing 人, so 12 shows "12人".
            enjoyCountText.setText(String.format("%s人", response.getEnjoyCount()));
            adapter.notifyDataSetChanged();
        } else {
            // An unsuccessful reply leaves the current items in place and only shows a toast.
            Toast.makeText(this, R.string.request_fail, Toast.LENGTH_SHORT).show();
        }
    }

    private void onLoadFailed(Throwable e) {
        // A thrown error is handed to the state view, which may show it over the list, and also
        // produces a toast.
        stateView.showException(e);
        refreshHelper.finishRefresh();
        Toast.makeText(this, R.string.request_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        AddSpecialAdmireActivity.start(this, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 200 with RESULT_OK is handled; data must then be non-null, since its extra
        // is read directly.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            boolean isUpdate = data.getBooleanExtra("update", false);
            if (isUpdate) {
                // isUpdate is always true on this branch, so this is a full reload from page 1,
                // followed by a RefreshEvent(true) posted to the default EventBus.
                loadData(isUpdate);
                EventBus.getDefault().d(new RefreshEvent(true));
            }

        }
    }
}
