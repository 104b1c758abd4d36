/*
 * Shows orders in a RecyclerView with swipe refresh, loading pages of 20 through BookService and
 * replacing or appending them in orderItems. Order events from the EventBus reload the first page
 * or close the screen, and tapping an item opens its detail with the order's status. When a
 * successful load leaves the list empty, the state view turns into an empty-order prompt whose
 * button finishes the screen and hands an OrderClosedEvent to the default EventBus instead of
 * retrying.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.MyOrderAdapter;
import cn.ixbetec.api.models.MyOrderItem;
import cn.ixbetec.api.models.MyOrderListResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.events.OrderChangedEvent;
import cn.ixbetec.events.OrderClosedEvent;
import cn.ixbetec.events.OrderRefreshEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.RetryListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderActivity extends BaseAppCompatActivity implements ActionCallback, RetryListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ptrLayout)
    SwipeRefreshLayout ptrLayout;
    @Bind(R.id.pullRefreshList)
    RecyclerView pullRefreshList;
    @Bind(R.id.stateView)
    TFStateView stateView;

    MyOrderListResponse listResponse;
    private MyOrderAdapter adapter;
    private PullRefreshHelper refreshHelper;
    private PullRefreshListener pageListener;
    /**
     * Single list shared with the adapter: each load clears it or appends to it, then passes the
     * same list back through setListData.
     */
    private List<MyOrderItem> orderItems = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyOrderActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before loadOrders, whose callbacks call refreshHelper.finishRefresh and
        // setMode.
        initRefresh();

        adapter = new MyOrderAdapter(this, orderItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullRefreshList.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.line_color);
        itemDecoration.setOffset(getResources().getDimensionPixelOffset(R.dimen.space_normal));
        pullRefreshList.addItemDecoration(itemDecoration);
        pullRefreshList.setAdapter(adapter);
        loadOrders(1);

        stateView.setOnRetryListener(this::reload);

    }

    final void reload(){
        loadOrders(1);
    }

    private void initRefresh() {
        pageListener = new OrderRefreshListener(this);
        // Starts in BOTH mode; onOrdersLoaded narrows it to PULL_FORM_START once a response
        // reports its last page, and widens it back otherwise.
        refreshHelper = new PullRefreshHelper(this, pullRefreshList, ptrLayout)
                .setMode(RefreshMode.BOTH).setListener(pageListener);
    }

    private void loadOrders(final int start) {
        // The loading state shows only while the list is empty, so a refresh over existing orders
        // keeps them on screen.
        if(adapter == null||adapter.getListSize()==0){
            stateView.showLoading();
        }
        // Page size is fixed at "20" and start is sent as a string; refreshHelper.finishRefresh is
        // passed as a third callback besides the success and error handlers.
        a(BookService.getMyOrderList("20", start + "").a(RxSchedulers.applySchedulers())
                .a(response -> onOrdersLoaded(start, response), this::onLoadError, refreshHelper::finishRefresh));
    }

    final void onOrdersLoaded(int start, MyOrderListResponse myOrderListResponse) {
        refreshHelper.finishRefresh();
        stateView.finishLoading();
        if (myOrderListResponse.success()) {
            listResponse = myOrderListResponse;
            // A start of 1 means a fresh first page, so earlier orders are dropped before the new
            // ones are appended; a reload after 40 loaded orders leaves only the 20 just received.
            if (start == 1) {
                orderItems.clear();
                adapter.setListData(orderItems);
            }
            List<MyOrderItem> dataList = listResponse.getDataList();
            if (dataList != null && dataList.size() > 0) {
                orderItems.addAll(dataList);
                adapter.setListData(orderItems);

            }

            // Only a successful response can show the empty prompt; otherwise the list stays as it
            // was, apart from the loading state being finished.
            if (orderItems == null || orderItems.size() == 0) {
                showEmptyState();
            }

            refreshHelper.setMode(listResponse.isLastPage() ? RefreshMode.PULL_FORM_START : RefreshMode.BOTH);
        }
    }

    private void onLoadError(Throwable e) {
        refreshHelper.finishRefresh();
        stateView.setOnRetryListener(this::reload);
        stateView.showException(e);
    }

    /**
     * Expects a view tagged with a MyOrderItem under R.string.tag_obj; untagged views are ignored.
     */
    public void clickItem(View v) {
        MyOrderItem orderItem = (MyOrderItem) v.getTag(R.string.tag_obj);
        if (orderItem != null) {
            OrderDetailCartActivity.start(this, orderItem.getOrderId(), orderItem.getOrderStatus());
        }
    }

    @Subscribe
    public void onEvent(OrderChangedEvent orderChangedEvent) {
        loadOrders(1);
    }

    @Subscribe
    public void onEvent(OrderRefreshEvent orderRefreshEvent) {
        // shouldRefresh is checked first, so an event with both flags set reloads page 1 and keeps
        // the screen open.
        if (orderRefreshEvent.shouldRefresh()) {
            loadOrders(1);
        } else if (orderRefreshEvent.shouldFinish) {
            finish();
        }
    }

    private void showEmptyState() {
        stateView.setVisibility(View.VISIBLE);
        stateView.setImageResource(R.drawable.img_no_order);
        // The three trailing newlines add blank lines under the empty-order title.
        String titleText = getResources().getString(R.string.no_data_order) + "\n\n\n";
        stateView.setTitleTextSize(2, 16);
        stateView.setTitle(titleText);
        stateView.getTitleTextView().setGravity(Gravity.CENTER_HORIZONTAL);

        TextView button = stateView.getRetryButton();
        // This replaces the reload listener until a load error restores it, so the button now
        // calls closeAndNotify.
        stateView.setOnRetryListener(this);

        button.setVisibility(View.VISIBLE);
        button.setBackgroundResource(R.drawable.dialog_btn_bg_selector);
        button.setText(getResources().getString(R.string.order_redirect));
        button.setTextSize(2, 16);
        button.setTextColor(Color.rgb(255, 255, 255));
    }

    // called by the retry button of the empty state
    @Override
    public void closeAndNotify() {
        // Runs only after showEmptyState has made this activity the retry listener; before that
        // the button calls reload.
        finish();
        EventBus.getDefault().d(new OrderClosedEvent());
    }


}
