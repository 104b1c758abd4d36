/*
 * Lets the user buy electronic or physical gift cards. It loads the card list, splits it by card
 * type into two lists, and shows one of them in a two-column grid. The selection fields (cardId,
 * unitPrice, stock, extraPrice) feed updatePrice, which shows quantity times unit price plus any
 * delivery fee. The quantity field is kept in range by a text watcher and by the plus and minus
 * buttons. Physical cards also need a receiver address, and each address change reloads the
 * delivery options and fee. Buying starts an Alipay or WeChat payment, and the outcome comes back
 * as a PayResult event on the EventBus.
 */
package cn.ixbetec.ui.giftcard.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.calendar.presenter.GiftCardApi;
import cn.ixbetec.calendar.presenter.impl.GiftCardPresenter;
import cn.ixbetec.support.api.models.AliPayResponse;
import cn.ixbetec.support.api.models.db.DistrictModel;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.BundleHolder;
import cn.ixbetec.support.utils.ToastUtils;
import cn.ixbetec.support.utils.pay.result.AliPayResult;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.ui.giftcard.adapters.BuyGiftCardAdapter;
import cn.ixbetec.ui.giftcard.adapters.GiftCardDispatchAdapter;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;
import cn.ixbetec.ui.order.SelectReceiverAddActivity;
import cn.ixbetec.ui.order.beans.AddressItem;
import cn.ixbetec.ui.order.beans.PrintParamObj;
import cn.ixbetec.ui.order.event.PayResult;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.SelectPayWayDialog;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalDividerItemDecoration;
import cn.ixbetec.wxapi.WxPayHelper;

import com.alipay.sdk.app.PayTask;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

/**
 * Every clickable view goes through the single onClick below, switched by view id, including grid
 * cells and delivery items whose adapters are given this fragment as their listener.
 */
