/*
 * Builds a dialog around an order view chosen by the book's phase, fills it from the
 * PrintArgumentsResponse passed to newInstance, and lets the user set a print count and then
 * either place a preorder or close. The count exists only as the EditText's text: the plus/minus
 * clicks, the text watcher and submitOrder all read it back from there and recompute the price
 * labels from it. A reservation-phase submit checks the mobile number, posts the preorder and then
 * opens a payment-channel chooser. Payment outcomes arrive later as PayResult events on the
 * default EventBus, and a successful one closes the dialog. In the order phase a countdown ticks
 * once per second on the countdown view until it reaches zero or that view is cleared.
 */
package cn.ixbetec.ui.crowdfunding;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.open.util.ToastUtls;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.pay.AliPayHelper;
import cn.ixbetec.support.utils.pay.EPayHelper;
import cn.ixbetec.support.utils.pay2.UnionPayHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.crowdfunding.responses.PrintArgumentsResponse;
import cn.ixbetec.ui.crowdfunding.views.CrowdfundingOrderView;
import cn.ixbetec.ui.crowdfunding.views.WaitPayOrderView;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.event.PayResult;
import cn.ixbetec.ui.order.views.SelectPayWayDialog;
import cn.ixbetec.wxapi.WxPayHelper;

import rx.Subscription;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 众筹打印参数 dialog
 */
public class CrowdfundingPrintPropertyDialog extends DialogFragment {

    /**
     * Created in onCreateDialog by OrderViewFactory; the other methods expect it to be set by
     * then, and onDestroy clears its countdown view.
     */
    CrowdfundingOrderView orderView;

    /**
     * Nulling the countdown view ends the startCountDown loop, because each pending tick checks
     * that view before posting the next tick.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        orderView.countDownTv = null;
    }

    ActivitiesBookObj bookObj;
    private TFProgressDialog progressDialog;
    PrintArgumentsResponse printArguments;

    /**
     * Both objects go into the argument Bundle, so they must be Parcelable; onCreateDialog reads
     * them back under the same keys.
     */
    public static CrowdfundingPrintPropertyDialog newInstance(ActivitiesBookObj bookObj, PrintArgumentsResponse response) {
        Bundle args = new Bundle();
        args.putParcelable("book_obj", bookObj);
        args.putParcelable("print_arguments", response);
        CrowdfundingPrintPropertyDialog fragment = new CrowdfundingPrintPropertyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onEvent receive the PayResult events that follow a payment; the
        // registration is undone in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        progressDialog = new TFProgressDialog();
        bookObj = getArguments().getParcelable("book_obj");
        printArguments = getArguments().getParcelable("print_arguments");

        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        // The order view must exist before ButterKnife binds, because the click targets are looked
        // up inside its view.
        orderView = OrderViewFactory.createOrderView(bookObj);
        // The cast requires the host to be a BasePresenterAppCompatActivity; submitOrder and
        // showPayWayDialog make the same cast.
        orderView.setActivity((BasePresenterAppCompatActivity) getActivity());
        // Binding goes through CrowdfundingPrintPropertyDialog_ViewBinding, which routes the four
        // buttons to onBtnClick.
        ButterKnife.bind(this, orderView.getView());
        dialog.setContentView(orderView.getView());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is the screen height minus 100 dp, with the dp converted to pixels for the
        // current display density.
        wl.height = DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dpToPx(getResources(), 100.0F);
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        wl.y = point.y;
        dialog.onWindowAttributesChanged(wl);

        // Runs last because it needs orderView, bookObj and printArguments all set.
        refreshViews();

        return dialog;
    }


