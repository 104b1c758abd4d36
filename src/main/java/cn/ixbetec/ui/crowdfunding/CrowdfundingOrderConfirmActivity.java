/*
 * Runs the confirmation screen for a crowdfunding order. It loads the order named by the launching
 * intent, lists its books between an address header and a delivery footer, and lets the user pick
 * an address and a delivery option. The shown total is the item price plus the chosen shipping
 * fee. Submitting the order opens a pay-way dialog, and after payment the order status is polled
 * until it reads 0, then the success screen opens. Fields such as orderId, addressId,
 * selectedDispatch and shippingFee are shared by the network callbacks, the click handler and the
 * event bus subscribers.
 */
package cn.ixbetec.ui.crowdfunding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.api.models.db.DistrictModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.ToastUtils;
import cn.ixbetec.support.utils.pay.AliPayHelper;
import cn.ixbetec.support.utils.pay.EPayHelper;
import cn.ixbetec.support.utils.pay2.UnionPayHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.crowdfunding.adapters.CrowdfundingOrderConfirmAdapter;
import cn.ixbetec.ui.crowdfunding.event.CrowdfundingExplainEvent;
import cn.ixbetec.ui.crowdfunding.responses.CrowdfundingOrderConfirmListResponse;
import cn.ixbetec.ui.crowdfunding.views.CrowdfundingOrderConfirmFooterView;
import cn.ixbetec.ui.crowdfunding.views.CrowdfundingOrderConfirmHeaderView;
import cn.ixbetec.ui.crowdfunding.views.CrowdfundingOrderConfirmView;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.OrderDetailCartActivity;
import cn.ixbetec.ui.order.PaySuccessActivity;
import cn.ixbetec.ui.order.SelectReceiverAddActivity;
import cn.ixbetec.ui.order.adapters.OrderDispatchAdapter;
import cn.ixbetec.ui.order.beans.AddressItem;
import cn.ixbetec.ui.order.beans.MyOrderBookItem;
import cn.ixbetec.ui.order.event.AddressWrapper;
import cn.ixbetec.ui.notebook.wrapper.FinishEvent;
import cn.ixbetec.ui.order.event.PayResult;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.SelectPayWayDialog;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalDividerItemDecoration;
import cn.ixbetec.widget.stateview.StateInfo;
import cn.ixbetec.wxapi.WxPayHelper;

