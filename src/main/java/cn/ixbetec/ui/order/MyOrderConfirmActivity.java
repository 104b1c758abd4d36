/*
 * Drives the order-confirmation screen: it loads an order by id, shows its books in a list whose
 * header holds the delivery address and whose footer holds dispatch choices, points, coupons,
 * coupon codes, a PV code and the total, then submits the order and starts payment. Every discount
 * control writes shared fields such as orderPrice, dispatchFee, pointsDiscount and the selected
 * coupon items, and refreshPrice recomputes payPrice from them. initHeaderAndFooter must run
 * before loadOrderData, because the network callbacks write into the views it looks up. After
 * submission, payment results arrive through onActivityResult or EventBus events, and both end in
 * polling the order detail until its status is 0, then opening the success screen.
 */
package cn.ixbetec.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.util.KeyboardUtil;
import cn.ixbetec.R;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.data.events.OrderStatusEvent;
import cn.ixbetec.support.api.models.db.DistrictModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtils;
import cn.ixbetec.support.utils.pay.AliPayHelper;
import cn.ixbetec.support.utils.pay.EPayHelper;
import cn.ixbetec.support.utils.pay2.UnionPayHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.ScanZBarActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.adapters.MyOrderConfirmAdapter;
import cn.ixbetec.ui.order.adapters.OrderDispatchAdapter;
import cn.ixbetec.ui.order.beans.AddressItem;
import cn.ixbetec.ui.order.beans.CouponItem;
import cn.ixbetec.ui.order.beans.MyOrderBookItem;
import cn.ixbetec.ui.order.beans.PrintFullSiteCouponObj;
import cn.ixbetec.ui.order.beans.PrintParamObj;
import cn.ixbetec.ui.order.event.AddressWrapper;
import cn.ixbetec.ui.order.event.NameHolder;
import cn.ixbetec.ui.order.event.PayResult;
import cn.ixbetec.ui.order.event.TextStub;
import cn.ixbetec.ui.order.responses.MyOrderConfirmListResponse;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.SelectPayWayDialog;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;
import cn.ixbetec.wxapi.WxPayHelper;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.net.error.ApiResponseException;

