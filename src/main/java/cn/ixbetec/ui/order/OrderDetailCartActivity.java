/*
 * Shows one order's detail (books, prices, receiver, shipping) in a RecyclerView whose adapter
 * wraps a header and a footer view, and lets the user pay for or cancel the order. onCreate reads
 * the order id, loadOrder fetches the detail and showOrder fills the views. The pay button leads
 * to startPayment, which either confirms a zero-price order or hands off to one of four payment
 * helpers. Payment outcomes come back through onActivityResult or the PayResult event, and both
 * start pollPayResult. PayResultHandler then moves on to PaySuccessActivity on the main thread
 * once the status allows, with orderConfirm, orderStatus and summary as the state these steps
 * share.
 */
package cn.ixbetec.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.pay.AliPayHelper;
import cn.ixbetec.support.utils.pay.EPayHelper;
import cn.ixbetec.support.utils.pay2.UnionPayHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.adapters.MyOrderConfirmAdapter;
import cn.ixbetec.ui.order.beans.MyOrderBookItem;
import cn.ixbetec.ui.order.event.PayResult;
import cn.ixbetec.ui.order.event.TextStub;
import cn.ixbetec.ui.order.responses.MyOrderConfirmListResponse;
import cn.ixbetec.ui.order.views.CountdownChronometer;
import cn.ixbetec.ui.order.views.SelectPayWayDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.widget.stateview.StateInfo;
import cn.ixbetec.wxapi.WxPayHelper;

import rx.Subscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情(云朵币)
 */
public class OrderDetailCartActivity extends BasePresenterAppCompatActivity implements ScrollListener {
    /**
     * Bound by ButterKnife in onCreate; shows loading errors and the empty state, and calls
     * loadOrder again on retry.
     */
    @BindView(R.id.stateView)
    TFStateView mStateView;
    /**
     * Lists the order's books, with the header and footer attached through the adapter, so it
     * stays empty until showOrder gets a nonempty book list.
     */
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    /**
     * The header and footer widgets below are not in the activity layout; onCreate looks them up
     * in the separately inflated headerView and footerView.
     */
    private TextView orderStatusTv;
    private TextView orderNoTv;
    private TextView applyDateTv;
    private TextView summaryTv,expressOrderNoTv, logisticsInfoTv;

    private TextView receiverNameTv;
    private TextView receiverPhoneTv;
    private TextView receiverAddressTv;
    private LinearLayout expressOrderNoLl,logisticsInfoLl;
    private Button cancelBtn, actionBtn;
    private TextView totalPriceTv;

    private CountdownChronometer countDownTv;
    private TextView totalCountTv;
    private LinearLayout exchangePointLl;
    private TextView exchangePointTv;//云朵币
    private LinearLayout couponLl;
    private TextView couponLabelTv;
    private TextView couponTv;
    private LinearLayout pvCodeLl;
    private TextView pvCodeTv;
    private TextView expressFeeTv;//运费

    /**
     * One dialog reused for loading, paying, cancelling and polling; each step sets its message
     * and shows it under its own tag, and onPause, onActivityResult and the response handlers
     * dismiss it.
     */
    private TFProgressDialog progressDialog;
    private MyOrderConfirmAdapter adapter;

    /**
     * Set from the launch intent in onCreate and used as the key for the server calls and payment
     * helpers here.
     */
    private String orderId = "";
    /**
     * Refreshed from each polled response and handed on to PaySuccessActivity.
     */
    private String summary = "";

    /**
     * Null until the first successful loadOrder response; startPayment, cancelOrder, the logistics
     * click and the handler read it without a check, so they need the order loaded first.
     */
    private MyOrderConfirmListResponse orderConfirm = null;

    /**
     * Backing list handed to the adapter; showOrder clears and refills it, and it is never null.
     */
    private List<MyOrderBookItem> bookItems = new ArrayList<>();

