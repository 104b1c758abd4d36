/*
 * Starts a UnionPay payment for one order. It first checks that the UnionPay wallet app is
 * installed, then asks the server for a transaction number and launches the payment with that
 * number. A failed or empty response, or an error, posts a PayResult with status "0" on the
 * EventBus and shows a toast.
 */
package cn.ixbetec.support.utils.pay2;

import android.app.Activity;
import android.text.TextUtils;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.order.event.PayResult;

import com.unionpay.UPPayAssistEx;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 银联
 */
public class UnionPayHelper{
    private IxbeTecApi api;

    public UnionPayHelper() {
        api = NetworkManager.getInstance().getService();
    }

    public Subscription startUnionPay(String orderId, final Activity activity){

        if (!UPPayAssistEx.checkWalletInstalled(activity)) {
            ToastUtil.showToast("您未安装银联客户端");
            // Returns null instead of a Subscription when the wallet is missing, so callers must
            // null-check before unsubscribing.
            return null;
        }

        return api.getPaymentTn(orderId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if(response == null || !response.success() || TextUtils.isEmpty(response.getData())){
                        EventBus.getDefault().post(new PayResult(PayResult.PayChannel2.UPPAY ,"0"));
                        ToastUtil.showToast(response.info);
                        return;
                    }
                    // Only the transaction number from the response is passed in; the payment
                    // outcome is not handled in this method.
                    UPPayAssistEx.startPay(activity,null,null, response.getData(), "00");
                }, e -> {
                    EventBus.getDefault().post(new PayResult(PayResult.PayChannel2.UPPAY ,"0"));
                    ToastUtil.showToast(e.getLocalizedMessage());
                });
    }
}