import rx.Subscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class CrowdfundingOrderConfirmActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    protected CrowdfundingOrderConfirmView orderView;
    protected CrowdfundingOrderConfirmHeaderView headerView;
    protected CrowdfundingOrderConfirmFooterView footerView;

    /**
     * Starts empty; bindOrderData sets it from the loaded order and submitOrder replaces it with
     * the id the server returns, which payment, polling and the order-detail screen then use.
     */
    private String orderId = "";
    /**
     * An empty string means no delivery address; bindOrderData maps a server id of 0 to empty, and
     * loadDispatch does nothing while it is empty.
     */
    private String addressId = "";
    private List<MyOrderBookItem> bookList = new ArrayList<>();
    private CrowdfundingOrderConfirmAdapter orderAdapter;
    private OrderDispatchAdapter dispatchAdapter;
    /**
     * Delivery options for the current address; it comes from the order response first and from
     * getDispatchList after each address change.
     */
    private PrintParamResponse dispatchParam;

    /**
     * Their sum is the total shown in the footer and passed to the success screen; shippingFee
     * stays 0 until a delivery option supplies one.
     */
    private float orderPrice, shippingFee;

    /**
     * Index into dispatchAdapter's items; it defaults to 0 and is reset to 0 whenever options are
     * reloaded, so the first option is preselected.
     */
    private int selectedDispatch;

    private TFProgressDialog progressDialog;
    private float payPrice;
    /**
     * Written by the polling callback and read by PaymentResultHandler, which treats 0 as paid.
     */
    private int orderStatus;
    private String summary = "";
    /**
     * Built with true, so the timer thread is a daemon and does not keep the process alive; it is
     * shared by every pollPayStatus call.
     */
    private Timer timer = new Timer(true);
    /**
     * Created during activity construction on the main thread, so messages sent from polling
     * callbacks run handleMessage there.
     */
    private Handler handler = new PaymentResultHandler(this);
    private String crowdfundingExplain = "";

    /**
     * Handles results returned by other screens, and does nothing when no data Intent comes back.
     * RESULT_OK and 512 go straight to polling. For any other code the "pay_result" extra decides:
     * "success" polls, and any other value opens the order detail and closes this screen with a
     * toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String errorMsg = data.getStringExtra("result");
            if (resultCode != RESULT_OK && resultCode != 512) {
                // This branch requires the extras to hold a "pay_result" string.
                String result = data.getExtras().getString("pay_result");
                if (result.equalsIgnoreCase("success")) {
                    pollPayStatus();
                } else {
                    // Only "fail" and "cancel" get fixed texts; any other value keeps the "result"
                    // extra as the toast message.
                    if (result.equalsIgnoreCase("fail")) {
                        errorMsg = "支付失败";
                    } else if (result.equalsIgnoreCase("cancel")) {
                        errorMsg = "取消支付";
                    }
                    OrderDetailCartActivity.start(this, orderId, 99);
                    finish();
                    Toast.makeText(CrowdfundingOrderConfirmActivity.this, errorMsg, Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                pollPayStatus();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each view helper receives the activity before any of its views are requested.
        orderView = new CrowdfundingOrderConfirmView();
        orderView.setActivity(this);
        headerView = new CrowdfundingOrderConfirmHeaderView();
        headerView.setActivity(this);
        footerView = new CrowdfundingOrderConfirmFooterView();
        footerView.setActivity(this);

        setContentView(orderView.getRootView());
        // This extra is the id handed to loadOrderConfirm and sent to getCrowdfundingOrderDetail.
        String goodsIds = getIntent().getStringExtra("dataId");

        // Both return values are discarded; the calls come before footerView.getDispatchList() is
        // configured below.
        footerView.getView();
        headerView.getRootView();

        setSupportActionBar(orderView.getToolbar());
        getSupportActionBar().setTitle("确认订单");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dispatchAdapter = new OrderDispatchAdapter(this);
        footerView.getDispatchList()
                .addItemDecoration(
                        new VerticalDividerItemDecoration.Builder(this)
                                .size(getResources().getDimensionPixelOffset(R.dimen.size_12))
                                .color(getResources().getColor(R.color.white))
                                .build());
        // Delivery options scroll horizontally and are separated by white gaps of size_12.
        footerView.getDispatchList()
                .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        footerView.getDispatchList().setAdapter(dispatchAdapter);
        progressDialog = TFProgressDialog.newInstance("");

        loadOrderConfirm(goodsIds);
    }

    @Override
    protected void onDestroy() {
        // Stops any status polling so no further ticks run after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Reacts to address changes from the address screen. Indices 1 and 3 show the chosen address
     * and reload delivery options for it. Index 2 reverts to the add-address row only when the
     * deleted address is the current one, and hides delivery selection once total is 0 or less.
     * Any other index is ignored.
     */
    @Subscribe
    public void onEvent(AddressWrapper data) {
        switch (data.index) {
            case 1://选地址
            case 3://修改地址
                headerView.setAddressAddVisibility(View.GONE);
                headerView.setAddressInfoVisibility(View.VISIBLE);
                footerView.setDispatchSelectVisibility(View.VISIBLE);
                // showAddress must run before loadDispatch, because loadDispatch reads the
                // addressId it sets.
                showAddress(data.address);
                loadDispatch();
                break;
            case 2://删除
                if (data.address.getId().equals(addressId)) {
                    headerView.setAddressAddVisibility(View.VISIBLE);
                    headerView.setAddressInfoVisibility(View.GONE);
                }
                if (data.total <= 0) {
                    footerView.setDispatchSelectVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Copies the order response into the fields and header/footer views. The first delivery option
     * supplies the starting fee: the part after the first comma of its show text is parsed. For
     * example, a show text of "a,8.5" gives 8.5, and an order price of 30 then shows a total of
     * 38.5. Without an address, the delivery choice is hidden and the adapter is left unfilled.
     */
    private void bindOrderData(CrowdfundingOrderConfirmListResponse data) {
        dispatchParam = data.getDispatchObject();
        orderId = data.getOrderId();
        if (dispatchParam.getValueList() != null && dispatchParam.getValueList().size() > 0) {
            shippingFee = Float.parseFloat(dispatchParam.getValueList().get(0).getShow().split(",")[1]);
        }
        // A server id of 0 becomes "", and 123 becomes "123".
        addressId = data.getAddressId() == 0 ? "" : data.getAddressId() + "";
        headerView.setReceiverPhone(data.getContactsPhone());
        headerView.setReceiverAddress(data.getAddress());
        headerView.setRecipientName(data.getContacts());
        if (TextUtils.isEmpty(data.getAddress()) || TextUtils.isEmpty(addressId)) {
            headerView.setHasDeliveryAddress(true);
            footerView.setDispatchSelectHidden(true);
        } else {
            headerView.setHasDeliveryAddress(false);
            footerView.setDispatchSelectHidden(false);
            //initialize the dispatch adapter
            dispatchAdapter.setItems(data.getDispatchObject().getValueList());
            // selectedDispatch is still 0 here unless a click changed it, which matches the fee
            // taken from entry 0 above.
            dispatchAdapter.setSelectedPosition(selectedDispatch);
        }

        orderPrice = data.getOrderPrice();
        footerView.setOrderAmount(getString(R.string.total_price, Float.valueOf(orderPrice + shippingFee)));
    }

    /**
     * 获取订单信息
     */
    private void loadOrderConfirm(String orderId) {
        orderView.setLoading(true);
        // Fetches the order, binds it, and builds the list adapter with the header and footer
        // views attached. The stored book list is replaced only when the response has books. An
        // empty list leaves the screen in the empty state. A failed response shows its info text,
        // and an error shows the error view; loading is cleared on every path.
        addSubscription(appComponent.getCrowdfundingOrderDetail(orderId)
                .compose(RxUtils.io())
                .subscribe(response -> {
                    if (response.success()) {
                        bindOrderData(response);
                        //book list
                        List<MyOrderBookItem> data = response.getBookList();
                        if (data != null && data.size() > 0) {
                            bookList.clear();
                            bookList.addAll(data);
                            orderAdapter = new CrowdfundingOrderConfirmAdapter(this, bookList, response.getCrowdfundingInfo());
                            orderAdapter.addHeaderView(headerView.getRootView());
                            orderAdapter.addFooterView(footerView.getView());

                            // 设置众筹优惠说明
                            crowdfundingExplain = response.getCrowdfundingInfo().getCrowdfundingExplain();
                            CharSequence crowdfundingInfo = Html.fromHtml(getString(R.string.crowdfunding_notice));
                            footerView.setCrowdfundingInfo(crowdfundingInfo);

                            orderView.getPullRefreshList().setAdapter(orderAdapter);
                        }
                        if (bookList == null || bookList.size() == 0) {
                            orderView.setState(StateInfo.forCode(-3));
                            orderView.setStateTitle(getResources().getString(R.string.no_list_data));
                        }
                    } else {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                    }
                    orderView.setLoading(false);
                }, e -> {
                    orderView.setLoading(false);
                    orderView.showError(e);
                }));
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Sends the order with the current address and the value of the selected delivery option,
        // under a progress dialog. On success the server's order id and price are kept and the
        // pay-way dialog follows. A failure shows the server info, and an error shows a generic
        // toast plus the exception text when it is an ApiResponseException.
        progressDialog.setDefaultMessage(getString(R.string.apply_order));
        progressDialog.show(getSupportFragmentManager(), "dialog");

        addSubscription(appComponent
                .addOrderWithDispatch(orderId, addressId, dispatchAdapter.getItems().get(selectedDispatch).getValue() + "")
                .compose(RxUtils.io())
                .subscribe(response -> {
                            progressDialog.dismiss();
                            if (response == null) return;
                            if (response.success()) {
                                // From here on, payment and polling use the id returned by the
                                // server.
                                orderId = response.getOrderId();
                                payPrice = response.getPrice();

                                showPayWayDialog(payPrice);
                            } else {
                                Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                            }

                        }, error -> {
                            Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();

                            if (error instanceof ApiResponseException) {
                                ToastUtils.showToast(error.getLocalizedMessage());
                            }
                        }
                ));
    }


    /**
     * 轮询订单支付状
     */
    private void pollPayStatus() {
        progressDialog.setDefaultMessage(getString(R.string.pay_result_confirm_begin));
        progressDialog.show(getSupportFragmentManager(), "dialog");

        // Polling starts at once and repeats every 2000 ms until an order status of 0 arrives.
        // Each tick starts a new status query, and the Timer is cancelled just before the
        // activity finishes or when it is destroyed. A cancelled Timer cannot schedule again.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick stores the latest status and summary, then posts message 2 so the
                // check runs on the handler's thread. Failed responses and errors are ignored, and
                // polling goes on.
                addSubscription(appComponent
                        .getOrderDetail(orderId)
                        .compose(RxUtils.io())
                        .subscribe(response -> {

                            if (response.success()) {
                                orderStatus = response.getOrderStatus();
                                summary = response.getSummary();
                                handler.sendEmptyMessage(2);
                            }

                        }, error -> {
                        })
                );
            }
        }, 0, 1000 * 2);


    }

    /**
     * Turns polling results into navigation on the main thread. It holds the activity weakly, so a
     * pending message does not keep a finished screen alive, and it drops the message if the
     * activity is gone. Both handled codes open the success screen with orderPrice plus
     * shippingFee and then finish.
     */
    static class PaymentResultHandler extends Handler {

        private WeakReference<CrowdfundingOrderConfirmActivity> activityRef;

        public PaymentResultHandler(CrowdfundingOrderConfirmActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CrowdfundingOrderConfirmActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                //订单支付完成
                case 1:
                    if (activity.progressDialog != null) {
                        activity.progressDialog.dismiss();
                    }
                    PaySuccessActivity.start(activity, activity.orderId, activity.orderPrice + activity.shippingFee,
                            activity.orderStatus, activity.summary);
                    activity.finish();
                    break;
                case 2:
                    // Any status other than 0 leaves the timer running, so the next tick checks
                    // again.
                    if (activity.orderStatus == 0) {
                        activity.timer.cancel();
                        activity.progressDialog.dismiss();
                        PaySuccessActivity.start(activity, activity.orderId, activity.orderPrice + activity.shippingFee,
                                activity.orderStatus, activity.summary);
                        activity.finish();
                    }
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * click event
     */
    public void clickBtn(View view) {
        // Dispatches the layout's click targets. Submitting requires both a delivery address and
        // the accepted service terms, checked in that order. The address rows open address
        // selection with the current id. A delivery option click updates the selection and
        // recomputes the total.
        switch (view.getId()) {
            case R.id.btn_submit_order:
                // A visible add-address row means no address is chosen yet.
                if (headerView.getDeliveryAddressAddRl().getVisibility() == View.VISIBLE) {
                    Toast.makeText(this, getString(R.string.please_add_delivery_address), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (!footerView.getAgreeServiceCheckBox().isChecked()) {
                    Toast.makeText(this, getString(R.string.please_read_service), Toast.LENGTH_SHORT).show();
                    return;
                }
                submitOrder();
                break;
            case R.id.accept_service_tv:
                WebViewActivity.startWebView(this, "http://m.shop.example/app/APP-Help/html/payNeedKnow.html",
                        getString(R.string.terms_of_service), false);
                break;
            case R.id.book_delivery_address_add_rl:
            case R.id.book_delivery_address_info_rl://修改地址
                SelectReceiverAddActivity.launch(this, addressId);
                break;
            case R.id.ll_dispatch:
                // The option view must carry its position under tag_index and a Float fee under
                // tag_ex. For example, an order price of 30 and a fee tag of 8 make the shown
                // total 38.
                int position = (int) view.getTag(R.string.tag_index);
                selectedDispatch = position;
                shippingFee = (float) view.getTag(R.string.tag_ex);
                highlightDispatch(position);
                dispatchAdapter.setSelectedPosition(position);
                footerView.setOrderAmount(getString(R.string.total_price, Float.valueOf(orderPrice + shippingFee)));
                break;
        }
    }

    /**
     * Handles payment results posted on the event bus. The progress dialog closes first. For the
     * WX channel, codes "-1" and "-2" get fail and cancel toasts. After that, success of any
     * channel starts polling, and any other result opens the order detail and closes this screen.
     */
    @Subscribe
    public void onEvent(PayResult data) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (data.channel != null && data.channel.equals(PayResult.PayChannel2.WX)) {
            if (data.resultCode.equals("-1")) {
                Toast.makeText(this, getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
            } else if (data.resultCode.equals("-2")) {
                Toast.makeText(this, getString(R.string.pay_cancel), Toast.LENGTH_SHORT).show();
            }
        }

        if (data.isPaySuccess()) {
            Toast.makeText(this, getString(R.string.pay_success), Toast.LENGTH_SHORT).show();
            pollPayStatus();
        } else {
            OrderDetailCartActivity.start(this, orderId, 99);
            finish();
        }
    }

    /**
     * Makes the given address current and shows it. The full text joins the province, city and
     * area names looked up through DistrictModel, with no separators, followed by the street
     * address.
     */
    private void showAddress(AddressItem address) {
        addressId = address.getId();
        headerView.setRecipientName(address.getContacts());
        headerView.setReceiverPhone(address.getContactsPhone());
        StringBuffer addr = new StringBuffer();
        addr.append(DistrictModel.query(address.getProv()).getLocationName())
                .append(DistrictModel.query(address.getCity()).getLocationName())
                .append(DistrictModel.query(address.getArea()).getLocationName())
                .append(address.getAddress());
        headerView.setReceiverAddress(addr.toString());
    }

    /**
     * 查看众筹优惠说明事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CrowdfundingExplainEvent data) {
        // 弹出优惠说明
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setTitle("优惠规则");
        tfDialog.setMessage(crowdfundingExplain);
        tfDialog.setPositiveButton(R.string.dialog_submit, v -> {
            tfDialog.dismiss();
        });
        tfDialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Closes this screen when any FinishEvent is posted.
     */
    @Subscribe
    public void onEvent(FinishEvent data) {
        finish();
    }

    /**
     * Marks the option at index as selected and all others as not selected. It walks the children
     * the layout manager currently holds, comparing each child's index i with index. Each child
     * must be a LinearLayout. The background is set inside the inner loop, so a child with no
     * children of its own keeps its old background.
     */
    private void highlightDispatch(int index) {
        for (int i = 0; i < footerView.getDispatchList().getLayoutManager().getChildCount(); i++) {
            LinearLayout child = (LinearLayout)footerView.getDispatchList().getLayoutManager().getChildAt(i);
            for(int j = 0; j < child.getChildCount(); j ++){
                if(i == index) {
                    child.setBackgroundResource(R.drawable.shape_blue_dash_border_bg);
                    child.getChildAt(j).setSelected(true);
                } else {
                    child.setBackgroundResource(R.drawable.shape_grey_dash_border_bg);
                    child.getChildAt(j).setSelected(false);
                }
            }
        }
    }

    /**
     * Fills the adapter with the new options and takes the fee of the entry at selectedDispatch,
     * parsed from the part after the first comma of its show text. A null response changes
     * nothing.
     */
    private void showDispatch(PrintParamResponse response) {
        if (response != null) {
            dispatchAdapter.setItems(response.getValueList());
            dispatchAdapter.setSelectedPosition(selectedDispatch);
            shippingFee = Float.parseFloat(response.getValueList().get(selectedDispatch).getShow().split(",")[1]);
        }
    }

    /**
     * Reloads delivery options for the current address under a progress dialog. It selects the
     * first option and refreshes the total. On error, if no options are loaded, the header falls
     * back to the add-address row so the user can pick again.
     */
    private void loadDispatch() {
        if (TextUtils.isEmpty(addressId) || bookList == null) return;
        progressDialog.setDefaultMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(appComponent.getDispatchList(orderId, addressId)
                .compose(RxUtils.io())
                .subscribe(response -> {
                            progressDialog.dismiss();
                            if (response.success()) {
                                dispatchParam = response.getProperty("dispatch");
                                selectedDispatch = 0;
                                showDispatch(dispatchParam);
                                footerView.setOrderAmount(getString(R.string.total_price, Float.valueOf(orderPrice + shippingFee)));
                            }
                        }, error -> {
                            progressDialog.dismiss();
                            Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                            if (dispatchAdapter.getItems() == null || dispatchAdapter.getItems().isEmpty()) {
                                headerView.setAddressAddVisibility(View.VISIBLE);
                                headerView.setAddressInfoVisibility(View.GONE);
                            }
                        }
                ));
    }

    /**
     * Shows a pay-way dialog the user cannot dismiss; they must pick a way or cancel. The progress
     * message is set now but shown only after a choice. Each choice starts the matching helper
     * with orderId, and the two calls that return a Subscription are kept through addSubscription.
     * Cancelling opens the order detail and closes this screen.
     */
    private void showPayWayDialog(float money) {
        progressDialog.setDefaultMessage(getString(R.string.begin_payoff));
        SelectPayWayDialog payDialog = new SelectPayWayDialog(0);
        payDialog.setPayWayListener(new SelectPayWayDialog.PayWayListener() {
            @Override
            public void onPayWaySelected(int payWay) {
                payDialog.dismiss();
                progressDialog.show(getSupportFragmentManager(), "dialog");
                switch (payWay) {
                    case 1://支付宝支付
                        Subscription subscription = new AliPayHelper().pay(orderId,
                                CrowdfundingOrderConfirmActivity.this);
                        addSubscription(subscription);
                        break;
                    case 2://微信支付
                        new WxPayHelper(CrowdfundingOrderConfirmActivity.this, orderId,
                                UserPrefs.getUserUid(), "1")
                                .startWxPay();
                        break;
                    case 3://E统付
                        new EPayHelper(CrowdfundingOrderConfirmActivity.this, orderId).requestPayment();
                        break;
                    case 4://银联支付
                        Subscription subscription1 = new UnionPayHelper().startUnionPay(orderId,
                                CrowdfundingOrderConfirmActivity.this);
                        addSubscription(subscription1);
                        break;
                }
            }

            @Override
            public void onCancel() {
                payDialog.dismiss();
                OrderDetailCartActivity.start(CrowdfundingOrderConfirmActivity.this, orderId,
                        99);
                finish();
            }

        });
        payDialog.setCancelable(false);
        payDialog.show(getSupportFragmentManager(), "dialog");
    }
}