public class BuyGiftCardFragment extends BasePresenterFragment implements ScrollListener, View.OnClickListener {
    private View rootView;
    private Unbinder unbinder;
    /**
     * Built at field initialisation with this fragment; it serves the card list, the default
     * address, the delivery options and the WeChat order.
     */
    private GiftCardApi presenter = new GiftCardPresenter(this);
    @BindView(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    private PullRefreshHelper loadingHelper;
    private BuyGiftCardAdapter giftCardAdapter;
    /**
     * The same list instance is handed to the grid adapter in onCreateView, so it is always
     * cleared and refilled, never replaced.
     */
    private List<GiftCardObj> displayCards = new ArrayList<>();
    private String cardId;
    private List<GiftCardObj> ecards = new ArrayList<>();
    private List<GiftCardObj> relcards = new ArrayList<>();
    /**
     * These two values are compared with selectedType and sent as the order type in both payment
     * calls; 0 also matches the cardType that loadCards files under ecards.
     */
    private int ecardType = 0;
    private int relcardType = 1;

    @BindView(R.id.book_receiver_address_tv)
    TextView bookReceiverAddressTv;
    @BindView(R.id.book_receiver_phone_tv)
    TextView bookReceiverPhoneTv;
    @BindView(R.id.book_recevier_tv)
    TextView bookRecevierTv;
    @BindView(R.id.book_recevier_label_tv)
    TextView bookRecevierLabelTv;
    @BindView(R.id.book_print_number_minus_ib)
    ImageButton bookPrintNumberMinusIb;
    @BindView(R.id.book_print_number_et)
    EditText bookPrintNumberEt;
    @BindView(R.id.book_print_number_plus_ib)
    ImageButton bookPrintNumberPlusIb;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_buy_relcard)
    RelativeLayout rlBuyRelcard;
    @BindView(R.id.rl_buy_ecard)
    RelativeLayout rlBuyEcard;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.rv_dispatch)
    RecyclerView rvDispatch;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_dispatch_select)
    LinearLayout llDispatchSelect;
    @BindView(R.id.rl_add_address)
    RelativeLayout rlAddAddress;
    @BindView(R.id.iv_buy_relcard)
    ImageView ivBuyRelcard;
    @BindView(R.id.iv_buy_ecard)
    ImageView ivBuyEcard;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @BindView(R.id.text_add_address)
    TextView textAddAddress;

    /**
     * Upper bound for the quantity; getMaxBuyNumber lowers it to the stock for physical cards.
     */
    private int maxBuyNumber = 99;

    private int stock;
    private double unitPrice = 0;
    /**
     * Stays "0" until the default address loads or the picker returns one; it is sent with each
     * order and is the key for loadDispatch.
     */
    private String addressId = "0";
    private int payType = 0;
    private GiftCardDispatchAdapter dispatchAdapter;
    private int selectedType = 0;
    /**
     * Added on top of number * unitPrice in updatePrice: 0 for electronic cards, the delivery fee
     * for physical ones.
     */
    private double extraPrice = 0;
    private int addressRequestCode = 1;
    /**
     * Kept across type switches, so switching back to physical cards can restore the fee without
     * reloading it.
     */
    private double dispatchFee = 0;
    /**
     * Stays 0 until delivery options load or one is clicked; it is sent with each order.
     */
    private int dispatchId;
    @BindView(R.id.tv_pay_char)
    TextView tvPayChar;
    @BindView(R.id.tv_select_dispatch)
    TextView tvSelectDispatch;

    /**
     * Precondition: ecards is not empty. Both callers check its size, because get on an empty list
     * would throw. When no card is marked, findSelectedIndex gives 0, so the first card becomes
     * the selection and setSelect below marks it for later calls.
     */
    private void selectEcard() {
        selectedType = ecardType;
        ivBuyRelcard.setSelected(false);
        ivBuyEcard.setSelected(true);
        llCard.setVisibility(View.GONE);
        // Electronic cards carry no delivery fee; dispatchFee itself is left untouched for a later
        // switch back.
        extraPrice = 0;
        tvStock.setVisibility(View.GONE);
        unitPrice = ecards.get(findSelectedIndex(ecards)).getCardPrice();
        stock = ecards.get(findSelectedIndex(ecards)).getCardNum();
        cardId = ecards.get(findSelectedIndex(ecards)).getCardId();
        ecards.get(findSelectedIndex(ecards)).setSelect(true);
        displayCards.clear();
        displayCards.addAll(ecards);
        giftCardAdapter.notifyDataSetChanged();
        updatePrice();
    }

    /**
     * Same precondition on relcards as selectEcard. It also shows the card and stock area and
     * fetches the default address, because physical cards are shipped.
     */
    private void selectRelcard() {
        selectedType = relcardType;
        ivBuyRelcard.setSelected(true);
        ivBuyEcard.setSelected(false);
        llCard.setVisibility(View.VISIBLE);
        // With no fee known yet, extraPrice keeps its previous value, which is 0 unless a fee was
        // set before.
        if (dispatchFee != 0) extraPrice = dispatchFee;
        tvStock.setVisibility(View.VISIBLE);
        unitPrice = relcards.get(findSelectedIndex(relcards)).getCardPrice();
        stock = relcards.get(findSelectedIndex(relcards)).getCardNum();
        cardId = relcards.get(findSelectedIndex(relcards)).getCardId();
        relcards.get(findSelectedIndex(relcards)).setSelect(true);
        displayCards.clear();
        displayCards.addAll(relcards);
        giftCardAdapter.notifyDataSetChanged();
        // Runs before updatePrice because refreshStock may lower the quantity to the stock, and
        // the total should use the lowered number.
        refreshStock();
        updatePrice();
        // Runs on every switch to physical cards; on success it goes through showAddress, which
        // also reloads the delivery options.
        loadDefaultAddress();
    }

    /**
     * updatePrice runs first because it rewrites an empty quantity field to "1", so
     * Integer.valueOf below never gets an empty string.
     */
    private void buy() {
        updatePrice();
        final int buyNumber = Integer.valueOf(bookPrintNumberEt.getText().toString());
        // For example, stock 3 and quantity 5 shows the toast and creates no order.
        if (selectedType == relcardType && stock < buyNumber) {
            ToastUtils.showToast("购买数量不可大于库存");
            return;
        }
        // A visible add-address row means no address has been chosen yet, so the picker is opened
        // instead of paying.
        if (selectedType == relcardType && rlAddAddress.getVisibility() == View.VISIBLE) {
            ToastUtils.showToast(getString(R.string.please_select_address));
            openAddressSelect();
            return;
        }

        final SelectPayWayDialog payWayDialog = new SelectPayWayDialog(payType, false);
        payWayDialog.setPayWayListener(new SelectPayWayDialog.PayWayListener() {
            @Override
            public void onPayWaySelected(int payway) {
                payWayDialog.dismiss();
                // 1: Alipay, 2: WeChat Pay
                switch (payway) {
                    case 1:
                        // The server creates the order and returns orderInfo. PayTask.payV2 then
                        // blocks until the Alipay flow ends, which is why the whole chain runs on
                        // the io scheduler and only the result is moved to the main thread.
                        Subscription subscribe = appComponent.payGiftCardByAlipay(cardId, buyNumber, selectedType, dispatchId, addressId)
                                .map(new Func1<AliPayResponse, String>() {
                                    @Override
                                    public String call(AliPayResponse aliPayResponse) {
                                        return aliPayResponse.getOrderInfo();
                                    }
                                })
                                .map(orderInfo -> {
                                    PayTask aliPay = new PayTask(getActivity());
                                    Map<String, String> result = aliPay.payV2(orderInfo, true);
                                    return new AliPayResult(result);
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(payResult -> {
                                    CrashReport.setUserSceneTag(getActivity(), 503);
                                    String resultStatus = payResult.getResultStatus();
                                    // Posts the result instead of handling it here, so Alipay and
                                    // WeChat outcomes both end in onEvent.
                                    EventBus.getDefault().post(new PayResult(PayResult.PayChannel2.TB, resultStatus));
                                }, e -> {
                                    // For a server error, only status 0 is acted on, by reloading
                                    // through loadRelcards so that fresh stock numbers are shown.
                                    if (e instanceof ApiResponseException) {
                                        BaseResponse responseObj = (BaseResponse) ((ApiResponseException) e).getResponse();
                                        if (responseObj.status == 0) {//库存不足
                                            ToastUtils.showToast("订单生成异常，库存不足,请重新选购");
                                            loadRelcards();
                                        }
                                    } else {
                                        // Errors that are not server responses, such as network or
                                        // SDK failures, are reported as a failed TB payment event
                                        // plus a failure toast.
                                        CrashReport.setUserSceneTag(getActivity(), 503);
                                        Log.e("payV2", "payV2: " + e);
                                        EventBus.getDefault().post(new PayResult(PayResult.PayChannel2.TB, "4006"));
                                        ToastUtils.showToast(getString(R.string.pay_fail));
                                    }
                                });
                        addSubscription(subscribe);
                        break;
                    case 2:
                        // The presenter creates the WeChat order. WxPayHelper hands it to WeChat,
                        // and the outcome arrives later as a PayResult on the WX channel.
                        presenter.payGiftCard(cardId, buyNumber, selectedType, dispatchId, addressId, response -> {
                            if (response.success()) {
                                new WxPayHelper(getActivity()).sendPayRequest(response);
                            }
                        }, e -> {
                            Log.e(tag, "buyGiftCardWxPay:", e);
                            if (e instanceof ApiResponseException) {
                                BaseResponse responseObj = (BaseResponse) ((ApiResponseException) e).getResponse();
                                if (responseObj.status == 0) {//库存不足
                                    ToastUtils.showToast("订单生成异常，库存不足,请重新选购");
                                    loadRelcards();
                                }
                            }
                        });
                        break;
                }
            }

            @Override
            public void onCancel() {
                payWayDialog.dismiss();
            }
        });
        // Not cancelable, so the dialog closes only through a payment choice or onCancel, each of
        // which dismisses it.
        payWayDialog.setCancelable(false);
        payWayDialog.show(getChildFragmentManager(), "dialog");
    }

    /**
     * The address rows switch only when the default address has a non-empty id; otherwise the
     * add-address row stays and buy sends the user to the picker. Errors are ignored.
     */
    private void loadDefaultAddress() {
        presenter.loadDefaultAddress(response -> {
            AddressItem defaultAddress = response.getDefaultAddress();
            if (!TextUtils.isEmpty(defaultAddress.getId())) {
                addressId = defaultAddress.getId();
                rlAddAddress.setVisibility(View.GONE);
                rlAddressInfo.setVisibility(View.VISIBLE);
                showAddress(defaultAddress);
            }
        }, e -> {
        });
    }

    /**
     * Both 0 and -1 are shown as 0. If the quantity is at or above the stock it is set to the
     * stock, for example 5 with stock 3 becomes "3". With stock 0 the field is set to "0", and
     * checkNumber turns that into "1", so buy then stops on the stock check.
     */
    private void refreshStock() {
        if (stock == 0 || stock == -1) {
            stock = 0;
        }
        tvStock.setText("(库存" + stock + "张)");
        String temp = bookPrintNumberEt.getText().toString();
        // Guards Integer.valueOf below against an empty field.
        if (temp.equals("")) {
            temp = "1";
            bookPrintNumberEt.setText("1");
        }
        // setText here fires NumberTextWatcher, which updates the button states and the price.
        if (Integer.valueOf(temp) >= stock) {
            bookPrintNumberEt.setText(stock + "");
        } else {
            bookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
            bookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
            bookPrintNumberPlusIb.setEnabled(true);
        }
    }

    /**
     * The adapter, divider and horizontal layout are built on the first call only; later calls
     * just reload the items.
     */
    private void loadDispatchOptions() {
        llDispatchSelect.setVisibility(View.VISIBLE);
        if (dispatchAdapter == null) {
            dispatchAdapter = new GiftCardDispatchAdapter(getContext());
            dispatchAdapter.setOnItemClickListener(this);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
            itemDecoration.setDividerSize(getResources().getDimensionPixelOffset(R.dimen.size_6));
            rvDispatch.addItemDecoration(itemDecoration);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvDispatch.setLayoutManager(manager);
            rvDispatch.setAdapter(dispatchAdapter);
        }

        // Options depend on addressId. The first entry of the response holds the value list, and
        // the first option is taken as the default.
        presenter.loadDispatch(addressId, r -> {
                    List<PrintParamObj> list = ((PrintParamResponse) r.getDataList().get(0)).getValueList();
                    dispatchAdapter.setItems(list);
                    dispatchAdapter.notifyDataSetChanged();


                    //重选地址调用此方法时，需要将默认的选上
                    dispatchFee = Float.valueOf(list.get(0).getShow().split(",")[1]);
                    // The fee comes from the second comma-separated part of the first option's
                    // show text, so a show of "Express,12" gives 12.0. Copying it into extraPrice
                    // adds it to the total.
                    extraPrice = dispatchFee;
                    // The option's value string is parsed as the id sent with the order.
                    dispatchId = Integer.valueOf(list.get(0).getValue());
                    updatePrice();

                }, e -> {
                }
        );

    }

    /**
     * The watcher runs in integer mode (false), so checkNumber does the range checks.
     */
    private void initListeners() {
        bookPrintNumberMinusIb.setOnClickListener(this);
        bookPrintNumberPlusIb.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        bookPrintNumberEt.addTextChangedListener(new NumberTextWatcher(bookPrintNumberEt, false));
        rlBuyRelcard.setOnClickListener(this);
        rlBuyEcard.setOnClickListener(this);

        rlAddAddress.setOnClickListener(this);
        rlAddressInfo.setOnClickListener(this);
    }

    /**
     * Total = quantity * unitPrice + extraPrice. For example, 3 cards at 50.0 with a 12.0 fee
     * shows 162.0. Writing "1" into an empty field fires the watcher, which calls back into this
     * method with the field already filled.
     */
    private void updatePrice() {
        String temp = bookPrintNumberEt.getText().toString();
        if (temp.equals("")) {
            temp = "1";
            bookPrintNumberEt.setText("1");
        }
        int number = Integer.parseInt(temp);

        tvPrice.setText(getString(R.string.total_price, number * unitPrice + extraPrice));
    }


    /**
     * The arguments come from a fresh BundleHolder, and nothing is added to them here.
     */
    public static Fragment newInstance() {
        Fragment fragment = new BuyGiftCardFragment();
        Bundle args = new BundleHolder().getBundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive PayResult events from both payment channels.
        EventBus.getDefault().register(this);
    }

    /**
     * Used after a stock failure. It ends on the physical-card view, whatever type was shown
     * before, or on the electronic one when no physical card is listed.
     */
    private void loadRelcards() {
        // Splits the cards by type the same way as loadCards.
        presenter.loadGiftCards(response -> {
            displayCards.clear();
            ecards.clear();
            relcards.clear();
            for (GiftCardObj card : response.getDataList()) {
                if (card.getCardType() == 0) {
                    ecards.add(card);
                } else {
                    relcards.add(card);
                }
            }
            if (relcards.size() > 0) {
                selectRelcard();
            } else if (ecards.size() > 0) {
                selectEcard();
            }

        }, e -> {
            loadingHelper.showError();
        });
    }

    /**
     * First load, started from onCreateView. Cards with cardType 0 go to ecards and all others to
     * relcards. Electronic cards are preferred, and if both lists are empty nothing is selected.
     */
    private void loadCards() {
        presenter.loadGiftCards(response -> {
            displayCards.clear();
            ecards.clear();
            relcards.clear();
            for (GiftCardObj card : response.getDataList()) {
                if (card.getCardType() == 0) {
                    ecards.add(card);
                } else {
                    relcards.add(card);
                }
            }

            if (ecards.size() > 0) {
                selectEcard();
            } else if (relcards.size() > 0) {
                selectRelcard();
            }
        }, e -> {
            loadingHelper.showError();
        });

    }

    /**
     * Runs on the main thread. For WeChat, "-1" shows the failure toast and "-2" the cancel toast.
     * Success is judged by isPaySuccess for any channel: physical cards keep the screen open with
     * a hint about purchase records, while electronic cards finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResult payResult) {
        PayResult.PayChannel2 channel = payResult.channel;
        if (channel != null && channel.equals(PayResult.PayChannel2.WX)) {
            if (payResult.resultCode.equals("-1")) {
                Toast.makeText(getActivity(), getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
            } else if (payResult.resultCode.equals("-2")) {
                Toast.makeText(getActivity(), getString(R.string.pay_cancel), Toast.LENGTH_SHORT).show();
            }
        }

        if (payResult.isPaySuccess()) {
            Toast.makeText(getActivity(), getString(R.string.pay_success), Toast.LENGTH_SHORT).show();
            if (selectedType == relcardType) {
                ToastUtils.showToast("实体卡请到购买记录中查看");
            } else
                getActivity().finish();
        }
    }

    /**
     * Binds the views and sets up a two-column grid with transparent dividers used as spacing,
     * then starts the card load and attaches the listeners.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_buy_giftcard, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        giftCardAdapter = new BuyGiftCardAdapter(getContext(), displayCards);
        giftCardAdapter.setClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        contentRecyclerView.setLayoutManager(gridLayoutManager);
        contentRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).sizeResId(R.dimen.view_space_normal).colorResId(android.R.color.transparent).build());
        contentRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity()).sizeResId(R.dimen.view_space_normal).colorResId(android.R.color.transparent).build());

        contentRecyclerView.setAdapter(giftCardAdapter);

        loadCards();
        initListeners();
        return rootView;
    }

    /**
     * Returns the index of the first card marked selected, or 0 when none is. An unmarked list
     * therefore defaults to its first card, and an empty list also gives 0, which is why callers
     * check the size first.
     */
    public int findSelectedIndex(List<GiftCardObj> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_buy_relcard:
                if (relcards.size() == 0) {
                    ToastUtils.showToast("没有实体卡可售");
                    return;
                }
                selectRelcard();
                break;
            case R.id.rl_buy_ecard:
                if (ecards.size() == 0) {
                    ToastUtils.showToast("没有电子卡可售");
                    return;
                }
                selectEcard();

                break;
            // The tapped card is read from the cell's tag_obj tag. displayCards holds the same
            // objects as ecards or relcards (addAll copies references), so marking one here also
            // lasts in the type list that findSelectedIndex searches later.
            case R.id.rl_giftcard:
                GiftCardObj item = (GiftCardObj) view.getTag(R.string.tag_obj);
                cardId = item.getCardId();
                stock = item.getCardNum();
                unitPrice = item.getCardPrice();
                for (GiftCardObj card : displayCards) {
                    if (card.getCardId().equals(item.getCardId())) {
                        card.setSelect(true);
                    } else
                        card.setSelect(false);
                }
                giftCardAdapter.notifyDataSetChanged();
                // refreshStock comes before updatePrice so the quantity is first cut to the new
                // card's stock.
                refreshStock();
                updatePrice();
                break;
            case R.id.ll_dispatch:
                //点击更换配送方式，以及选中后的ui变化,配送费用添加后下单接口更新
                dispatchId = Integer.valueOf((String) view.getTag(R.string.tag_global));
                int playPosion = ((int) view.getTag(R.string.tag_index));
                dispatchFee = ((double) view.getTag(R.string.tag_ex));
                // The fee is also kept in dispatchFee, so selectRelcard can restore it after a
                // switch to electronic cards.
                extraPrice = dispatchFee;
                //添加运费
                highlightDispatch(playPosion);
                dispatchAdapter.setSelectedPosition(playPosion);
                updatePrice();
                break;
            case R.id.book_print_number_minus_ib:  //减数量
                if (bookPrintNumberEt.getText().toString().equals("")) {
                    bookPrintNumberEt.setText(String.valueOf("1"));
                    return;
                }
                // The minus button stops at 1. setText fires the watcher, which also recomputes
                // the price.
                int number = Integer.parseInt(bookPrintNumberEt.getText().toString());
                if (number > 1)
                    bookPrintNumberEt.setText(String.valueOf(number - 1));
                updatePrice();
                break;
            case R.id.book_print_number_plus_ib:   //加数量
                if (bookPrintNumberEt.getText().toString().equals("")) {
                    bookPrintNumberEt.setText(String.valueOf("1"));
                    return;
                }
                // The plus button stops at getMaxBuyNumber; for example, a physical card with
                // stock 3 stays at 3.
                number = Integer.parseInt(bookPrintNumberEt.getText().toString());
                if (number < getMaxBuyNumber())
                    bookPrintNumberEt.setText(String.valueOf(number + 1));
                updatePrice();
                break;
            case R.id.tv_buy:
                buy();
                break;
            // Both address rows open the same picker.
            case R.id.rl_add_address:
                openAddressSelect();
                break;
            case R.id.rl_address_info:
                openAddressSelect();
                break;
            default:
                break;
        }
    }

    /**
     * For physical cards this returns min(stock, 99): stock 40 gives 40, and stock 150 gives 99.
     * Electronic cards always get 99.
     */
    protected int getMaxBuyNumber() {
        if (selectedType == relcardType)
            if (stock < maxBuyNumber)
                return stock;
            else return maxBuyNumber;
        return maxBuyNumber;
    }

    /**
     * The full address joins the province, city and area names looked up through
     * DistrictModel.query with the street text, with no separator. Delivery options are reloaded
     * last because they depend on the address.
     */
    private void showAddress(AddressItem item) {
        addressId = item.getId();
        bookRecevierTv.setText(item.getContacts());
        bookReceiverPhoneTv.setText(item.getContactsPhone());
        StringBuffer address = new StringBuffer().append(DistrictModel.query(item.getProv()).getLocationName())
                .append(DistrictModel.query(item.getCity()).getLocationName())
                .append(DistrictModel.query(item.getArea()).getLocationName())
                .append(item.getAddress());
        bookReceiverAddressTv.setText(address.toString());
        loadDispatchOptions();
    }

    /**
     * An inner class, so it can reach the fragment's quantity field, buttons and price.
     */
    class NumberTextWatcher implements TextWatcher {

        private boolean decimalMode;

        public NumberTextWatcher(EditText view, boolean decimalMode) {
            this.decimalMode = decimalMode;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty field shows a zero total directly; calling updatePrice here would rewrite
            // the field to "1" while the user is still typing.
            if (TextUtils.isEmpty(editable)) {
                tvPrice.setText("\u00a50.00");
            } else {
                // In integer mode the buy button is re-enabled and checkNumber keeps the value in
                // range.
                if (!decimalMode) {
                    tvBuy.setEnabled(true);
                    checkNumber(editable);
                } else {
                    // Decimal mode only checks that the text parses and moves the cursor to the
                    // end; initListeners passes false.
                    if (!TextUtils.isEmpty(editable.toString()))
                        Float.parseFloat(editable.toString());
                    Selection.setSelection(editable, editable.length());
                }
            }
        }

        /**
         * Non-digit text clears the field, which comes back as the empty case. 0 becomes "1", and
         * 1 disables minus. A larger value is cut to getMaxBuyNumber: typing 120 for an electronic
         * card gives "99". The replace fires this watcher again, which runs checkNumber with 99
         * and disables plus.
         */
        private void checkNumber(Editable editable) {
            String snumber = editable.toString();
            if (!TextUtils.isDigitsOnly(editable)) {
                bookPrintNumberEt.setText("");
                return;
            }
            if (TextUtils.isEmpty(editable) || Integer.parseInt(snumber) == 0) {
                editable.replace(0, editable.length(), "1");
                bookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                bookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
                bookPrintNumberPlusIb.setEnabled(true);
            } else if (Integer.parseInt(snumber) == 1) {
                bookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
                bookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_default);
                bookPrintNumberMinusIb.setEnabled(false);

            } else {
                int number = Integer.parseInt(snumber);
                int maxNum = getMaxBuyNumber();
                if (number > maxNum) {
                    editable.replace(0, editable.length(), String.valueOf(getMaxBuyNumber()));
                }
                if (number >= getMaxBuyNumber()) {
                    bookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
                    bookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_default);
                    bookPrintNumberPlusIb.setEnabled(false);
                } else {
                    bookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                    bookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
                    bookPrintNumberPlusIb.setEnabled(true);
                }
                bookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                bookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_press);
                bookPrintNumberMinusIb.setEnabled(true);
            }
            // Keeps the cursor at the end after any rewrite, then refreshes the total.
            Selection.setSelection(editable, editable.length());
            updatePrice();
        }
    }

    /**
     * Walks the delivery items now attached to the layout manager, each taken as a LinearLayout.
     * The child at index position gets the blue dashed border and selected children, and the rest
     * get grey.
     */
    private void highlightDispatch(int position) {
        for (int i = 0; i < rvDispatch.getLayoutManager().getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) rvDispatch.getLayoutManager().getChildAt(i);
            for (int j = 0; j < layout.getChildCount(); j++) {
                if (i == position) {
                    layout.setBackgroundResource(R.drawable.shape_blue_dash_border_bg);
                    layout.getChildAt(j).setSelected(true);
                } else {
                    layout.setBackgroundResource(R.drawable.shape_grey_dash_border_bg);
                    layout.getChildAt(j).setSelected(false);
                }

            }
        }
    }

    //open address select view
    public void openAddressSelect() {
        // The current addressId is passed as the "addressId" extra, and the chosen address comes
        // back in onActivityResult.
        Intent intent = new Intent(getContext(), SelectReceiverAddActivity.class);
        intent.putExtra("addressId", addressId);
        startActivityForResult(intent, addressRequestCode);
    }


    /**
     * On RESULT_OK with data, the returned AddressItem is shown and the delivery options are
     * reloaded through showAddress. When the picker's own resultCode comes back with data, the
     * add-address row is shown again, so buy will ask for an address.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK && data != null) {
            AddressItem item = (AddressItem) data.getSerializableExtra("AddressItem");
            rlAddAddress.setVisibility(View.GONE);
            rlAddressInfo.setVisibility(View.VISIBLE);
            showAddress(item);
        } else if (resultCode == SelectReceiverAddActivity.resultCode && data != null) {
            rlAddAddress.setVisibility(View.VISIBLE);
            rlAddressInfo.setVisibility(View.GONE);
        }
    }
}
