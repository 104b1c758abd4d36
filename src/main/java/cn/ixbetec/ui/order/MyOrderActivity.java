/*
 * Shows a paged pull-to-refresh list of orders. loadOrders(page) requests one page through
 * TopicService. On success, page 1 resets the shared orders list and later pages add to it.
 * lastResponse keeps the latest successful reply, so pulling up can ask for the next page and
 * pull-up can be switched off once the last page arrives. With no orders, the state view becomes
 * an empty screen whose button closes the activity and posts an OrderGoEvent; after a load error
 * the same button reloads page 1 instead. Page 1 is also reloaded on a TextStub event and after a
 * successful payment.
 */
package cn.ixbetec.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.data.event.OrderGoEvent;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.order.adapters.MyOrderAdapter;
import cn.ixbetec.ui.order.beans.MyOrderItem;
import cn.ixbetec.ui.order.event.PayResult;
import cn.ixbetec.ui.order.event.TextStub;
import cn.ixbetec.ui.order.responses.MyOrderListResponse;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderActivity extends BasePresenterAppCompatActivity implements ScrollListener, StateView.OnRetryListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R.id.pull_refresh_list)
    RecyclerView pullRefreshList;
    @BindView(R.id.stateView)
    TFStateView stateView;


    /**
     * Created in setupRefresh, which onCreate calls before loadOrders, because every result
     * handler calls finishRefresh on it.
     */
    private PullRefreshHelper refreshHelper;

    private MyOrderAdapter orderAdapter;
    private List<MyOrderItem> orders = new ArrayList<>();
    /**
     * The latest successful page reply. It stays null until the first one arrives, so a pull up
     * before then does nothing.
     */
    private MyOrderListResponse lastResponse;
    private PullToRefreshListener pullListener;
    private void setupRefresh() {
        pullListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View footer) {
                loadOrders(1);
            }

            @Override
            public void onTFPullUpToRefresh(View footer) {
                // Asks for the page after the last one received. For example, currentPage 2 gives
                // loadOrders(3).
                if (lastResponse != null) {
                    loadOrders(lastResponse.getCurrentPage() + 1);
                }
            }

            @Override
            public void onPullProgress(int percent) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        };
        PullRefreshHelper helper = new PullRefreshHelper(this, pullRefreshList, ptrLayout);
        helper.setMode(PullRefreshHelper.PullMode.BOTH);
        helper.setOnRefreshListener(pullListener);
        refreshHelper = helper;
    }

    /**
     * Turns the state view into an empty screen: a picture, a centred message followed by three
     * line breaks, and the retry button restyled with a blue background, white text and the
     * order_go label.
     */
    private void showEmptyState() {
        stateView.setVisibility(View.VISIBLE);
        stateView.setImageResource(R.drawable.ic_order_no);

        String message = getResources().getString(R.string.order_null) + "\n\n\n";
        stateView.setTitleTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        stateView.setTitle(message);
        stateView.getTitleTextView().setGravity(Gravity.CENTER_HORIZONTAL);
        TextView retryTextView = stateView.getRetryButton();
        // Replaces the reload listener set in onCreate. Until a load error restores it, the button
        // runs onRetryClicked instead of loadOrders(1).
        stateView.setOnRetryListener(this);
        retryTextView.setVisibility(View.VISIBLE);
        retryTextView.setBackgroundResource(R.drawable.selector_blue_btn_bg_2);
        retryTextView.setText(getResources().getString(R.string.order_go));
        retryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        retryTextView.setTextColor(Color.rgb(255, 255, 255));
    }

    private void loadOrders(int page) {
        // The loading view appears only when no orders are shown, so paging and refreshing keep
        // existing rows on screen.
        if (orderAdapter == null || orderAdapter.getDataCount() == 0)
            stateView.showLoading();
        // Both arguments go out as strings. Page 3, for example, becomes "3".
        addSubscription(TopicService.getOrderList("20", page + "")
                .compose(SchedulerTransformers.io())
                .subscribe(res -> {
                    refreshHelper.finishRefresh();
                    stateView.finish();
                    if (res.success()) {
                        lastResponse = res;
                        // Page 1 replaces the list and later pages append to it. The adapter is
                        // updated unless a later page brings no rows.
                        if (page == 1){
                            orders.clear();
                        }
                        List<MyOrderItem> items = lastResponse.getDataList();
                        boolean hasItems = items != null && items.size() > 0;
                        if (hasItems) {
                            orders.addAll(items);
                        }
                        if (page == 1 || hasItems) {
                            orderAdapter.setOrders(orders);
                        }
                        if (orders == null || orders.size() == 0) {
                            showEmptyState();
                        }
                        // After the last page only pulls from the top remain. Otherwise pulling up
                        // loads the next page.
                        refreshHelper.setMode(lastResponse.isLastPage() ? PullRefreshHelper.PullMode.PULL_FORM_START : PullRefreshHelper.PullMode.BOTH);
                    }
                }, e -> {
                    // A failed load leaves orders and lastResponse as they were. It stops the
                    // refresh indicator and points the state view's button back at reloading page
                    // 1.
                    refreshHelper.finishRefresh();
                    stateView.setOnRetryListener(() -> loadOrders(1));
                    stateView.showException(e);
                }, refreshHelper::finishRefresh));
    }

    /**
     * Opens OrderDetailCartActivity for the MyOrderItem stored in the view's tag under
     * R.string.tag_obj. A view without that tag does nothing.
     */
    public void clickItem(View v) {
        MyOrderItem orderItem = (MyOrderItem) v.getTag(R.string.tag_obj);
        if (orderItem != null){
            OrderDetailCartActivity.start(this,orderItem.getOrderId(),orderItem.getOrderStatus());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupRefresh();

        // The adapter is built on the shared orders list. It and the refresh helper exist before
        // loadOrders(1), since its result handler uses both.
        orderAdapter = new MyOrderAdapter(this, orders);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullRefreshList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.bg7);
        dividerItemDecoration.setDividerSize(getResources().getDimensionPixelOffset(R.dimen.view_space_normal));
        pullRefreshList.addItemDecoration(dividerItemDecoration);
        pullRefreshList.setAdapter(orderAdapter);
        loadOrders(1);
        stateView.setOnRetryListener(() -> loadOrders(1));
    }

    /**
     * Every TextStub event delivered through EventBus reloads the first page.
     */
    @Subscribe
    public void onEvent(TextStub event) {
        loadOrders(1);
    }

    /**
     * A successful payment reloads page 1. An unsuccessful one closes the screen only when
     * verified is set.
     */
    @Subscribe
    public void onEvent(PayResult payResult) {
        if (payResult.isPaySuccess()) {
            loadOrders(1);
        } else if (payResult.verified) {
            finish();
        }
    }

    // Empty-state button: close this screen and notify listeners
    @Override
    public void onRetry() {
        finish();
        EventBus.getDefault().post(new OrderGoEvent());
    }
}
