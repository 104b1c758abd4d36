/*
 * Shows one shopping-cart order and lets the user pay for it or cancel it. onCreate inflates a
 * header and a footer, looks up their widgets, reads orderId and orderStatus from the intent and
 * requests the order behind a progress dialog. bindOrder fills the header and footer from a
 * successful response and lists the order's items with both attached. clickBtn routes cancel to a
 * confirmation that sets status "2", and pay to a status "0" update for free orders or to a
 * pay-way dialog. Payment results come through an OrderRefreshEvent or onActivityResult, and
 * success starts periodic status polling.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.MyOrderConfirmAdapter;
import cn.ixbetec.api.models.MyOrderBookItem;
import cn.ixbetec.api.models.MyOrderConfirmListResponse;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.dialogs.SelectPayWayDialog;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.events.OrderChangedEvent;
import cn.ixbetec.events.OrderRefreshEvent;
import cn.ixbetec.events.PayType;
import cn.ixbetec.managers.interfaces.ActionCallback;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.CountdownChronometer;
import cn.ixbetec.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateType;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 购物车订单详情
 */
public class OrderDetailCartActivity extends BaseAppCompatActivity implements ActionCallback {
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.rv)RecyclerView mPullRefreshList;
    @Bind(R.id.mStateView)TFStateView mStateView;


    /**
     * Recreated in every bindOrder call that has items, with the header and footer added to it.
     */
    private MyOrderConfirmAdapter adapter;
    private TextView statusText;
    private Button cancelButton;
    private Button payButton;
    private TextView orderPriceText;
    private CountdownChronometer countdownTimer;
    private LinearLayout expressRow;
    private LinearLayout expressLogisticsRow;
    private TextView orderIdText;
    private TextView orderTimeText;
    private TextView expressOrderText;
    private TextView summaryText;
    private TextView lastExpressText;
    private TextView contactsText;
    private TextView contactsPhoneText;
    private TextView addressText;
    private TextView totalPriceText;
    private LinearLayout pointsRow;
    private TextView pointsText;
    private LinearLayout couponRow;
    private TextView couponDescText;
    private TextView couponText;
    private LinearLayout couponDiscountRow;
    private TextView couponDiscountText;
    private TextView expressPriceText;
    private LinearLayout statusLayout;

    /**
     * One dialog is shared by loading, submitting, cancelling and polling. Its message is changed
     * before each show, and onPause dismisses it.
     */
    TFProgressDialog progressDialog;

    String orderId = "", extraText = "";
    /**
     * Taken from the intent with default 99. Only clickBtn reads it, where status 9 also allows
     * payment.
     */
    int orderStatus;

    /**
     * onCreate reads these extras back under the keys "orderId" and "orderStatus".
     */
    public static void start(Context context, String orderId, int status) {
        Intent intent = new Intent(context, OrderDetailCartActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", status);
        context.startActivity(intent);
    }

    /**
     * Inflated once without a parent so bindOrder can attach them to the adapter as header and
     * footer.
     */
    private View headerView;
    private View footerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_cart);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Shown with an empty message until hideProgress, which loadOrder attaches to the request,
        // dismisses it.
        progressDialog = TFProgressDialog.newInstance("");
        progressDialog.show(getSupportFragmentManager(), "dialog");

        headerView = LayoutInflater.from(this).inflate(R.layout.item_order_title, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.item_order_title_footer, null);

        // Widgets are looked up once, before the views are attached, and bindOrder later writes to
        // these references.
        statusText = (TextView) ButterKnife.findById(headerView, R.id.statusText);// 订单状态
        countdownTimer = (CountdownChronometer) ButterKnife.findById(headerView, R.id.countdownTimer);// 倒计时
        expressRow = (LinearLayout) ButterKnife.findById(headerView, R.id.expressRow);
        expressLogisticsRow = (LinearLayout) ButterKnife.findById(headerView, R.id.expressLogisticsRow);
        statusLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.statusLayout);
        cancelButton = (Button) ButterKnife.findById(footerView, R.id.cancelButton);
        payButton = (Button) ButterKnife.findById(footerView, R.id.payButton);
        orderPriceText = (TextView) ButterKnife.findById(footerView, R.id.orderPriceText);

        orderIdText = (TextView) ButterKnife.findById(headerView, R.id.orderIdText);
        orderTimeText = (TextView) ButterKnife.findById(headerView, R.id.orderTimeText);
        expressOrderText = (TextView) ButterKnife.findById(headerView, R.id.expressOrderText);
        summaryText = (TextView) ButterKnife.findById(headerView, R.id.summaryText);
        lastExpressText = (TextView) ButterKnife.findById(headerView, R.id.lastExpressText);

        contactsText = (TextView) ButterKnife.findById(headerView, R.id.contactsText);
        contactsPhoneText = (TextView) ButterKnife.findById(headerView, R.id.contactsPhoneText);
        addressText = (TextView) ButterKnife.findById(headerView, R.id.addressText);

        totalPriceText = (TextView) ButterKnife.findById(footerView, R.id.totalPriceText);// 总支付
        pointsRow = (LinearLayout) ButterKnife.findById(footerView, R.id.pointsRow);// 积分抵扣
        pointsText = (TextView) ButterKnife.findById(footerView, R.id.pointsText);
        couponRow = (LinearLayout) ButterKnife.findById(footerView, R.id.couponRow);// 优惠券
        couponDescText = (TextView) ButterKnife.findById(footerView, R.id.couponDescText);
        couponText = (TextView) ButterKnife.findById(footerView, R.id.couponText);
        couponDiscountRow = (LinearLayout) ButterKnife.findById(footerView, R.id.couponDiscountRow);// 商家优惠
        couponDiscountText = (TextView) ButterKnife.findById(footerView, R.id.couponDiscountText);
        expressPriceText = (TextView) ButterKnife.findById(footerView, R.id.expressPriceText);// 快递费

        orderId = getIntent().getStringExtra("orderId");
        orderStatus = getIntent().getIntExtra("orderStatus", 99);
        // Retry reloads the same order id.
        mStateView.setOnRetryListener(() -> refresh());
        // 需要先调接口再更新界面
        loadOrder(orderId);
    }

    final void refresh() {
        loadOrder(orderId);
    }

    /**
     * The requested id is passed on so onOrderLoaded can store it on the response.
     */
    private void loadOrder(String orderId) {
        addSubscription(BookService.getOrderDetail(orderId)
                .a(RxSchedulers.applySchedulers())
                .c(() -> hideProgress())
                .a(response -> onOrderLoaded(orderId, response), this::onLoadError));
    }

    final void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * Null until a successful load; the pay branch of clickBtn checks for that before use.
     */
    MyOrderConfirmListResponse orderResponse = null;

    /**
     * Initialised here and never reassigned, so it is never null.
     */
    private List<MyOrderBookItem> bookItems = new ArrayList<>();

    final void onOrderLoaded(String orderId, MyOrderConfirmListResponse response) {
        // The state view is finished on success and failure alike; a failure only adds a toast
        // with the server's message.
        mStateView.finish();
        if (response.success()) {
            orderResponse = response;
            // Stores the requested id on the response, so cancelling and the logistics screen use
            // the id that was loaded.
            orderResponse.setOrderId(orderId);
            bindOrder(response);
        } else {
            Toast.makeText(OrderDetailCartActivity.this, response.info, Toast.LENGTH_SHORT).show();
        }
    }

    private void onLoadError(Throwable throwable) {
        mStateView.showException(throwable);
    }

    /**
     * The status is read from orderResponse and the other values from response; onOrderLoaded
     * passes the same object for both. Statuses 3 and 5 show the express rows when there is an
     * express number. Status 5 marks the order finished and hides pay, 3 colours the status
     * orange, and 99 shows both buttons and the countdown.
     */
    public void bindOrder(MyOrderConfirmListResponse response) {
        //处于配送中或者已结束状态的,才显示物流信息

        if (orderResponse.getOrderStatus() == 3 || orderResponse.getOrderStatus() == 5) {
            // Both express rows are hidden when the express order number is empty.
            expressRow.setVisibility(TextUtils.isEmpty(response.getExpressOrder()) ? View.GONE : View.VISIBLE);
            expressLogisticsRow.setVisibility(TextUtils.isEmpty(response.getExpressOrder()) ? View.GONE : View.VISIBLE);

            // 已结束不允许再次确认
            if (orderResponse.getOrderStatus() == 5) {
                payButton.setText(getString(R.string.order_detail_finished));
                statusText.setTextColor(getResources().getColor(R.color.tf_blue));
                // INVISIBLE keeps the button's space in the footer, unlike GONE.
                payButton.setVisibility(View.INVISIBLE);

            }

            if (orderResponse.getOrderStatus() == 3) {
                statusText.setTextColor(getResources().getColor(R.color.orange_panel));
            }

        }
        // 未支付时，显示两个按钮
        if (orderResponse.getOrderStatus() == 99) {
            payButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            payButton.setText(getString(R.string.order_detail_confirm_payment));
            payButton.setBackgroundResource(R.drawable.item_red_font);
            countdownTimer.setVisibility(View.VISIBLE);
        }
        orderPriceText.setText(String.format(getString(R.string.good_price), orderResponse.getOrderPrice()));
        totalPriceText.setText(String.format(getString(R.string.good_price), orderResponse.getTotalPrice()));
        statusText.setText(BookTypeUtil.getOrderStatusText(response.getOrderStatus()));
        orderIdText.setText(response.getOrderId());
        // The order time is in seconds and is turned into milliseconds; for example, 100 s becomes
        // 100,000 ms. The 1000L keeps the product in long arithmetic.
        orderTimeText.setText(DateFormatter.formatDate("yyyy-MM-dd", response.getOrderTime() * 1000L));
        lastExpressText.setText(response.getLastExpress());
        expressOrderText.setText(response.getExpressOrder());
        summaryText.setText(response.getSummary());
        contactsText.setText(response.getContacts());
        contactsPhoneText.setText(response.getContactsPhone());
        addressText.setText(response.getAddress());

        // Person type 5 hides the points and coupon rows and shows the discount row instead, which
        // carries the same coupon value. Type 2 labels the coupon with the response's own
        // description.
        boolean isOfficialGift = response.getPersonType() == 5;
        boolean isOfflineActivity = response.getPersonType() == 2;

        pointsRow.setVisibility(isOfficialGift ? View.GONE : View.VISIBLE);
        // The cast makes this a float division: 250 points at an exchange rate of 100 show as 2.5
        // through good_price. A rate of 0 gives infinity or NaN rather than an exception.
        pointsText.setText("—" + getString(R.string.good_price,
                                           (float) response.getPointsExchanged() / response.getExchangeRate()));

        couponRow.setVisibility(isOfficialGift ? View.GONE : View.VISIBLE);

        // 艺术节会显示优惠券描述
        couponDescText.setText(isOfflineActivity
                               ? (response.getCouponDesc() + ":")
                               : getString(R.string.order_detail_coupon_used));
        couponText.setText("—" + getString(R.string.good_price, response.getCoupon()));
        couponDiscountRow.setVisibility(isOfficialGift ? View.VISIBLE : View.GONE);
        couponDiscountText.setText("—" + getString(R.string.good_price, response.getCoupon()));
        expressPriceText.setText(getString(R.string.good_price, response.getExpressPrice()));

        // 等于99时表示需要显示倒计时
        if (response.getOrderStatus() == 99) {
            // 倒计时7天
            countdownTimer.setBase(response.getOrderTime() * 1000L + 7 * 24 * 60 * 60 * 1000);
            // The base set above is the order time plus 7 days, 604,800,000 ms, a product that
            // still fits in an int; an order time of 100 s gives 604,900,000 ms. The chrono format
            // fills in days, hours, minutes and seconds, and setFormat wraps that text in the
            // closing notice.
            countdownTimer.setCustomChronoFormat("%1$d天%2$02d时%3$02d分%4$02d秒");
            countdownTimer.setFormat("将于%s后关闭");
            countdownTimer.start();
        }

        //显示商品信息
        List<MyOrderBookItem> list = response.getBookList();
        // The adapter is only rebuilt for a non-empty list, so an empty list leaves the header and
        // footer unattached and any earlier items in place.
        if (list != null && list.size() > 0) {
            bookItems.clear();
            bookItems.addAll(list);
            adapter = new MyOrderConfirmAdapter(OrderDetailCartActivity.this, bookItems);
            mPullRefreshList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter.addHeader(headerView);
            adapter.addFooter(footerView);
            mPullRefreshList.setAdapter(adapter);
        }

        // bookItems cannot be null, so this is only an emptiness check; the state view then shows
        // the empty-order title.
        if(bookItems==null||bookItems.size()==0){
            mStateView.setState(StateType.of(-3));
            mStateView.setTitle(getResources().getString(R.string.order_is_null));
        }
    }

    /**
     * Dispatches on the id of the clicked view.
     */
    public void clickBtn(View view) {
        switch (view.getId()) {
            // 取消订单
            case R.id.cancelButton:
                showCancelDialog();
                break;
            // 支付
            case R.id.payButton:
                // Payment is offered when the loaded order has status 99 or when the intent passed
                // status 9.
                if (orderResponse != null && (orderResponse.getOrderStatus() == 99 || orderStatus == 9)) {
                    startPayment();

                }
                if (orderResponse != null && orderResponse.getOrderStatus() == 5) {
                }
                break;
            case R.id.expressLogisticsRow: {
                LogisticsDetailActivity.start(this, orderResponse.getExpressOrder(), orderResponse.getOrderId(), orderResponse.getOrderStatus());
                break;
            }

        }
    }

    /**
     * A price of 0 skips the pay-way dialog and submits the order directly. Otherwise the dialog
     * gets 1 when the order's from value is 2 and 0 for any other value. A PayWaySelectListener
     * holding this activity and the dialog receives the user's choice.
     */
    private void startPayment() {
        UmsAgent.b(OrderDetailCartActivity.this, "immediately_pay");
        // The message is set here, but only the free path shows the dialog again.
        progressDialog.setMessage(getString(R.string.submitting));
        if (orderResponse.getOrderPrice() == 0) {
            submitFreeOrder();
        } else {
            int from = orderResponse.getFrom() == 2 ? 1 : 0;
            SelectPayWayDialog selectPayWayDialog = new SelectPayWayDialog(from);
            selectPayWayDialog.setPayWayListener(new PayWaySelectListener(this, selectPayWayDialog));
            selectPayWayDialog.show(getSupportFragmentManager(), "dialog");
        }
    }


    /**
     * Joins the item names with commas and drops the last comma: names "A" and "B" build "A,B,"
     * and return "A,B". A single empty name builds ",", whose length of 1 fails the check, so ""
     * is returned, as it is when there are no items.
     */
    final String getBookNames() {
        String bookName = "";
        if (bookItems != null && bookItems.size() > 0) {
            StringBuilder bookNames = new StringBuilder();
            for (MyOrderBookItem item : bookItems) {
                bookNames.append(item.getBookName() + ",");
            }
            if (bookNames.length() > 1)
                bookName = bookNames.substring(0, bookNames.lastIndexOf(","));
        }
        return bookName;
    }

    /**
     * 免费提交订单
     */
    private void submitFreeOrder() {
        // Status "0" is sent for the free order, and the response goes to onPayResult.
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(BookService.updateOrderStatus(orderId, "0")
                .a(RxSchedulers.applySchedulers())
                .c(this::onPayResult));
    }

    /**
     * 免费提交订单回调
     *
     * @param response
     */
    private void onPayResult(BaseResponse response) {
        // The server's message is shown either way. On success, message 1 goes to the handler and
        // an AvatarChangedEvent(3) is posted while the dialog stays up; on failure the dialog is
        // dismissed.
        Toast.makeText(OrderDetailCartActivity.this, response.info, Toast.LENGTH_SHORT).show();
        if (response.success()) {
            handler.sendEmptyMessage(1);
            // 更新头像
            EventBus.a().d(new AvatarChangedEvent(3));
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * 轮训方式验证支付结果
     */
    Timer pollTimer = new Timer(true);

    /**
     * Runs a PayStatusPollTask at once and then every 2000 ms on pollTimer, a daemon timer. Each
     * call schedules one more task on that same timer.
     */
    private void pollPayStatus() {
        progressDialog.setMessage(getString(R.string.paymenting));
        progressDialog.show(getSupportFragmentManager(), "dialog");

        PayStatusPollTask task = new PayStatusPollTask(this);
        pollTimer.schedule(task, 0, 2000);
    }



    /**
     * A handler bound to this activity; onPayResult sends it message 1.
     */
    Handler handler = new OrderDetailHandler(this);

    @Subscribe
    public void onEvent(Object event) {
        // OrderRefreshEvent is already delivered to onEvent(OrderRefreshEvent).
        if (event instanceof OrderRefreshEvent) return;
        if (event instanceof OrderRefreshEvent) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // 微信支付回调
            if (((OrderRefreshEvent) event).payType != null && ((OrderRefreshEvent) event).payType.equals(PayType.WX)) {
                if (((OrderRefreshEvent) event).code.equals("-1"))
                    Toast.makeText(OrderDetailCartActivity.this, getString(R.string.paid_fail), Toast.LENGTH_SHORT).show();
                else if (((OrderRefreshEvent) event).code.equals("-2"))
                    Toast.makeText(OrderDetailCartActivity.this, getString(R.string.user_cancel), Toast.LENGTH_SHORT).show();
            }
            if (((OrderRefreshEvent) event).isSuccess()) {
                Toast.makeText(OrderDetailCartActivity.this, getString(R.string.order_method_hint), Toast.LENGTH_SHORT).show();
                // 等待晚点刷新
                pollPayStatus();
            }
        }
    }

    /**
     * Every payment event dismisses the dialog. For WeChat pay, code "-1" shows the failure text
     * and "-2" the user-cancelled text; the code is only read for that pay type. A successful
     * event shows the hint and starts polling.
     */
    @Subscribe
    public void onEvent(OrderRefreshEvent event) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (event.payType != null && event.payType.equals(PayType.WX)) {
            if (event.code.equals("-1"))
                Toast.makeText(OrderDetailCartActivity.this, getString(R.string.paid_fail), Toast.LENGTH_SHORT).show();
            else if (event.code.equals("-2"))
                Toast.makeText(OrderDetailCartActivity.this, getString(R.string.user_cancel), Toast.LENGTH_SHORT).show();
        }
        if (event.isSuccess()) {
            Toast.makeText(OrderDetailCartActivity.this, getString(R.string.order_method_hint), Toast.LENGTH_SHORT).show();
            // 等待晚点刷新
            pollPayStatus();
        }
    }

    /**
     * Confirming runs onCancelConfirmed; the negative button only closes the dialog.
     */
    private void showCancelDialog() {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("确定要取消该订单吗？");
        dialog.setPositiveButton(R.string.confirm, view -> onCancelConfirmed(dialog, view));
        dialog.setNegativeButton(R.string.cancel, view -> dismissDialog(dialog, view));
        dialog.show(getSupportFragmentManager(), "");
    }


    final void onCancelConfirmed(TFDialog dialog, View view) {
        dialog.dismiss();
        progressDialog.setMessage(getString(R.string.cancelinging));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // Status "2" cancels the order under the loaded response's id, so orderResponse must
        // already be set. The outcome goes to onCancelResponse or onCancelError.
        addSubscription(BookService.updateOrderStatus(orderResponse.getOrderId(), "2")
                .a(RxSchedulers.applySchedulers())
                .a(this::onCancelResponse, this::onCancelError));
    }

    static void dismissDialog(TFDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * On success, other screens are told which order changed, the avatar event is posted and this
     * screen closes. Otherwise the server's message is shown.
     */
    private void onCancelResponse(BaseResponse response) {
        progressDialog.dismiss();
        if (response.success()) {
            // 更新订单列表
            EventBus.a().d(new OrderChangedEvent(orderResponse.getOrderId()));
            // 更新头像
            EventBus.a().d(new AvatarChangedEvent(3));
            finish();
        } else {
            Toast.makeText(OrderDetailCartActivity.this, response.info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed request shows a generic server-failure toast and dismisses the dialog.
     */
    private void onCancelError(Throwable throwable) {
        Toast.makeText(OrderDetailCartActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the dialog from staying up while the activity is not in front.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any returning activity is treated as a payment
        // result.
        super.onActivityResult(requestCode, resultCode, data);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Without data the payment is reported as failed. With data, RESULT_OK or 512 starts
        // polling, and any other code shows the returned "result" text.
        if (data != null) {
            String result = data.getStringExtra("result");
            if (resultCode == RESULT_OK || resultCode == 512) {
                pollPayStatus();
            } else {
                Toast.makeText(OrderDetailCartActivity.this, result, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(OrderDetailCartActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

}