    /**
     * The true argument makes the timer thread a daemon; pollPayResult schedules on it, and
     * onDestroy or the handler cancels it.
     */
    private Timer timer = new Timer(true);
    /**
     * Built while the activity is constructed on the main thread, so messages sent from network
     * callbacks are handled on that thread's looper.
     */
    private Handler handler = new PayResultHandler(this);

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private View headerView;
    private View footerView;


    /**
     * A zero order price skips the pay-way dialog and confirms the order directly; otherwise the
     * dialog is built with 1 when the order's from value is 2 and with 0 otherwise, and the chosen
     * payType picks the helper.
     */
    private void startPayment() {
        progressDialog.setDefaultMessage(getString(R.string.begin_payoff));
        if (orderConfirm.getOrderPrice() == 0) {
            confirmFreeOrder();
        } else {
            final SelectPayWayDialog payDialog = new SelectPayWayDialog(orderConfirm.getFrom() == 2 ? 1 : 0);
            payDialog.setPayWayListener(new SelectPayWayDialog.PayWayListener() {
                @Override
                public void onPayWaySelected(int payType) {
                    // The progress dialog goes up before the helper starts and is closed later by
                    // onActivityResult, onEvent or onPause.
                    payDialog.dismiss();
                    progressDialog.show(getSupportFragmentManager(), "dialog2");
                    Subscription request2;
                    switch (payType) {
                        // Only the Alipay and UnionPay helpers return a Subscription to register;
                        // a payType outside 1 to 4 starts no payment.
                        case 1: //支付宝
                            request2 = new AliPayHelper().pay(orderId, OrderDetailCartActivity.this);
                            addSubscription(request2);
                            break;
                        case 2: //微信
                            //云朵币兑换
                            if (orderConfirm.getPointsExchanged() > 0) {
                                new WxPayHelper(OrderDetailCartActivity.this,
                                        orderConfirm.getOrderId(),
                                        UserPrefs.getUserUid(),
                                        "3").startWxPay();
                            } else {
                                //微信支付
                                new WxPayHelper(OrderDetailCartActivity.this,
                                        orderConfirm.getOrderId(),
                                        UserPrefs.getUserUid(),
                                        "1").startWxPay();
                            }
                            break;
                        case 3://E支付
                            new EPayHelper(OrderDetailCartActivity.this, orderConfirm.getOrderId()).requestPayment();
                            break;
                        case 4://银联支付
                            // startUnionPay can return null, so only a non-null subscription is
                            // registered.
                            request2 = new UnionPayHelper().startUnionPay(orderId, OrderDetailCartActivity.this);
                            if (request2 != null) addSubscription(request2);
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    // Cancelling only closes the pay-way dialog; no request is sent.
                    payDialog.dismiss();
                }
            });
            payDialog.show(getSupportFragmentManager(), "dialog");
        }
    }


    /**
     * Asks for confirmation first; only the positive button sends operateOrder with action "2". On
     * success it posts a TextStub carrying the order id and an UploadHolder(3) on EventBus, then
     * finishes. A failed response shows the server's info text and a thrown error shows a generic
     * message, and both leave the screen open.
     */
    private void cancelOrder() {

        final TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("确定要取消该订单吗？");
        dialog.setPositiveButton(R.string.dialog_submit, view -> {
            dialog.dismiss();
            progressDialog.setDefaultMessage(getString(R.string.order_action_cancel_begin));
            progressDialog.show(getSupportFragmentManager(), "dialog5");
            Subscription request2 = appComponent.operateOrder(orderConfirm.getOrderId(), "2")
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                                progressDialog.dismiss();
                                if (response.success()) {
                                    EventBus.getDefault().post(new TextStub(orderConfirm.getOrderId()));
                                    EventBus.getDefault().post(new UploadHolder(3));
                                    finish();
                                } else {
                                    Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                                }
                            },
                            throwable -> {
                                Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            });
            addSubscription(request2);
        });
        dialog.setNegativeButton(R.string.dialog_cancel, view -> dialog.dismiss());
        dialog.show(getSupportFragmentManager(), "");
    }


    /**
     * Re-queries the order every 2000 ms, starting at once, until PayResultHandler sees status 0
     * and cancels the timer, or the screen is destroyed. Each tick adds a new request, so several
     * can be in flight when the server is slower than 2 s.
     */
    private void pollPayResult() {
        progressDialog.setDefaultMessage(getString(R.string.pay_result_confirm_begin));
        progressDialog.show(getSupportFragmentManager(), "dialog4");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Subscription request2
                        = appComponent.getOrderDetail(orderId)
                        .compose(SchedulerTransformers.io())
                        .subscribe(response -> {
                            if (response.success()) {
                                // The status and summary are stored before message 2 is sent,
                                // because PayResultHandler reads them from these fields when it
                                // handles the message.
                                orderStatus = response.getOrderStatus();
                                summary = response.getSummary();
                                handler.sendEmptyMessage(2);
                            }
                        }, error -> {
                        });
                addSubscription(request2);
            }
        }, 0, 2000);
    }

    /**
     * Used when the order price is 0: sends operateOrder with action "0" and shows the server's
     * info text either way. On success, message 1 goes straight to PaySuccessActivity without
     * polling and an UploadHolder(3) is posted; on failure only the progress dialog is closed.
     */
    private void confirmFreeOrder() {
        progressDialog.show(getSupportFragmentManager(), "dialog3");
        Subscription request2 = appComponent.operateOrder(orderId, "0").compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    Toast.makeText(OrderDetailCartActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    if (response.success()) {
                        handler.sendEmptyMessage(1);
                        EventBus.getDefault().post(new UploadHolder(3));
                    } else {
                        progressDialog.dismiss();
                    }
                }, throwable -> {
                    Toast.makeText(OrderDetailCartActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                });

        addSubscription(request2);
    }


    /**
     * Click target for the footer buttons and the logistics row, dispatched by view id. The pay
     * button starts payment only when the loaded order has status 99 or the orderStatus field is
     * 9.
     */
    public void clickBtn(View v) {
        switch (v.getId()) {
            case R.id.order_action_btn: //在线支付
                if(null!=orderConfirm&&(orderConfirm.getOrderStatus() == 99||orderStatus==9)) {
                    startPayment();
                }

                if(null!=orderConfirm&&(orderConfirm.getOrderStatus() == 3)) {

                }
                break;
            case R.id.order_action_cancel_btn: //取消订单
                cancelOrder();
                break;
            // Opens the logistics screen with the express number, order id and status, all read
            // from orderConfirm.
            case R.id.logistics_info_ll://物流
                LogisticsDetailActivity.start(this,orderConfirm.getExpressOrder(),orderConfirm.getOrderId(),orderConfirm.getOrderStatus());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (data != null) {
            String payResult = data.getStringExtra("result");

            if(resultCode==-1||resultCode==512) {
                pollPayResult();
            } else {
                Bundle bundle = data.getExtras();
                // Defaults to an empty string so the equalsIgnoreCase calls below never run on
                // null.
                String result = bundle != null ? bundle.getString("pay_result", "") : "";
                if (result.equalsIgnoreCase("success")) {
                    pollPayResult();
                }else{
                    if (result.equalsIgnoreCase("fail")) {
                        result="支付失败";
                    }else if (result.equalsIgnoreCase("cancel")) {
                        result="取消支付";
                    }else
                    {
                        result=payResult;
                    }
                    Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_cart);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = TFProgressDialog.newInstance("");
        // This dialog stays up until loadOrder's doOnTerminate closes it, whether the load
        // succeeds or fails.
        progressDialog.show(getSupportFragmentManager(), "dialog1");

        // Inflated with no parent because they are handed to the adapter as header and footer in
        // showOrder rather than added to a layout here.
        headerView= LayoutInflater.from(this).inflate(R.layout.activity_cart_order_detail_head,null);
        footerView= LayoutInflater.from(this).inflate(R.layout.activity_cart_detail_foot,null);

        orderStatusTv = ButterKnife.findById(headerView, R.id.order_status_tv);
        countDownTv = ButterKnife.findById(headerView, R.id.count_down_tv);
        expressOrderNoLl = ButterKnife.findById(headerView, R.id.express_order_no_ll);
        logisticsInfoLl = ButterKnife.findById(headerView, R.id.logistics_info_ll);
        LinearLayout orderDetailHeaderLl = ButterKnife.findById(headerView, R.id.order_detail_header_ll);
        cancelBtn = ButterKnife.findById(footerView, R.id.order_action_cancel_btn);
        actionBtn = ButterKnife.findById(footerView, R.id.order_action_btn);
        totalPriceTv = ButterKnife.findById(footerView, R.id.order_total_price_tv);
        orderNoTv = ButterKnife.findById(headerView, R.id.order_no_tv);
        applyDateTv = ButterKnife.findById(headerView, R.id.order_apply_date_tv);
        expressOrderNoTv = ButterKnife.findById(headerView, R.id.express_order_no_tv);
        summaryTv = ButterKnife.findById(headerView, R.id.order_sumary_tv);
        logisticsInfoTv = ButterKnife.findById(headerView, R.id.logistics_info_tv);
        receiverNameTv = ButterKnife.findById(headerView, R.id.order_reciver_name_tv);
        receiverPhoneTv = ButterKnife.findById(headerView, R.id.receicer_phone_tv);
        receiverAddressTv = ButterKnife.findById(headerView, R.id.receiver_address_tv);

        totalCountTv = ButterKnife.findById(footerView, R.id.tv_total_count);
        exchangePointLl = ButterKnife.findById(footerView, R.id.ll_exchange_point);//云朵币
        exchangePointTv = ButterKnife.findById(footerView, R.id.tv_exchange_point);//云朵币
        couponLl = ButterKnife.findById(footerView, R.id.ll_coupon);
        couponLabelTv = ButterKnife.findById(footerView, R.id.tv_coupon_label);
        couponTv = ButterKnife.findById(footerView, R.id.tv_coupon);
        pvCodeLl = ButterKnife.findById(footerView, R.id.ll_pv_code);
        pvCodeTv = ButterKnife.findById(footerView, R.id.tv_pv_code);
        expressFeeTv = ButterKnife.findById(footerView, R.id.tv_express_fee);// 运费

        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 99 when the caller passed no status; polling overwrites it later.
        orderStatus = getIntent().getIntExtra("orderStatus",99);
        // Retry reloads the same order id.
        mStateView.setOnRetryListener(() -> loadOrder(orderId));
        loadOrder(orderId);
    }


    @Subscribe
    public void onEvent(PayResult event) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (event.channel != null && event.channel.equals(PayResult.PayChannel2.WX)) {
            if (event.resultCode.equals("-1")) {
                Toast.makeText(this, getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
            } else if (event.resultCode.equals("-2")) {
                Toast.makeText(this, getString(R.string.pay_cancel), Toast.LENGTH_SHORT).show();
            }
        }

        if (event.isPaySuccess()) {
            Toast.makeText(OrderDetailCartActivity.this,getString(R.string.pay_success),Toast.LENGTH_SHORT).show();
            pollPayResult();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The progress dialog is closed whenever the screen leaves the foreground; later steps
        // show it again when they need it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops pending poll ticks once the screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Status as this screen knows it: first from the launch intent, then from each polled
     * response. clickBtn checks it for 9, PayResultHandler ends polling when it reaches 0, and it
     * is passed on to PaySuccessActivity; showOrder uses orderConfirm's status instead.
     */
    private int orderStatus;

    // 获取订单
    private void loadOrder(String orderId) {
        // doOnTerminate closes the progress dialog on both completion and error. A successful
        // response becomes orderConfirm, gets its order id set to the requested one, and is
        // rendered. An unsuccessful one only shows its info text, and a thrown error goes to the
        // state view, whose retry calls this again.
        Subscription request2 = appComponent.getOrderDetail(orderId)
                .compose(SchedulerTransformers.io())
                .doOnTerminate(() -> progressDialog.dismiss())
                .subscribe(response -> {
                    mStateView.finish();
                    if (response.success()) {
                        orderConfirm = response;
                        orderConfirm.setOrderId(orderId);
                        showOrder(response);
                    } else {
                        Toast.makeText(OrderDetailCartActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> mStateView.showError(throwable));

        addSubscription(request2);
    }


    /**
     * Launches this screen with the two extras onCreate reads; the status is only a starting value
     * until the order is polled.
     */
    public static void start(Context context, String orderId, int orderStatus) {
        Intent intent = new Intent(context, OrderDetailCartActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", orderStatus);
        context.startActivity(intent);
    }


    /**
     * Renders the loaded order. Statuses 3 and 5 show the express number and logistics rows when
     * an express number exists, 5 also hides the action button and greys the status text, and 99
     * shows the pay and cancel buttons and the closing countdown. Status is read from orderConfirm
     * and the rest from the argument, which are the same object when called from loadOrder.
     */
    public void showOrder(MyOrderConfirmListResponse orderConfirmListResponse) {
        if (orderConfirm.getOrderStatus() == 3 || orderConfirm.getOrderStatus() == 5) {//已发货
            expressOrderNoLl.setVisibility(TextUtils.isEmpty(orderConfirmListResponse.getExpressOrder()) ? View.GONE : View.VISIBLE);
            logisticsInfoLl.setVisibility(TextUtils.isEmpty(orderConfirmListResponse.getExpressOrder()) ? View.GONE : View.VISIBLE);
            if (orderConfirm.getOrderStatus() == 5) {//完成
                actionBtn.setText(getString(R.string.show_order));
                orderStatusTv.setTextColor(getResources().getColor(R.color.text_color2));
                actionBtn.setVisibility(View.INVISIBLE);
            }

            if (orderConfirm.getOrderStatus() == 3) {//已发货
                orderStatusTv.setTextColor(getResources().getColor(R.color.text_color18));
            }
        }

        if (orderConfirm.getOrderStatus() == 99) {//待付款
            actionBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            actionBtn.setText(getString(R.string.payoff_at_once));
            actionBtn.setBackgroundResource(R.drawable.selector_red_btn_bg);
            countDownTv.setVisibility(View.VISIBLE);
        }

        // total_price is a format string applied to each amount; the order price fills the grand
        // total line and totalPrice the goods line.
        totalPriceTv.setText("合计：" + String.format(getString(R.string.total_price), orderConfirm.getOrderPrice()));
        totalCountTv.setText("商品总价：" + String.format(getString(R.string.total_price), orderConfirm.getTotalPrice()));
        orderStatusTv.setText(BookTypeUtil.getOrderStatusText(orderConfirmListResponse.getOrderStatus()));
        orderNoTv.setText(orderConfirmListResponse.getOrderId());
        applyDateTv.setText(DateFormatter.format("yyyy-MM-dd", orderConfirmListResponse.getOrderTime() * 1000l));

        logisticsInfoTv.setText(orderConfirmListResponse.getLastExpress());
        expressOrderNoTv.setText(orderConfirmListResponse.getExpressOrder());
        summaryTv.setText(orderConfirmListResponse.getSummary());
        receiverNameTv.setText(orderConfirmListResponse.getContacts());
        receiverPhoneTv.setText(orderConfirmListResponse.getContactsPhone());
        receiverAddressTv.setText(orderConfirmListResponse.getAddress());

        // Person type 5 hides the points and coupon rows and shows the code row; type 2 labels the
        // coupon with the response's own coupon description.
        boolean isInterest = orderConfirmListResponse.getPersonType() == 5;
        boolean isBookStyle = orderConfirmListResponse.getPersonType() == 2;
        exchangePointLl.setVisibility(isInterest ? View.GONE : View.VISIBLE);
        // The float cast makes the division fractional: 250 points at a rate of 100 show as 2.5,
        // not 2. A zero rate gives infinity or NaN rather than an exception.
        exchangePointTv.setText("—" + getString(R.string.total_price, (float) orderConfirmListResponse.getPointsExchanged() / orderConfirmListResponse.getExchangeRate()));

        couponLl.setVisibility(isInterest ? View.GONE : View.VISIBLE);
        //优惠券
        couponLabelTv.setText(isBookStyle ? orderConfirmListResponse.getCouponDesc() + ":" : getString(R.string.cart_coupon_label));
        couponTv.setText("—" + getString(R.string.total_price, orderConfirmListResponse.getCoupon()));

        pvCodeLl.setVisibility(isInterest ? View.VISIBLE : View.GONE);
        // The code row shows the same coupon amount as the coupon row.
        pvCodeTv.setText("—" + getString(R.string.total_price, orderConfirmListResponse.getCoupon()));

        expressFeeTv.setText("运费：" + getString(R.string.total_price, orderConfirmListResponse.getExpressPrice()));
        if (orderConfirmListResponse.getOrderStatus() == 99) {
            // The countdown ends seven days after the order time. orderTime is in seconds, so it
            // is scaled to milliseconds and 604,800,000 ms is added; for example, 1,000 s gives
            // 1,000,000 + 604,800,000 = 605,800,000 ms.
            countDownTv.setBase(orderConfirmListResponse.getOrderTime() * 1000l + 7 * 24 * 60 * 60 * 1000l);
            countDownTv.setCustomChronoFormat("%1$d天%2$02d时%3$02d分%4$02d秒");
            countDownTv.setFormat("将于%s后关闭");
            countDownTv.start();
        }

        List<MyOrderBookItem> bookList = orderConfirmListResponse.getBookList();
        // The adapter, with header and footer, is rebuilt only when there are books, so an order
        // without books shows neither.
        if (null != bookList && bookList.size() > 0) {
            bookItems.clear();
            bookItems.addAll(bookList);

            adapter = new MyOrderConfirmAdapter(this, bookItems);
            mPullRefreshList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            adapter.addHeaderView(headerView);
            adapter.addFooterView(footerView);
            mPullRefreshList.setAdapter(adapter);
        }

        // With no books, the state view is set to code -3 and the no-data title.
        if (bookItems == null || bookItems.size() == 0) {
            mStateView.setState(StateInfo.forCode(-3));
            mStateView.setTitle(getResources().getString(R.string.no_list_data));
        }

    }

    public void clickChangeProperty(View view){

    }
    /**
     * Runs the post-payment steps on the main thread. It holds the activity weakly so a pending
     * message does not keep a destroyed screen reachable, and it drops the message once the
     * activity is gone. Message 1 (free order confirmed) goes straight to PaySuccessActivity.
     * Message 2 (a poll result) does so only when orderStatus is 0, and cancels the timer first so
     * no further ticks fire.
     */
    static class PayResultHandler extends Handler {
        private WeakReference<OrderDetailCartActivity> activityRef;
        public PayResultHandler(OrderDetailCartActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderDetailCartActivity orderDetailActivity = activityRef.get();
            if (orderDetailActivity != null) {
                switch (msg.what) {
                    case 1:
                        if (orderDetailActivity.progressDialog != null) {
                            orderDetailActivity.progressDialog.dismiss();
                        }
                        PaySuccessActivity.start(orderDetailActivity, orderDetailActivity.orderConfirm.getOrderId(),
                                orderDetailActivity.orderConfirm.getOrderPrice(),
                                orderDetailActivity.orderStatus,
                                orderDetailActivity.summary);
                        orderDetailActivity.finish();
                        break;
                    case 2:
                        if (orderDetailActivity.orderStatus == 0) {
                            orderDetailActivity.timer.cancel();
                            orderDetailActivity.progressDialog.dismiss();
                            PaySuccessActivity.start(orderDetailActivity, orderDetailActivity.orderConfirm.getOrderId(),
                                    orderDetailActivity.orderConfirm.getOrderPrice(),
                                    orderDetailActivity.orderStatus,
                                    orderDetailActivity.summary);
                            orderDetailActivity.finish();
                        }
                        break;
                }
            }
        }
    }
}