import rx.Observable;
import rx.Subscription;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderConfirmActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Backs the order list adapter. loadOrderData clears and refills this same list, so the field
     * is never null.
     */
    private List<MyOrderBookItem> bookItems = new ArrayList<>();
    private MyOrderConfirmAdapter orderAdapter;

    private TextView orderAmountTv, receiverNameTv, receiverPhoneTv;
    private TextView usePointPolicyTv, pointsReplaceTv, promotionInfoTv;
    private TextView receiverAddressTv, couponCodesTv;
    private CheckBox usePointCb, useCouponCodesCb;
    private CheckBox useCouponsCb, agreeServiceCb;
    private LinearLayout usePointsPolicyLayout, useCouponsPolicyLayout, couponCodesPolicyLayout;
    /**
     * exchangePointsEt holds the number of points to redeem and is watched by PointsTextWatcher.
     * couponCodeEt triggers a coupon lookup once its text is long enough.
     */
    private EditText exchangePointsEt, couponCodeEt;

    @Subscribe
    public void onEvent(AddressWrapper event) {
        // For index 1 or 3 it shows the chosen address and reloads dispatch options for it. For
        // index 2 it reverts to the add-address prompt only when the event's address id matches
        // the current addressId.
        switch (event.index) {
            case 1:
            case 3:
                addAddressRl.setVisibility(View.GONE);
                addressInfoRl.setVisibility(View.VISIBLE);
                dispatchSelectLayout.setVisibility(View.VISIBLE);
                applyAddress(event.address);
                // Dispatch choices depend on the address, so they are fetched again after every
                // address change.
                loadDispatch();
                break;
            case 2:
                if (event.address.getId().equals(addressId)) {
                    addAddressRl.setVisibility(View.VISIBLE);
                    addressInfoRl.setVisibility(View.GONE);
                }
                // The dispatch picker is hidden only when the event reports no addresses left.
                // Otherwise it stays as it was.
                if (event.total <= 0) {
                    dispatchSelectLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Horizontal list of dispatch options, whose selected position is tracked in dispatchIndex and
     * whose fee is tracked in dispatchFee.
     */
    private RecyclerView dispatchRecyclerView;
    private OrderDispatchAdapter dispatchAdapter;
    private Spinner couponSpinner;
    private LinearLayout dispatchSelectLayout;
    /**
     * addAddressRl and addressInfoRl are shown one at a time: the prompt when there is no address,
     * the details when there is one. Submission checks the prompt's visibility to block orders
     * that have no address.
     */
    private RelativeLayout addAddressRl, pvCodeRl, addressInfoRl, fullSiteCouponRl;
    private TextView pvCodeDescTv, pvCodeCancelTv, fullSiteCouponTv, fullSiteCouponMoneyTv;
    private ImageView arrowIv;

    private LinearLayout usePointRootLayout, useCouponsRootLayout, useCouponCodesRootLayout;

    private View footerView, headerView;

    /**
     * Inflates the header and footer without a parent, because the order adapter attaches them
     * later. Each view is looked up once and kept in a field, so later code never searches the
     * tree again.
     */
    private void initHeaderAndFooter() {
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_my_order_confirm_header, null);
        addAddressRl = ButterKnife.findById(headerView, R.id.book_delivery_address_add_rl);
        addressInfoRl = ButterKnife.findById(headerView, R.id.book_delivery_address_info_rl);
        receiverNameTv = ButterKnife.findById(headerView, R.id.book_recevier_tv);
        receiverPhoneTv = ButterKnife.findById(headerView, R.id.book_receiver_phone_tv);
        receiverAddressTv = ButterKnife.findById(headerView, R.id.book_receiver_address_tv);

        footerView = LayoutInflater.from(this).inflate(R.layout.layout_my_order_confirm_footer, null);

        pvCodeRl = ButterKnife.findById(footerView, R.id.rl_pv_code);
        pvCodeDescTv = ButterKnife.findById(footerView, R.id.tv_pv_code_desc);
        pvCodeCancelTv = ButterKnife.findById(footerView, R.id.tv_pv_code_cancel);
        arrowIv = ButterKnife.findById(footerView, R.id.ivArrow);
        usePointRootLayout = ButterKnife.findById(footerView, R.id.ll_use_point_root);
        useCouponsRootLayout = ButterKnife.findById(footerView, R.id.ll_use_coupons_root);
        useCouponCodesRootLayout = ButterKnife.findById(footerView, R.id.ll_use_coupon_codes_root);
        dispatchRecyclerView = ButterKnife.findById(footerView, R.id.rv_dispatch);
        dispatchAdapter = new OrderDispatchAdapter(MyOrderConfirmActivity.this);
        // Gives the dispatch cards a gap of the size_12 dimension between them.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 0);
        dividerItemDecoration.setDividerSize(getResources().getDimensionPixelOffset(R.dimen.size_12));
        dispatchRecyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dispatchRecyclerView.setLayoutManager(layoutManager);
        dispatchRecyclerView.setAdapter(dispatchAdapter);
        dispatchSelectLayout = ButterKnife.findById(footerView, R.id.ll_dispatch_select);
        fullSiteCouponRl = ButterKnife.findById(footerView, R.id.rl_full_site_coupon);
        fullSiteCouponTv = ButterKnife.findById(footerView, R.id.tv_full_site_coupon);
        fullSiteCouponMoneyTv = ButterKnife.findById(footerView, R.id.tv_full_site_coupon_money);

        usePointCb = ButterKnife.findById(footerView, R.id.cb_use_point);
        usePointsPolicyLayout = ButterKnife.findById(footerView, R.id.ll_use_points_policy);
        exchangePointsEt = ButterKnife.findById(footerView, R.id.et_exchange_points);
        pointsReplaceTv = ButterKnife.findById(footerView, R.id.tv_points_replace);
        usePointPolicyTv = ButterKnife.findById(footerView, R.id.tv_use_point_policy);
        agreeServiceCb = ButterKnife.findById(footerView, R.id.cb_agree_service);
        orderAmountTv = ButterKnife.findById(footerView, R.id.tv_order_amount);
        promotionInfoTv = ButterKnife.findById(footerView, R.id.tv_promotion_info);
        // Kept as a local only; the button reaches clickBtn through its id, so no field is needed.
        Button btnSubmitOrder = ButterKnife.findById(footerView, R.id.btn_submit_order);

        useCouponsCb = ButterKnife.findById(footerView, R.id.cb_use_coupons);
        useCouponsPolicyLayout = ButterKnife.findById(footerView, R.id.ll_use_coupons_policy);
        couponSpinner = ButterKnife.findById(footerView, R.id.spinner_use_coupon);

        useCouponCodesCb = ButterKnife.findById(footerView, R.id.cb_use_coupon_codes);
        couponCodesPolicyLayout = ButterKnife.findById(footerView, R.id.ll_use_coupon_codes_policy);
        couponCodeEt = ButterKnife.findById(footerView, R.id.et_use_coupon_codes);
        couponCodesTv = ButterKnife.findById(footerView, R.id.tv_use_coupon_codes);
    }


    /**
     * Once couponCodeEt holds at least this many characters, every edit sends a coupon-code
     * lookup.
     */
    private int minCouponCodeLength = 8;//使用优惠码最短的长度

    /**
     * Points may cover at most this share of the price left after coupons; updatePoints applies
     * it.
     */
    private float pointsRatio = 0.5f;
    /**
     * exchangeRate is the number of points that equal one currency unit, so a price is turned into
     * points by multiplying by it and points into money by dividing by it.
     */
    private int availablePoints = 0, maxUsablePoints = 0, exchangeRate;
    /**
     * payPrice is derived from orderPrice minus the coupon and points discounts, floored at zero,
     * plus dispatchFee. After submission it is overwritten with the server's price.
     */
    private float orderPrice = 0, payPrice, pointsDiscount = 0f, dispatchFee;
    private String orderId = "", addressId = "";
    private boolean usePoints = false;
    private TFProgressDialog progressDialog;
    /**
     * payWayIndex preselects the pay-way dialog and is sent to the server as payWayIndex + 1.
     * orderStatus is written by the poller, and dispatchIndex is the chosen row in
     * dispatchAdapter.
     */
    private int payWayIndex = 0, orderStatus, dispatchIndex;
    private String orderSummary = "";

    /**
     * A daemon Timer, so a pending poll cannot keep the process alive. Once onDestroy cancels it,
     * it cannot be scheduled again.
     */
    private Timer pollTimer = new Timer(true);
    /**
     * Created on the main thread during construction, so messages sent from the Timer thread or
     * from Rx callbacks are handled on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by confirmFreeOrder once the server confirms a zero-price order.
                case 1: //免费订单，支付成功
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    PaySuccessActivity.start(MyOrderConfirmActivity.this, orderId, payPrice, orderStatus, orderSummary);
                    finish();
                    break;
                // Sent on every successful poll. Only status 0 stops the timer and leaves the
                // screen; any other status waits for the next tick.
                case 2:
                    if (orderStatus == 0) {
                        pollTimer.cancel();
                        progressDialog.dismiss();
                        PaySuccessActivity.start(MyOrderConfirmActivity.this, orderId, payPrice, orderStatus, orderSummary);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Holds one candidate discount per source: the spinner coupon, the looked-up coupon code and
     * the PV code. getCouponDiscount and the getCoupon* methods pick one of them by a fixed
     * priority.
     */
    private CouponItem selectedCoupon;
    private CouponItem couponCodeItem;
    private CouponItem pvCodeItem;
    private PrintFullSiteCouponObj fullSiteCoupon;
    private PrintParamResponse dispatchParam;
    /**
     * True only while the full-site coupon is the active discount. When it is true it wins over
     * every other source in getCouponDiscount.
     */
    private boolean hasFullSiteCoupon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_confirm);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // payWayIndex comes from the "original" extra and defaults to 0 when that extra is absent.
        orderId = getIntent().getStringExtra("orderId");
        payWayIndex = getIntent().getIntExtra("original", 0);
        progressDialog = TFProgressDialog.newInstance("");
        initHeaderAndFooter();

        // A retry from the error state runs the same load again for the same orderId.
        mStateView.setOnRetryListener(() ->
                loadOrderData(orderId)
        );
        loadOrderData(orderId);
    }


    @Override
    protected void onDestroy() {
        // Stops any pending payment polling so no tick reaches a finished activity.
        pollTimer.cancel();
        super.onDestroy();
    }

    /*申请配送方式*/
    private void applyDispatch(PrintParamResponse response) {
        // A null response leaves the current dispatch list and fee unchanged.
        if (response != null) {
            dispatchAdapter.setItems(response.getValueList());
            dispatchAdapter.setSelectedPosition(dispatchIndex);
            // Each option's show text is split on a comma, and the second part is parsed as the
            // fee. For example "现场配送,0.0" gives a fee of 0.0. dispatchIndex must be a valid index
            // into the list.
            String[] strings = response.getValueList().get(dispatchIndex).getShow().split(",");
            dispatchFee = Float.parseFloat(strings[1]);
        }
    }

    /*应用地址*/
    private void applyAddress(AddressItem addressItem) {
        // Stores the id that submission and loadDispatch send, then builds the address line from
        // the province, city and area names looked up in DistrictModel, followed by the street
        // text.
        addressId = addressItem.getId();
        receiverNameTv.setText(addressItem.getContacts());
        receiverPhoneTv.setText(addressItem.getContactsPhone());
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(DistrictModel.query(addressItem.getProv()).getLocationName())
                .append(DistrictModel.query(addressItem.getCity()).getLocationName())
                .append(DistrictModel.query(addressItem.getArea()).getLocationName())
                .append(addressItem.getAddress());
        receiverAddressTv.setText(stringBuffer.toString());
    }

    /*全场促销券应用*/
    private void applyFullSiteCoupon(PrintFullSiteCouponObj couponObj) {
        // A missing object or a coupon id of 0 means there is no full-site coupon, so the row is
        // hidden and the flag cleared.
        if (couponObj == null || couponObj.getCoupon() == 0) {
            hasFullSiteCoupon = false;
            fullSiteCouponRl.setVisibility(View.GONE);
            return;
        }
        // A positive value makes the coupon active and shows its amount. Otherwise the row still
        // shows the discount text, but the coupon does not take part in pricing.
        if (couponObj.getCouponValue() > 0) {
            hasFullSiteCoupon = true;
            fullSiteCouponTv.setText(TextUtils.isEmpty(couponObj.getDiscountDesc()) ? couponObj.getCouponDesc() : couponObj.getCouponDesc() + "\n" + couponObj.getDiscountDesc());
            fullSiteCouponMoneyTv.setText(String.format(getString(R.string.full_site_coupon), couponObj.getCouponValue()));
            fullSiteCouponMoneyTv.setVisibility(View.VISIBLE);
            fullSiteCouponRl.setVisibility(View.VISIBLE);
        } else {
            hasFullSiteCoupon = false;
            fullSiteCouponTv.setText(TextUtils.isEmpty(couponObj.getDiscountDesc()) ? "" : couponObj.getDiscountDesc());
            fullSiteCouponMoneyTv.setVisibility(View.GONE);
            fullSiteCouponRl.setVisibility(View.VISIBLE);
        }
    }

    /*快递单位适配*/
    private void applyDispatchWithSpot(boolean pvCoupon, PrintParamResponse response) {
        // When a PV code that allows spot dispatch is active, a zero-fee option carrying the PV
        // code's spot dispatch value is put first in a new list. The server list is copied after
        // it, so dispatchParam itself is left unchanged.
        if (pvCoupon && pvCodeItem != null && pvCodeItem.isSpotDispatch()) {
            PrintParamResponse spotDispatch = new PrintParamResponse();
            List<PrintParamObj> objs = new ArrayList<>(1);
            PrintParamObj spotObj = new PrintParamObj();
            spotObj.setValue(pvCodeItem.getSpotDispatch() + "");
            spotObj.setShow("现场配送,0.0");
            objs.add(spotObj);
            spotDispatch.setName("快递列表");
            spotDispatch.setKey("dispatch");
            // In this branch the response must be non-null, because its list is read here.
            objs.addAll(response.getValueList());
            spotDispatch.setValueList(objs);
            // The selection always returns to the first option, whether or not the list changed,
            // so the fee is never read from a stale position.
            dispatchIndex = 0;
            applyDispatch(spotDispatch);
        } else {
            dispatchIndex = 0;
            applyDispatch(response);
        }
    }

    /*刷新价格*/
    private void refreshPrice() {
        // updatePoints is passed the price after the coupon, so the points cap follows the coupon
        // choice. It rewrites exchangePointsEt, which runs PointsTextWatcher synchronously. While
        // usePoints is set, that refreshes pointsDiscount before it is used below.
        float couponPrice = getCouponDiscount(orderPrice);
        updatePoints(orderPrice - couponPrice);
        if (usePoints) {
            payPrice = protectZeroPrice(orderPrice - couponPrice - pointsDiscount);
        } else {
            payPrice = protectZeroPrice(orderPrice - couponPrice);
        }
        // The dispatch fee is added after the zero floor, so a fully discounted order still pays
        // shipping. For example, 50 − 10 coupon − 5 points + 8 fee = 43, while 10 − 20 coupon + 8
        // fee = 8.
        payPrice += dispatchFee;
        orderAmountTv.setText(String.format(getString(R.string.total_price), payPrice));
    }

    /**
     * Negative prices become 0, so no discount can push a total below zero.
     */
    private float protectZeroPrice(float price) {
        return price > 0 ? price : 0;
    }

    /**
     * 更新积分
     */
    private void updatePoints(float price) {
        // The cap is the price × exchangeRate × pointsRatio, rounded, then limited to the points
        // the user has. For example, a price of 20 at a rate of 100 gives round(20 × 100 × 0.5) =
        // 1000, and with 600 points available the cap becomes 600.
        maxUsablePoints = Math.round(protectZeroPrice(price) * exchangeRate * pointsRatio);
        maxUsablePoints = maxUsablePoints > availablePoints ? availablePoints : maxUsablePoints;
        if (availablePoints >= maxUsablePoints) {
            usePointPolicyTv.setText(String.format(getString(R.string.my_points_use_policy),
                    (float) availablePoints, (float) maxUsablePoints));
            // Setting this text runs PointsTextWatcher, which re-derives the displayed money value
            // and, while points are in use, the discount.
            exchangePointsEt.setText(String.valueOf(maxUsablePoints));
            pointsReplaceTv.setText(String.format(getString(R.string.points_exchanged), (float) maxUsablePoints / exchangeRate));
        } else {
            usePointPolicyTv.setText(String.format(getString(R.string.my_points_use_policy),
                    (float) availablePoints, (float) availablePoints));
            exchangePointsEt.setText(String.valueOf(availablePoints));
            pointsReplaceTv.setText(String.format(getString(R.string.points_exchanged),
                    (float) availablePoints / exchangeRate));
        }
    }

    public void clickBtn(View view) {
        // Click handler for the views whose ids are listed here; each case is chosen by the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.book_delivery_address_add_rl:
            case R.id.book_delivery_address_info_rl:
                SelectReceiverAddActivity.launch(this, addressId);
                break;
            case R.id.btn_submit_order:
                // A visible add-address prompt means no address is set, so submission stops there.
                if (addAddressRl.getVisibility() == View.VISIBLE) {
                    Toast.makeText(MyOrderConfirmActivity.this, getString(R.string.please_add_delivery_address), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!agreeServiceCb.isChecked()) {
                    Toast.makeText(MyOrderConfirmActivity.this, getString(R.string.please_read_service), Toast.LENGTH_SHORT).show();
                    return;
                }
                submitOrder();
                break;
            case R.id.ll_dispatch:
                // The dispatch card carries its position and fee as view tags under tag_index and
                // tag_ex. The fee tag must hold a Float for this cast to work. The fee is stored
                // before refreshPrice so the new total includes it.
                int index = (int) view.getTag(R.string.tag_index);
                dispatchIndex = index;
                dispatchFee = (float) view.getTag(R.string.tag_ex);
                highlightDispatch(index);
                refreshPrice();
                dispatchAdapter.setSelectedPosition(index);
                break;
            case R.id.accept_service_tv:
                WebViewActivity.startWebView(MyOrderConfirmActivity.this, "http://m.shop.example/app/APP-Help/html/payNeedKnow.html",
                        getString(R.string.terms_of_service), false);
                break;
        }
    }

    /**
     * 高亮配送
     *
     * @param index
     */
    private void highlightDispatch(int index) {
        // Walks only the cards currently laid out by the layout manager, comparing each card's
        // child index with the chosen index. Every card must be a LinearLayout; each one and all
        // its children get a selected or unselected look.
        for (int i = 0; i < dispatchRecyclerView.getLayoutManager().getChildCount(); i++) {
            LinearLayout childView = (LinearLayout) dispatchRecyclerView.getLayoutManager().getChildAt(i);
            for (int j = 0; j < childView.getChildCount(); j++) {
                if (i == index) {
                    childView.setBackgroundResource(R.drawable.shape_blue_dash_border_bg);
                    childView.getChildAt(j).setSelected(true);
                } else {
                    childView.setBackgroundResource(R.drawable.shape_grey_dash_border_bg);
                    childView.getChildAt(j).setSelected(false);
                }
            }
        }
    }


    /**
     * Shows the progress dialog, then asks for the order detail immediately and again every 2000
     * ms. Each reply on the network callback stores the status and summary and posts message 2, so
     * the UI-thread handler decides when to stop.
     */
    private void pollPayResult() {
        progressDialog.updateMessage(getString(R.string.pay_result_confirm_begin));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Subscription request = appComponent.getOrderDetail(orderId).compose(SchedulerTransformers.io())
                        .subscribe(response -> {
                            if (response.success()) {
                                orderStatus = response.getOrderStatus();
                                orderSummary = response.getSummary();
                                handler.sendEmptyMessage(2);
                            }
                        }, error -> {
                        });
                addSubscription(request);
            }
        }, 0, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is the PV-code picker started by clickPVCode. A returned couponItem
        // turns PV-code mode on.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            pvCodeItem = (CouponItem) data.getSerializableExtra("couponItem");
            if (pvCodeItem != null) {
                setPvCodeState(true);
                // Runs after setPvCodeState, because unchecking the coupon boxes there re-applies
                // the full-site coupon, and this call has to switch it back off.
                showFullSiteCouponDesc(PrintFullSiteCouponObj.DisableDescType.PVCode);
                refreshPrice();
            }
        } else if (data != null) {
            String payResult;
            String resultMessage = data.getStringExtra("result");
            // RESULT_OK or code 512 starts polling without reading the "pay_result" extra.
            if (resultCode == Activity.RESULT_OK || resultCode == 512) {
                pollPayResult();
            } else {
                Bundle bundle = data.getExtras();
                // The "pay_result" extra is compared ignoring case. "success" polls like an OK
                // result, "fail" and "cancel" replace the message, and anything else keeps the
                // "result" extra as the message.
                payResult = bundle != null ? bundle.getString("pay_result", "") : "";
                if (payResult.equalsIgnoreCase("success")) {
                    pollPayResult();
                    return;
                } else if (payResult.equalsIgnoreCase("fail")) {
                    resultMessage = "支付失败";
                } else if (payResult.equalsIgnoreCase("cancel")) {
                    resultMessage = "取消支付";
                }
                // Every non-success path here leaves for the order detail screen and closes this
                // one.
                OrderDetailCartActivity.start(this, orderId, 99);
                finish();
                Toast.makeText(MyOrderConfirmActivity.this, resultMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void clickPVCode(View view) {
        PVCodeActivity.start(this, 1001);
    }

    /**
     * Clears the PV code, restores the other discount controls and the plain dispatch list, then
     * brings back the full-site coupon before repricing.
     */
    public void clickCancelPVCode(View view) {
        pvCodeItem = null;
        setPvCodeState(false);
        applyFullSiteCoupon(fullSiteCoupon);
        refreshPrice();
    }

    public void clickScanner(View view) {
        ScanZBarActivity.startScanZBarWithType(this, 1);
    }

    /**
     * Turns the full-site coupon off as a discount while another source is in use. If it has a
     * positive value, the row stays visible with the reason text for descType and no amount. With
     * no coupon object the row is hidden.
     */
    private void showFullSiteCouponDesc(PrintFullSiteCouponObj.DisableDescType descType) {
        hasFullSiteCoupon = false;
        if (fullSiteCoupon != null) {
            if (fullSiteCoupon.getCouponValue() > 0) {
                fullSiteCouponTv.setText(fullSiteCoupon.getDisableDesc(descType));
                fullSiteCouponMoneyTv.setVisibility(View.GONE);
                fullSiteCouponRl.setVisibility(View.VISIBLE);
            }
        } else {
            fullSiteCouponRl.setVisibility(View.GONE);
        }
    }

    public void clickFullSiteCoupon(View view) {
    }

    /**
     * Keeps the redeemed points within maxUsablePoints and, while points are in use, updates the
     * points discount and the total as the user types.
     */
    class PointsTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                // The text is parsed as a float, so a fraction like "12.5" is accepted. For
                // example, 250 points at a rate of 100 shows 2.5.
                float point = Float.parseFloat(s.toString());
                float currPrice = point / exchangeRate;
                pointsReplaceTv.setText(String.format(getString(R.string.points_exchanged),
                        currPrice));
                // An over-limit entry is replaced with the cap. setText runs this watcher again
                // with the new value before the code below continues.
                if (point > maxUsablePoints) {
                    pointsReplaceTv.setText(String.format(getString(R.string.points_exchanged),
                            (float) maxUsablePoints / exchangeRate));
                    if (maxUsablePoints > availablePoints) {
                        exchangePointsEt.setText(String.valueOf(availablePoints));
                    } else {
                        exchangePointsEt.setText(String.valueOf(maxUsablePoints));
                    }
                }
                if (usePoints) {
                    // The field is read again rather than s, because the clamp above may have
                    // replaced the text.
                    float currPoints = Float.parseFloat(exchangePointsEt.getText().toString());
                    pointsDiscount = currPoints / exchangeRate;
                    float couponPrice = getCouponDiscount(orderPrice);
                    payPrice = protectZeroPrice(orderPrice - couponPrice - pointsDiscount);
                    payPrice += dispatchFee;
                    orderAmountTv.setText(String.format(getString(R.string.total_price),
                            payPrice));
                }
            } else {
                // An empty field means no points, so the discount is cleared and the total
                // recomputed whether or not the points box is checked.
                pointsReplaceTv.setText(String.format(getString(R.string.points_exchanged), 0.0));
                pointsDiscount = 0;
                float couponPrice = getCouponDiscount(orderPrice);
                payPrice = protectZeroPrice(orderPrice - couponPrice - pointsDiscount);
                payPrice += dispatchFee;
                orderAmountTv.setText(String.format(getString(R.string.total_price),
                        payPrice));
            }
            // Keeps the cursor at the end after any rewrite, so typing continues naturally.
            Selection.setSelection(s, s.length());
        }
    }

    /**
     * Picks exactly one discount, in priority order: the active full-site coupon, then the spinner
     * coupon if its box is checked, then the coupon code if its box is checked, then the PV code
     * only when neither box is checked. The getCoupon* methods below use the same order, so the id
     * sent matches the discount shown.
     */
    private float getCouponDiscount(float orderPrice) {
        if (hasFullSiteCoupon && fullSiteCoupon != null) {
            return fullSiteCoupon.getCouponValue();
        } else if (selectedCoupon != null && useCouponsCb.isChecked())
            return selectedCoupon.getDiscountFloat(orderPrice);
        else if (couponCodeItem != null && useCouponCodesCb.isChecked()) {
            return couponCodeItem.getDiscountFloat(orderPrice);
        } else if (pvCodeItem != null && !useCouponsCb.isChecked() && !useCouponCodesCb.isChecked()) {
            return pvCodeItem.getDiscountFloat(orderPrice);
        }
        return 0;
    }

    /**
     * 动态加载订单
     *
     * @param orderId
     */
    private void loadOrderData(String orderId) {
        // The full-screen loading state appears only when no books are on screen yet, so a reload
        // keeps the current list visible.
        if (orderAdapter == null || orderAdapter.getDataCount() == 0) {
            mStateView.loading();
        }
        addSubscription(appComponent.getOrderDetail(orderId).compose(SchedulerTransformers.io())
                .subscribe(response -> {
                            mStateView.finish();
                            if (response.success()) {
                                // Binding runs before the list is set up, so header and footer
                                // views already hold address, price and listener state when they
                                // are attached.
                                bindOrderData(response);
                                List<MyOrderBookItem> itemList = response.getBookList();
                                if (itemList != null && itemList.size() > 0) {
                                    bookItems.clear();
                                    bookItems.addAll(itemList);
                                    // Builds a new adapter each time, attaching the shared header
                                    // and footer views to it.
                                    orderAdapter = new MyOrderConfirmAdapter(this, bookItems);
                                    mPullRefreshList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                    orderAdapter.addHeaderView(headerView);
                                    orderAdapter.addFooterView(footerView);
                                    mPullRefreshList.setAdapter(orderAdapter);
                                }
                                // An order without books shows the empty state instead of the
                                // list.
                                if (bookItems == null || bookItems.size() == 0) {
                                    mStateView.setState(StateInfo.forCode(-3));
                                    mStateView.setTitle(getResources().getString(R.string.no_list_data));
                                }
                            }
                        }, throwable -> {
                            mStateView.showException(throwable);
                        }
                )
        );
    }

    private void loadCoupons() {
        progressDialog.updateMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // The spinner is filled from the response list. A null response only closes the dialog,
        // and a failure also shows the server message.
        addSubscription(appComponent.getCouponList("1")
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response == null) {
                        return;
                    }
                    if (response.success()) {
                        setupCouponSpinner(response.getDataList());
                    } else {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                }));
    }

    private void loadDispatch() {
        // Dispatch options need a delivery address, so this does nothing until one is chosen.
        if (TextUtils.isEmpty(addressId) || bookItems == null) {
            return;
        }
        progressDialog.updateMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(appComponent.getDispatchList(orderId, addressId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        // The "dispatch" property replaces dispatchParam, so a later PV-code
                        // toggle rebuilds from this list. A spot option is added when a PV code is
                        // held.
                        dispatchParam = response.getProperty("dispatch");
                        applyDispatchWithSpot(pvCodeItem != null, dispatchParam);
                        refreshPrice();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                    // If no dispatch options were ever loaded, the add-address prompt comes back,
                    // and that blocks submission in clickBtn.
                    if (dispatchAdapter.getItems() == null || dispatchAdapter.getItems().isEmpty()) {
                        addAddressRl.setVisibility(View.VISIBLE);
                        addressInfoRl.setVisibility(View.GONE);
                    }
                })
        );
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Points are sent only while the points box is checked; an empty field sends 0.
        int requestPoints = 0;
        if (usePoints) {
            requestPoints = TextUtils.isEmpty(exchangePointsEt.getText()) ? 0 : Integer.valueOf(exchangePointsEt.getText().toString());
        }
        progressDialog.updateMessage(getString(R.string.apply_order));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // The dispatch value comes from the adapter's item at dispatchIndex, so the adapter must
        // hold at least that many items. The coupon fields all come from the same priority chain
        // as the discount.
        addSubscription(appComponent.addOrder(orderId, addressId,
                dispatchAdapter.getItems().get(dispatchIndex).getValue() + "",
                requestPoints + "", getCouponId(),
                getCouponPersonType(),
                getCouponType(),
                payWayIndex + 1 + ""
        ).flatMap(response -> {
                    // This function runs before the io transform below, on whatever thread
                    // addOrder emits on. That is why the failure toast goes through runOnUiThread.
                    // Returning empty ends the chain without reaching the subscriber.
                    if (response.isFreeOrder()) {
                        //免费订单
                        PaySuccessActivity.start(this, orderId);
                        finish();
                        return Observable.empty();
                    } else {
                        if (!response.success()) {
                            runOnUiThread(() -> Toast.makeText(this, (response).info, Toast.LENGTH_SHORT).show());
                            progressDialog.dismiss();
                            return Observable.empty();
                        }
                    }
                    // For a successful paid order, the order detail is fetched again by the
                    // returned id, so payment uses the server's price rather than the locally
                    // computed one.
                    return appComponent.getOrderDetail(response.getOrderId());
                }
        ).compose(SchedulerTransformers.io()).subscribe(response -> {
            progressDialog.dismiss();
            if (response == null) {
                return;
            }
            if (response.success()) {//下单，验价
                // The server's id and price replace the local values before payment starts.
                orderId = response.getOrderId();
                payPrice = response.getOrderPrice();
                startPayment();
            } else {
                Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
            // API errors also show their own message after the generic one.
            if (throwable instanceof ApiResponseException) {
                ToastUtils.showToast(throwable.getLocalizedMessage());
            }
        }));
    }

    /**
     * A price of exactly 0 skips the pay-way dialog and confirms the order as free. Otherwise the
     * dialog opens with payWayIndex preselected and cannot be dismissed without a choice.
     */
    private void startPayment() {
        progressDialog.updateMessage(getString(R.string.begin_payoff));
        LogUtils2.logInfo("------->", "orderPrice:" + payPrice + "-->getPayTitle:" + getPayTitle());
        if (payPrice == 0) {
            confirmFreeOrder();
        } else {
            SelectPayWayDialog dialog = new SelectPayWayDialog(payWayIndex);
            dialog.setPayWayListener(new SelectPayWayDialog.PayWayListener() {
                @Override
                public void onPayWaySelected(int payWay) {
                    dialog.dismiss();
                    // The progress dialog stays up until a payment result arrives through
                    // onActivityResult or a PayResult event.
                    progressDialog.show(getSupportFragmentManager(), "dialog");
                    switch (payWay) {
                        case 1: //支付宝
                            AliPayHelper payHelper = new AliPayHelper();
                            Subscription request = payHelper.pay(orderId, MyOrderConfirmActivity.this);
                            addSubscription(request);
                            break;
                        case 2://微信
                            // WeChat is started with type "3" when points are used or any coupon
                            // id is set, and with "1" otherwise.
                            if (usePoints || !TextUtils.isEmpty(getCouponId())) {
                                //含有积分、优惠券
                                new WxPayHelper(MyOrderConfirmActivity.this, orderId,
                                        UserPrefs.getUserUid(), "3").startWxPay();
                            } else {
                                new WxPayHelper(MyOrderConfirmActivity.this, orderId,
                                        UserPrefs.getUserUid(), "1").startWxPay();
                            }
                            break;
                        case 3://易支付
                            new EPayHelper(MyOrderConfirmActivity.this, orderId).requestPayment();
                            break;
                        case 4://银联
                            UnionPayHelper helper = new UnionPayHelper();
                            Subscription subscribe = helper.startUnionPay(orderId, MyOrderConfirmActivity.this);
                            addSubscription(subscribe);
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                    //用户取消支付
                    OrderDetailCartActivity.start(MyOrderConfirmActivity.this, orderId, 99);
                    finish();
                }
            });
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Joins book names with commas and drops the last one. For example "A,B," becomes "A,B". It
     * returns "" when there are no books.
     */
    private String getPayTitle() {
        String payTitle = "";
        if (bookItems != null && bookItems.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (MyOrderBookItem item : bookItems) {
                sb.append(item.getBookName() + ",");
            }
            if (sb.length() > 1)
                payTitle = sb.substring(0, sb.lastIndexOf(","));
        }
        return payTitle;
    }

    /**
     * Mirrors getCouponDiscount's priority and returns "" when no discount source applies.
     */
    private String getCouponId() {
        if (hasFullSiteCoupon && fullSiteCoupon != null) {
            return fullSiteCoupon.getCoupon() + "";
        } else if (selectedCoupon != null && useCouponsCb.isChecked())
            return selectedCoupon.getId() + "";
        else if (couponCodeItem != null && useCouponCodesCb.isChecked()) {
            return couponCodeItem.getId() + "";
        } else if (pvCodeItem != null && !useCouponsCb.isChecked() && !useCouponCodesCb.isChecked()) {
            return pvCodeItem.getId() + "";
        }
        return "";
    }

    /**
     * Same priority chain as getCouponId, so the person type belongs to the same coupon.
     */
    private String getCouponPersonType() {
        if (hasFullSiteCoupon && fullSiteCoupon != null) {
            return fullSiteCoupon.getPersonType() + "";
        } else if (selectedCoupon != null && useCouponsCb.isChecked()) {
            return selectedCoupon.getPersonType() + "";
        } else if (couponCodeItem != null && useCouponCodesCb.isChecked()) {
            return couponCodeItem.getPersonType() + "";
        } else if (pvCodeItem != null && !useCouponsCb.isChecked() && !useCouponCodesCb.isChecked()) {
            return pvCodeItem.getPersonType() + "";
        }
        return "";
    }

    /**
     * Same priority chain again; it returns "" when no coupon applies.
     */
    private String getCouponType() {
        if (hasFullSiteCoupon && fullSiteCoupon != null) {
            return fullSiteCoupon.getCouponType() + "";
        } else if (selectedCoupon != null && useCouponsCb.isChecked()) {
            return selectedCoupon.getCouponType() + "";
        } else if (couponCodeItem != null && useCouponCodesCb.isChecked()) {
            return couponCodeItem.getCouponType() + "";
        } else if (pvCodeItem != null && !useCouponsCb.isChecked() && !useCouponCodesCb.isChecked()) {
            return pvCodeItem.getCouponType() + "";
        }
        return "";
    }

    /**
     * 免费订单确认
     */
    private void confirmFreeOrder() {
        // Sends operateOrder with "0" for this order. On success, message 1 closes the dialog and
        // opens the success screen, and an OrderStatusEvent(3) is posted. On failure the dialog is
        // closed and the user stays here.
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(appComponent.operateOrder(orderId, "0").
                compose(SchedulerTransformers.io()).subscribe(response -> {
                    Toast.makeText(MyOrderConfirmActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    if (response.success()) {
                        handler.sendEmptyMessage(1);
                        EventBus.getDefault().post(new OrderStatusEvent(3));
                    } else {
                        progressDialog.dismiss();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                })
        );
    }

    @Subscribe
    public void onEvent(PayResult event) {
        // Any payment outcome closes the progress dialog first.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // For WeChat only, result code "-1" shows a failure toast and "-2" a cancel toast.
        if (event.channel != null && event.channel.equals(PayResult.PayChannel2.WX)) {
            if (event.resultCode.equals("-1")) {
                Toast.makeText(MyOrderConfirmActivity.this, getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
            } else if (event.resultCode.equals("-2")) {
                Toast.makeText(MyOrderConfirmActivity.this, getString(R.string.pay_cancel), Toast.LENGTH_SHORT).show();
            }
        }
        // Success starts polling the order until its status confirms payment; any other outcome
        // opens the order detail and closes this screen.
        if (event.isPaySuccess()) {
            Toast.makeText(MyOrderConfirmActivity.this, getString(R.string.pay_success), Toast.LENGTH_SHORT).show();
            pollPayResult();
        } else {
            OrderDetailCartActivity.start(MyOrderConfirmActivity.this, orderId, 99);
            finish();
        }
    }

    @Subscribe
    public void onEvent(TextStub stub) {
        finish();
    }

    @Subscribe
    public void onEvent(NameHolder holder) {
        // Filling the code field runs its watcher, which looks the code up once it reaches
        // minCouponCodeLength characters.
        if (holder != null && holder.text != null) {
            couponCodeEt.setText(holder.text);
        }
    }

    /*绑定订单数据*/
    private void bindOrderData(MyOrderConfirmListResponse response) {
        // Stores the full-site coupon so that unchecking a coupon box can apply it again later.
        fullSiteCoupon = response.getFullSiteCoupon();
        applyFullSiteCoupon(fullSiteCoupon);
        dispatchParam = response.getDispatchObject();
        // The initial fee comes from the first dispatch option, matching the default selection. A
        // response with no dispatch object would fail here.
        if (dispatchParam.getValueList() != null && dispatchParam.getValueList().size() > 0) {
            String[] strings = dispatchParam.getValueList().get(0).getShow().split(",");
            dispatchFee = Float.parseFloat(strings[1]);
        }

        // An address id of 0 means none is set and is kept as "", which loadDispatch and
        // submission treat as missing.
        addressId = response.getAddressId() != 0 ? response.getAddressId() + "" : "";
        // With no address text or id, the add prompt and empty fields are shown and the dispatch
        // picker is hidden.
        if (TextUtils.isEmpty(response.getAddress()) || TextUtils.isEmpty(addressId)) {
            addAddressRl.setVisibility(View.VISIBLE);
            addressInfoRl.setVisibility(View.GONE);
            dispatchSelectLayout.setVisibility(View.GONE);
            receiverPhoneTv.setText(response.getContactsPhone());
            receiverAddressTv.setText(response.getAddress());
            receiverNameTv.setText(response.getContacts());
        } else {
            addAddressRl.setVisibility(View.GONE);
            addressInfoRl.setVisibility(View.VISIBLE);
            dispatchSelectLayout.setVisibility(View.VISIBLE);
            receiverAddressTv.setText(response.getAddress());
            receiverPhoneTv.setText(response.getContactsPhone());
            receiverNameTv.setText(response.getContacts());
            dispatchAdapter.setItems(response.getDispatchObject().getValueList());
            dispatchAdapter.setSelectedPosition(dispatchIndex);
        }

        // Points, exchange rate and base price must be set before the listeners below call
        // refreshPrice.
        availablePoints = response.getPoints();
        exchangeRate = response.getExchangeRate();
        orderPrice = response.getOrderPrice();
        if (response.hasPromotion() && response.getPromotionFee() > 0) {
            promotionInfoTv.setText(String.format(getString(R.string.cart_promotion_fee), "台历", response.getPromotionFee()));
            promotionInfoTv.setVisibility(View.VISIBLE);
        } else {
            promotionInfoTv.setVisibility(View.GONE);
        }
        exchangePointsEt.addTextChangedListener(new PointsTextWatcher());
        // Toggling points only shows or hides the points area and sets usePoints. refreshPrice
        // then decides whether pointsDiscount is applied.
        usePointCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            usePoints = isChecked;
            if (isChecked) {
                usePointsPolicyLayout.setVisibility(View.VISIBLE);
            } else {
                usePointsPolicyLayout.setVisibility(View.GONE);
            }
            refreshPrice();
        });

        useCouponsCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Coupons and coupon codes exclude each other. Unchecking the code box runs its
            // listener, which re-applies the full-site coupon. showFullSiteCouponDesc therefore
            // runs afterwards to turn it back off. The coupon list is fetched only on the first
            // check.
            if (isChecked) {
                useCouponsPolicyLayout.setVisibility(View.VISIBLE);
                useCouponCodesCb.setChecked(false);
                if (selectedCoupon == null) {
                    loadCoupons();
                }
                showFullSiteCouponDesc(PrintFullSiteCouponObj.DisableDescType.Coupons);
            } else {
                useCouponsPolicyLayout.setVisibility(View.GONE);
                applyFullSiteCoupon(fullSiteCoupon);
            }
            refreshPrice();
        });

        useCouponCodesCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The mirror of the coupon box. A previously validated code is put back into the
            // field, which also runs the lookup watcher.
            if (isChecked) {
                couponCodesPolicyLayout.setVisibility(View.VISIBLE);
                useCouponsCb.setChecked(false);
                if (couponCodeItem != null) {
                    couponCodeEt.setText(couponCodeItem.getCouponCode());
                }
                showFullSiteCouponDesc(PrintFullSiteCouponObj.DisableDescType.CouponCode);
            } else {
                couponCodesPolicyLayout.setVisibility(View.GONE);
                applyFullSiteCoupon(fullSiteCoupon);
            }
            refreshPrice();
        });
        couponCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that leaves at least minCouponCodeLength characters hides the keyboard
                // and checks the full text with the server.
                if (s.length() >= minCouponCodeLength) {
                    KeyboardUtil.hideKeyboard(MyOrderConfirmActivity.this);
                    queryCouponCode(couponCodeEt.getText().toString());
                }
            }
        });
        // Sets the first total from the freshly bound prices.
        refreshPrice();
    }


    /**
     * Fills the spinner with a placeholder first, then one entry per usable coupon. This changes
     * the caller's list.
     */
    private void setupCouponSpinner(List<CouponItem> couponItems) {
        List<String> strings = new ArrayList<>();
        if (couponItems == null || couponItems.size() == 0) {
            // With no coupons, the only entry is a placeholder, so any selection leaves
            // selectedCoupon null.
            strings.add("您没有印书券啦");
        } else {
            strings.add("不选择印书券");
            for (int i = 0; i < couponItems.size(); i++) {
                // Coupons that cannot discount orderPrice are removed from couponItems, and i
                // steps back to recheck the shifted element. This keeps the coupon at index k
                // matched with spinner entry k + 1.
                if (couponItems.get(i).canDiscount(orderPrice)) {
                    strings.add(couponItems.get(i).getDiscountString());
                } else {
                    couponItems.remove(i);
                    i--;
                }
            }
        }

        ArrayAdapter arr = new ArrayAdapter<String>(this,
                R.layout.item_spinner_checked_text_print_coupon, strings) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Each dropdown row is inflated fresh and filled from the same strings list.
                convertView = View.inflate(MyOrderConfirmActivity.this, R.layout.item_spinner_dropdown_print_coupon, null);
                TextView tv = (TextView) convertView;
                tv.setText(strings.get(position));
                return convertView;
            }
        };
        arr.setDropDownViewResource(R.layout.item_spinner_dropdown_print_coupon);
        couponSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and means no coupon; position p maps to
                // couponItems at index p − 1.
                if (position <= 0) {
                    selectedCoupon = null;
                } else {
                    selectedCoupon = couponItems != null && couponItems.size() > position - 1 ? couponItems.get(position - 1) : null;
                }
                refreshPrice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // With 8 or more entries the dropdown height is fixed at 256 dp.
        if (strings.size() >= 8) {
            setSpinnerHeight(DeviceUtil.dp2px(getResources(), 256f), couponSpinner);
        }
        couponSpinner.setAdapter(arr);
    }

    private void queryCouponCode(String couponCode) {
        progressDialog.updateMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // On success the found coupon is stored, its discount text is shown and the total is
        // repriced. On failure the stored code is cleared and the server message is shown in the
        // error color.
        addSubscription(appComponent.checkCoupon(couponCode).compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        couponCodeItem = response.getCouponDto();
                        couponCodesTv.setTextColor(getResources().getColor(R.color.text_color9));
                        couponCodesTv.setText(couponCodeItem.getDiscountString());
                        refreshPrice();
                    } else {
                        couponCodeItem = null;
                        couponCodesTv.setTextColor(getResources().getColor(R.color.bg27));
                        couponCodesTv.setText(response.info);
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    if (throwable instanceof ApiResponseException) {
                        ToastUtils.showToast(throwable.getLocalizedMessage());
                    }
                }));
    }

    //利用反射来设置下拉高度
    private void setSpinnerHeight(int h, Spinner spinner) {
        // Reads Spinner's private mPopup field and sets the popup height directly. If reflection
        // fails, the trace is printed and the height is left as it was.
        try {
            //获取Spinner的字节码
            Class<?> spinner1 = Spinner.class;
            //获取字节码里的属性
            Field mPopup = spinner1.getDeclaredField("mPopup");
            //设置属性可见
            mPopup.setAccessible(true);
            //获取属性的实例
            ListPopupWindow popupWindow = (ListPopupWindow) mPopup.get(spinner);
            //设置高度
            popupWindow.setHeight(h);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * selected true enters PV-code mode: the arrow and row click are turned off, and the
     * description and cancel link are shown. Points, coupons and coupon codes are disabled. false
     * reverses all of this.
     */
    private void setPvCodeState(boolean selected) {
        arrowIv.setVisibility(selected ? View.GONE : View.VISIBLE);
        pvCodeDescTv.setVisibility(selected ? View.VISIBLE : View.GONE);
        pvCodeDescTv.setText(selected && pvCodeItem != null ? pvCodeItem.getPVCodeDiscountString(orderPrice) : "");
        pvCodeCancelTv.setVisibility(selected ? View.VISIBLE : View.GONE);

        pvCodeRl.setClickable(!selected);

        usePointRootLayout.setEnabled(!selected);
        usePointCb.setEnabled(!selected);
        // The boxes are unchecked in both modes. Their listeners then reprice and re-apply the
        // full-site coupon, which is why callers adjust the full-site coupon after this method.
        usePointCb.setChecked(false);

        useCouponsRootLayout.setEnabled(!selected);
        useCouponsCb.setChecked(false);
        useCouponsCb.setEnabled(!selected);

        useCouponCodesRootLayout.setEnabled(!selected);
        useCouponCodesCb.setChecked(false);
        useCouponCodesCb.setEnabled(!selected);

        // Rebuilds the dispatch list with or without the spot option, and resets the selection to
        // the first entry.
        applyDispatchWithSpot(selected, dispatchParam);
    }


}