    private void refreshViews() {
        // The first total is bookCount × bookPrice, e.g. 2 × 39.5 gives "￥79.00"; later count
        // changes recompute it from the EditText instead.
        orderView.tvPrice.setText(format("￥%.2f", (double) printArguments.getBookCount() * printArguments.getBookPrice()));
        orderView.setBookTitle(printArguments.getBookName());
        orderView.setBookDecoration(printArguments.getBookDecoration());
        orderView.setBookPageCount(format("页数：%s", printArguments.getBookPage()));
        orderView.setChipsCount(format("已筹：%s", printArguments.getBookSum() + "本"));
        orderView.setBookOriginPrice(format("原价：%.2f", printArguments.getBookPrice()) + "元");
        orderView.setCurrentCrowdfundingPrice(format("￥%.2f", printArguments.getBookSalePrice()));
        orderView.setEachPreOrderPrice(format("￥%.2f", printArguments.getBookPrepay()));
        // The reservation label starts at the bare payPrice; the watcher and the plus/minus
        // handlers later multiply it by the count.
        orderView.setReservationPrice(format("%.2f", printArguments.getPayPrice()));

        // 设置加减号
        EditText bookPrintNumberEt = orderView.bookPrintNumberEt;
        // Attached after the labels are filled, so every later change to the count field, whether
        // typed or set by the buttons, drives both price labels and the button states.
        bookPrintNumberEt.addTextChangedListener(new PrintNumberWatcher(bookPrintNumberEt, getMaxCount(), false));

        //預購須知
        orderView.setOrderNotice(printArguments.getDescription());
        //待支付倒计时
        if (bookObj.getPhase().equals("phase_order")) {
            // getPayEndTime is divided by 1000, so the countdown receives whole seconds and
            // removes one per tick.
            startCountDown(printArguments.getPayEndTime() / 1000);
        }

        //是否是日历类型
        int bookType = bookObj.getBookType();
        // These six book types switch the order view to calendar mode; any other type turns
        // calendar mode off.
        if (bookType == 69 || bookType == 70
                || bookType == 227 || bookType == 232
                || bookType == 234 || bookType == 235) {
            orderView.setCalendarMode(true);
        } else {
            orderView.setCalendarMode(false);
        }
        //等待支付状态订单数据
        if (orderView instanceof WaitPayOrderView) {
            orderView.setBalance(format("￥%.2f", printArguments.getPayPrice()));
            orderView.setOrderCount(format("%s本", printArguments.getBookSum()));
        }

        orderView.productType = String.valueOf(bookObj.getBookType());
        orderView.clearCoverBackground();
        orderView.loadBookCover(printArguments.getBookCover());
        // The limit label shows the same cap that the plus button and the watcher enforce.
        orderView.tvLimit.setText("（上限" + getMaxCount() + "本）");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ToastUtls.showToast(getActivity(), "lalala");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @OnClick({R.id.book_print_number_plus_ib, R.id.book_print_number_minus_ib, R.id.iv_close, R.id.tv_button})
    public void onBtnClick(View btn) {
        switch (btn.getId()) {
            case R.id.book_print_number_plus_ib:
                // An empty field counts as 0, so one press takes it to 1, and the count never
                // rises past getMaxCount(). Example: text "3", cap 10 and bookPrice 20 give "4"
                // and "￥80.00".
                int addCount = TextUtils.isEmpty(orderView.bookPrintNumberEt.getText()) ? 0 : Integer.parseInt(orderView.bookPrintNumberEt.getText().toString());
                if (addCount < getMaxCount()) {
                    addCount++;
                    orderView.bookPrintNumberEt.setText(String.valueOf(addCount));
                }
                orderView.tvPrice.setText(format("￥%.2f", printArguments.getBookPrice() * addCount));
                // The setText above also fires the watcher; these two lines keep both labels in
                // step even when the count stays at a bound and no text changes.
                orderView.setReservationPrice(format("%.2f", printArguments.getPayPrice() * addCount));
                break;
            case R.id.book_print_number_minus_ib:
                int minusCount = TextUtils.isEmpty(orderView.bookPrintNumberEt.getText()) ? 0 : Integer.parseInt(orderView.bookPrintNumberEt.getText().toString());
                // The count never goes below 1; pressing minus at 1 only rewrites the labels.
                if (minusCount > 1) {
                    minusCount--;
                    orderView.bookPrintNumberEt.setText(String.valueOf(minusCount));
                }
                orderView.tvPrice.setText(format("￥%.2f", printArguments.getBookPrice() * minusCount));
                orderView.setReservationPrice(format("%.2f", printArguments.getPayPrice() * minusCount));
                break;
            case R.id.tv_button:
                // The confirm button submits only in the reservation phase. In the order phase it
                // just closes the dialog, and in any other phase it does nothing.
                if (bookObj.getPhase().equals("phase_reservation")) {
                    String mobile = orderView.etMobile.getText().toString();
                    // An empty or invalid mobile number stops the submit with a toast, and no
                    // request is sent.
                    if (TextUtils.isEmpty(mobile) || !PhoneValidator.isMobile(mobile)) {
                        Toast.makeText(getActivity(), getString(R.string.please_input_mobile), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    submitOrder(mobile);
                } else if (bookObj.getPhase().equals("phase_order")) {
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


    private void submitOrder(String mobile) {
        // The progress dialog stays up until the request finishes; both the success and the error
        // callbacks dismiss it.
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        ((BasePresenterAppCompatActivity) getActivity()).addSubscription((((BasePresenterAppCompatActivity) getActivity()).appComponent
                .preorderCrowdfunding(bookObj.getDataId(), orderView.bookPrintNumberEt.getText().toString(), mobile)
                .compose(SchedulerTransformers.io())
                .subscribe(r -> {
                    progressDialog.dismiss();
                    if (r.success()) {
                        // A successful preorder goes straight to payment using the server's order
                        // id.
                        showPayWayDialog(r.getOrderId(), r.getPayPrice());
                    } else {
                        // On a failed response the server's info message is shown and this dialog
                        // stays open.
                        Toast.makeText(getActivity(), ((BaseResponse) r).info, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    progressDialog.dismiss();
                    // Any error raised by the request stream lands here and shows a fixed message
                    // instead of a server message.
                    Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                })));
    }

    /**
     * Book types 52, 103, 227 and 232 allow up to 999 copies, and every other type is capped at
     * 10; refreshViews, the plus button and the watcher all use this cap.
     */
    protected int getMaxCount() {

        switch (bookObj.getBookType()) {
            case 52:
            case 103:
            case 227:
            case 232:
                return 999;
            default:
                return 10;
        }
    }

    /**
     * 支付选择窗口
     */
    private void showPayWayDialog(final String orderId, final float price) {
        // The chosen channel starts a payment whose outcome is not returned here; it arrives later
        // through onEvent.
        final SelectPayWayDialog dialog = new SelectPayWayDialog(0);
        dialog.setPayWayListener(new SelectPayWayDialog.PayWayListener() {
            @Override
            public void onPayWaySelected(int payWayCode) {
                // The chooser closes before payment starts; a code outside 1 to 4 closes it and
                // does nothing else.
                dialog.dismiss();
                switch (payWayCode) {
                    // Alipay and UnionPay return subscriptions that are handed to the host
                    // activity, while WeChat and E+ start their payment directly.
                    case 1:
                        // 支付宝支付
                        Subscription subscription = new AliPayHelper().pay(orderId, getActivity());
                        ((BasePresenterAppCompatActivity) getActivity()).addSubscription(subscription);
                        break;
                    case 2:
                        // 微信支付
                        WxPayHelper payHelper = new WxPayHelper(getActivity(), orderId, UserPrefs.getUserUid(), "1");
                        payHelper.startWxPay();
                        break;
                    case 3:
                        // E+支付
                        EPayHelper ePayHelper = new EPayHelper(getActivity(), orderId);
                        ePayHelper.requestPayment();
                        break;

                    case 4: {
                        // 银联支付
                        Subscription s = new UnionPayHelper().startUnionPay(orderId, getActivity());
                        ((BasePresenterAppCompatActivity) getActivity()).addSubscription(s);
                        break;
                    }
                }

            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // The chooser is not cancelable, so only the listener's own dismiss calls close it.
        dialog.setCancelable(false);
        dialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    @Subscribe
    public void onEvent(PayResult result) {
        // A progress dialog may still be showing when a result arrives; it is dismissed whatever
        // the outcome.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Failure and cancel toasts appear only for the WeChat channel, keyed by result codes "-1"
        // and "-2"; other channels show a message here only on success.
        if (result.channel != null) {

            if (result.channel.equals(PayResult.PayChannel2.WX)) {
                if (result.resultCode.equals("-1")) {
                    Toast.makeText(getActivity(), getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
                } else if (result.resultCode.equals("-2")) {
                    Toast.makeText(getActivity(), getString(R.string.pay_cancel), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Success closes this dialog; any other result leaves it open.
        if (result.isPaySuccess()) {
            Toast.makeText(getActivity(), getString(R.string.pay_success), Toast.LENGTH_SHORT).show();
            dismiss();
        }

    }

    /**
     * 周期性的调用这个方法，每次调用就刷新一次倒计时
     */
    public void startCountDown(final long sec) {
        // A new tick is posted only while the countdown view exists and seconds remain. At 0 the
        // value is still drawn but nothing is rescheduled, so a start of 3 draws 3, 2, 1, 0.
        if (orderView != null && orderView.countDownTv != null) {
            if (0 < sec) {
                // 周期性的回调
                orderView.countDownTv.postDelayed(() -> {
                    long restSec = sec - 1;
                    startCountDown(restSec);
                }, 1000L);
            }
        }

        // Formatting or span errors are logged rather than thrown; the next tick, if one was
        // already posted, still runs.
        try {
            String str = "支付倒计时: " + orderView.formatCountDown(new StringBuilder(8), sec);
            SpannableString spannableInfo = new SpannableString(str);
            // Each digit gets its own red span, so only the numbers in the countdown are
            // highlighted and the label text keeps its color.
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if ('0' <= c && c <= '9') {
                    spannableInfo.setSpan(new ForegroundColorSpan(Color.RED), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The text is set only while the countdown view exists; after onDestroy the string is
            // built and then dropped.
            if (orderView.countDownTv != null) {
                orderView.countDownTv.setText(spannableInfo);
            }
        } catch (Throwable error) {
            LogUtils2.logErrorWithTrace("Error", "error", error);
        }

    }

    /**
     * Locale.CHINA keeps '.' as the decimal separator whatever the device locale, so "%.2f" of
     * 12.5 gives "12.50".
     */
    private String format(String pattern, Object... args) {
        return String.format(Locale.CHINA, pattern, args);
    }

    /**
     * Keeps the count field and its derived labels in step on every edit, including the plus/minus
     * handlers' setText calls and this watcher's own replace calls.
     */
    class PrintNumberWatcher implements TextWatcher {

        /**
         * Set from getMaxCount() at construction, so it matches the cap the plus button uses.
         */
        private int maxCount;
        /**
         * refreshViews passes false, so afterTextChanged takes the integer path through
         * updateButtons.
         */
        private boolean isFloat;

        public PrintNumberWatcher(EditText bookPrintNumberEt, int maxCount, boolean isFloat) {
            this.maxCount = maxCount;
            this.isFloat = isFloat;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An emptied field shows a zero reservation total and leaves the buttons and the total
            // price as they were.
            if (TextUtils.isEmpty(s)) {
                orderView.setReservationPrice(getString(R.string.total_price, 0.f));
                return;
            }
            if (!isFloat) {
                updateButtons(s);
            } else {
                if (!TextUtils.isEmpty(s.toString())) {
                    float price = Float.parseFloat(s.toString());
                    Selection.setSelection(s, s.length());
                }
            }
            // The reservation total is payPrice × count, e.g. 50 × 3 gives "150.00". s is read
            // after updateButtons, so any replacement made there is used.
            orderView.setReservationPrice(format("%.2f", printArguments.getPayPrice() * Float.parseFloat(s.toString())));
        }


        /**
         * Clamps the count to the range 1 to maxCount and sets the plus/minus enabled states and
         * images to match. Each s.replace re-enters afterTextChanged with the new text before this
         * call continues.
         */
        private void updateButtons(Editable s) {
            String editTxt = s.toString();
            // Empty text never reaches here because afterTextChanged returns first, so the else
            // branch handles a value of 0 by replacing it with "1".
            if (!TextUtils.isEmpty(s) && Integer.parseInt(editTxt) != 0) {
                // At exactly 1 only the minus button changes, to disabled; the plus button keeps
                // its last state.
                if (Integer.parseInt(editTxt) == 1) {
                    orderView.bookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
                    orderView.bookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_default);
                    orderView.bookPrintNumberMinusIb.setEnabled(false);
                } else {
                    int number = Integer.parseInt(editTxt);
                    // Above the cap the text is replaced, e.g. 15 with a cap of 10 becomes "10".
                    // number still holds 15, and 15 >= 10 disables plus, as the nested call for
                    // "10" does.
                    if (number > maxCount) {
                        s.replace(0, s.length(), String.valueOf(getMaxCount()));
                    }

                    if (number >= maxCount) {
                        orderView.bookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
                        orderView.bookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_default);
                        orderView.bookPrintNumberPlusIb.setEnabled(false);
                    } else {
                        orderView.bookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                        orderView.bookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
                        orderView.bookPrintNumberPlusIb.setEnabled(true);
                    }

                    orderView.bookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                    orderView.bookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_press);
                    orderView.bookPrintNumberMinusIb.setEnabled(true);

                }
            } else {
                s.replace(0, s.length(), "1");

                orderView.bookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                orderView.bookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
                orderView.bookPrintNumberPlusIb.setEnabled(true);
            }
            // Moves the cursor to the end of the text after any replacement.
            Selection.setSelection(s, s.length());
            // Reads the field again rather than the old value, so the total uses the clamped
            // count: bookPrice × count, e.g. 20 × 10 gives "￥200.00".
            double totalPrice = printArguments.getBookPrice() * (double) Integer.parseInt(orderView.bookPrintNumberEt.getText().toString());
            orderView.tvPrice.setText(format("￥%.2f", totalPrice));
        }
    }

    /**
     * "phase_order" gets the wait-pay view; "phase_reservation", any other phase and a null book
     * all get the plain crowdfunding view.
     */
    private static class OrderViewFactory {
        static CrowdfundingOrderView createOrderView(ActivitiesBookObj bookObj) {
            if (bookObj == null) {
                return new CrowdfundingOrderView();
            }
            switch (bookObj.getPhase()) {
                case "phase_reservation":
                    return new CrowdfundingOrderView();
                case "phase_order":
                    return new WaitPayOrderView();
                default:
                    return new CrowdfundingOrderView();
            }
        }
    }
}
